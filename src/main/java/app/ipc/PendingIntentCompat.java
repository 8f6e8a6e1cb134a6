/*
 * Works out once, when the class loads, which PendingIntent flag value to use on the running
 * device. It also offers a thin wrapper for creating activity PendingIntents.
 */
package app.ipc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat {

    /**
     * Holds FLAG_IMMUTABLE on API 31 and above, or on API 30 when the codename is a single letter
     * from S to Z; otherwise it holds 0.
     */
    public static final int pendingIntentFlags;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int flags = PendingIntent.FLAG_IMMUTABLE;
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                // Preview builds of S and later report API 30 with a single-letter codename
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flags = 0;
                }
            } else {
                flags = 0;
            }
        }
        pendingIntentFlags = flags;
    }

    public static PendingIntent getActivity(Context context, int requestCode,
                                            Intent intent, int initialFlags) {
        // initialFlags is passed on as given; pendingIntentFlags is not added here.
        return PendingIntent.getActivity(context, requestCode, intent, initialFlags);
    }
}
