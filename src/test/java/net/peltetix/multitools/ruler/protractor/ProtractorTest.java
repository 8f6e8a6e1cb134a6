/*
 * Opens the protractor from the home list of a fully set-up activity, feeds it accelerometer
 * samples through the Robolectric sensor shadow, and reads the angle from the protractor's second
 * child. It also checks that pausing removes every sensor listener and that resuming brings the
 * readings back. A second test lays out ProtractorView instances built from attribute sets and
 * checks, through a recording canvas, which ticks, numbers, letters and circle they draw.
 */
package net.peltetix.multitools.ruler.protractor;

import static net.peltetix.multitools.AppTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.peltetix.multitools.DrawLog;
import net.peltetix.multitools.MainActivity;
import net.peltetix.multitools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import ui.dial.ProtractorView;

/**
 * The protractor opened from home shows the tilt of the accelerometer samples it gets, and listens
 * only while resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtractorTest {

    @Test
    public void showsAngleOfSamplesAndListensOnlyWhileResumed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow before the protractor is opened, and send looks
        // it up again with getDefaultSensor for every event.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        idle();
        RecyclerView home = activity.findViewById(R.id.recyclerView);
        // The first home item is expected to lead to the protractor, and the lookup of
        // R.id.protractor below depends on it.
        home.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Protractor protractor = activity.findViewById(R.id.protractor);
        TextView label = (TextView) protractor.getChildAt(1);

        // gravity 30 degrees off the screen's vertical axis: sin 30 = 4.905 / 9.81
        send(sm, 4.905f, 8.496f);
        assertEquals("30.0°", label.getText().toString());

        controller.pause();
        assertTrue(shadowOf(sm).getListeners().isEmpty());
        // No listener is registered while paused, so this level sample never reaches the
        // protractor and the label keeps 30.0°.
        send(sm, 0f, 9.81f);
        assertEquals("30.0°", label.getText().toString());

        controller.resume();
        idle();
        // Only the 30° sample and these two, each with sine -1, have been received, so the sample
        // sent while paused is not part of the average.
        send(sm, -9.81f, 0f);
        send(sm, -9.81f, 0f);
        // the sensor averages the last 7 sines: (0.5 - 1 - 1) / 3
        assertEquals("-30.0°", label.getText().toString());
    }

    @Test
    public void dialDrawsWhatItsAttributesAsk() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawLog canvas = draw(new ProtractorView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tickLength, "10px").addAttribute(R.attr.showLabels, "false")
                .addAttribute(R.attr.circleColor, "#ff00ff00").build()));
        // the 0° tick is twice the tick length; numbers are drawn, the compass points are not
        assertEquals("line 20.0", canvas.of("line").get(0));
        assertTrue(canvas.calls.contains("text 350"));
        assertFalse(canvas.calls.contains("text N"));
        assertEquals("[circle ff00ff00]", canvas.of("circle").toString());

        // Here only ticks and circle are off, so showLabels keeps its default and the N letter is
        // drawn.
        canvas = draw(new ProtractorView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showTicks, "false").addAttribute(R.attr.showCircle, "false").build()));
        assertTrue(canvas.of("line").isEmpty());
        assertTrue(canvas.of("circle").isEmpty());
        assertTrue(canvas.calls.contains("text N"));
    }

    private static DrawLog draw(ProtractorView dial) {
        // A fixed 400 by 400 layout gives the dial a size before draw runs on the recording
        // canvas.
        dial.layout(0, 0, 400, 400);
        DrawLog canvas = new DrawLog();
        dial.draw(canvas);
        return canvas;
    }

    private static void send(SensorManager sm, float x, float y) {
        // z is 0, so each sample has only the x and y parts given.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, 0}).build());
    }

}
