/*
 * Exercises the binder helpers end to end under Robolectric: a stub answers a proxy's call within
 * the process, and a proxy with the wrong descriptor is refused. A second test checks the flags
 * that PendingIntentCompat adds to an activity PendingIntent.
 */
package app.ipc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import net.peltetix.multitools.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
    private static final String NAME = "app.ipc.Echo";

    static class Echo extends RemoteStub {
        Echo() {
            super(NAME);
        }

        /**
         * Replies with no exception and the request string with the method code appended, so "hi"
         * sent as method 7 comes back as "hi7".
         */
        @Override
        protected boolean handleTransaction(int method, Parcel request, Parcel response, int flags) {
            response.writeNoException();
            response.writeString(request.readString() + method);
            return true;
        }
    }

    static class Caller extends RemoteProxy {
        Caller(IBinder binder, String descriptor) {
            super(binder, descriptor);
        }

        String echo(String text) throws RemoteException {
            Parcel request = newRequest();
            request.writeString(text);
            Parcel reply = transact(7, request);
            try {
                return reply.readString();
            } finally {
                // Recycled in finally, so the reply parcel goes back to the pool even if reading
                // it fails.
                reply.recycle();
            }
        }
    }

    @Test
    public void callReachesTheStubAndAWrongTokenIsRefused() throws Exception {
        Echo stub = new Echo();
        assertEquals("hi7", new Caller(stub, NAME).echo("hi"));
        // The stub is built with NAME, so a proxy that uses "other" as its descriptor is expected
        // to get a SecurityException.
        assertThrows(SecurityException.class, () -> new Caller(stub, "other").echo("hi"));
    }

    @Test
    public void activityPendingIntentIsImmutableOnThisSdk() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MainActivity.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentCompat.pendingIntentFlags;
        PendingIntent pending = PendingIntentCompat.getActivity(context, 3, intent, flags);
        // On the SDK this test runs on, the compat flag is FLAG_IMMUTABLE, and the shadow must
        // report the combined flags unchanged.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, PendingIntentCompat.pendingIntentFlags);
        assertEquals(flags, shadowOf(pending).getFlags());
        assertTrue(shadowOf(pending).getSavedIntent().filterEquals(intent));
    }
}
