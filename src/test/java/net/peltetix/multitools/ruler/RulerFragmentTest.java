/*
 * Opens the ruler from the second home row. The overlay is drawn once into a canvas that records
 * texts, and the lower cursor is dragged through down, move and up events. The test checks that
 * only that cursor moves and that the printed spans follow it. A span of px pixels reads px / ydpi
 * × 2.54 cm and px / ydpi inches. At 160 ydpi, 320 pixels would be 2.00 in and 5.08 cm.
 */
package net.peltetix.multitools.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.peltetix.multitools.MainActivity;
import net.peltetix.multitools.R;
import net.peltetix.multitools.ruler.ruler2.Ruler2Overlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shapes.ScaleCircle;

/**
 * The ruler opened from home: dragging the bottom cursor moves it, and the span it reads out in cm
 * and inches follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RulerFragmentTest {

    @Test
    public void dragMovesCursorAndMeasuredDistance() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView home = activity.findViewById(R.id.recyclerView);
        home.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ruler2Overlay overlay = activity.findViewById(R.id.overlay);
        // Robolectric lays the screen out but does not draw it; the cursors are made on first draw
        List<String> before = draw(overlay);
        // The circles are read after the first draw, when they exist. The test treats index 0 as
        // the top cursor and 1 as the bottom one and keeps the array to watch later moves, so the
        // overlay must move these same objects.
        ScaleCircle[] circles = overlay.getCircles();
        float x = overlay.getWidth() / 2f;
        float top = circles[0].getY();
        float bottom = circles[1].getY();
        float ydpi = activity.getResources().getDisplayMetrics().ydpi;
        assertTrue(before.contains(span(bottom - top, ydpi)));

        // The drag starts exactly on the bottom cursor's centre at the overlay's middle x; 250 is
        // a y in pixels.
        touch(overlay, MotionEvent.ACTION_DOWN, x, bottom);
        touch(overlay, MotionEvent.ACTION_MOVE, x, 250);
        touch(overlay, MotionEvent.ACTION_UP, x, 250);

        assertEquals(top, circles[0].getY(), 0f);
        assertEquals(250, circles[1].getY(), 0f);
        List<String> after = draw(overlay);
        assertTrue(after.contains(span(250 - top, ydpi)));
        // The inch text is formatted with the default locale, like span(), so both expected
        // strings use the same decimal separator.
        assertTrue(after.contains(String.format("%.2f in", (250 - top) / ydpi)));
    }

    private static String span(float pixels, float dpi) {
        return String.format("%.2f cm", pixels / dpi * 2.54f);
    }

    /**
     * A Canvas over a real bitmap lets the overlay draw as usual while each drawText call is
     * recorded instead of painted. The overlay must be laid out, since createBitmap throws for a
     * zero width or height.
     */
    private static List<String> draw(Ruler2Overlay overlay) {
        List<String> texts = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static void touch(Ruler2Overlay overlay, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and the meta state is 0; dispatchTouchEvent sends the
        // event through the overlay's own touch handling as a real touch would.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
