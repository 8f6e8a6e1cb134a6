/*
 * Runs the app with native graphics on a 360 by 640 dp xhdpi screen as a viewer rather than a
 * check: nothing is asserted, and any failing step ends the run with an exception. Optional
 * navigation happens first. Then the decor view is measured and laid out, its visible texts are
 * printed and it is rendered once into a bitmap. Screen picks a navigation destination by its
 * resource name, and tool adds a Tool argument under "tool".
 */
package net.peltetix.multitools;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import java.io.FileOutputStream;

import net.peltetix.multitools.shared.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (see README): launches MainActivity as the launcher does,
 * prints the texts on screen and writes target/start.png. -Dscreen and -Dtool open another screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted during startup, so the first screen is in
        // place before anything is navigated or read.
        shadowOf(Looper.getMainLooper()).idle();
        // -Dscreen=<destination id in the nav graph> [-Dtool=<Tool>] opens another screen first
        String screen = System.getProperty("screen");
        if (screen != null) {
            Bundle args = new Bundle();
            if (System.getProperty("tool") != null) {
                // Tool.valueOf throws IllegalArgumentException for a name that is no constant,
                // which ends the run.
                args.putSerializable("tool", Tool.valueOf(System.getProperty("tool")));
            }
            // getIdentifier returns 0 for an unknown name, and navigate is then given an id that
            // matches no destination.
            int id = activity.getResources().getIdentifier(screen, "id", activity.getPackageName());
            Navigation.findNavController(activity, R.id.nav_host).navigate(id, args);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The decor view is measured exactly at its current size and laid out again so that a
        // screen opened by navigate has real bounds before it is printed and drawn.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        printTexts(root);
        // createBitmap throws for a width or height of 0, so the window must already have a size
        // here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE is skipped with its
     * whole subtree, so a hidden parent hides its children's texts. Buttons and other TextView
     * subclasses are printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
