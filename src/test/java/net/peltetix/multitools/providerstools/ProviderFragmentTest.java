/*
 * Exercises the sensor tool screen end to end. open() adds a shadow sensor, starts MainActivity,
 * taps the home row showing the tool's name and checks that the provider destination was reached.
 * send() feeds values to every registered listener. widget(), shown() and find() read what the
 * screen shows. The fields are set by open() and used by all other instance helpers, so each test
 * calls open() first. The tests then cover readings per tool, the unit and sampling-rate dialogs,
 * the pause button, and what a gauge and the level dial draw.
 */
package net.peltetix.multitools.providerstools;

import static net.peltetix.multitools.AppTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ViewIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import gauge.GaugeView;
import java.util.Arrays;
import net.peltetix.multitools.DrawLog;
import net.peltetix.multitools.MainActivity;
import net.peltetix.multitools.R;
import net.peltetix.multitools.providerstools.widget.compass.Compass;
import net.peltetix.multitools.shared.Tool;
import tool.widget.ToolKt;
import ui.dial.ProtractorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The sensor tool screen as a user reaches it: the app starts on a device with the tool's sensor,
 * the tool is tapped in the home list, and sensor events reach the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderFragmentTest {
    /**
     * Set by open(); the table test replaces it for each case after destroying the previous
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private SensorManager sensors;
    private Sensor sensor;

    /**
     * The sensor is added before setup so that the tool is listed as supported; only rows
     * currently attached to the home RecyclerView are searched, and if none matches, nothing is
     * clicked and the destination assert fails.
     */
    private void open(Tool tool, int type) {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView home = find(controller.get().getWindow().getDecorView(), RecyclerView.class);
        // Rows are matched by the tool's name string, compared with the first non-empty text of
        // each row.
        String name = controller.get().getString(ToolKt.getNameRes(tool));
        for (int i = 0; i < home.getChildCount(); i++) {
            if (name.equals(shown(home.getChildAt(i)))) home.getChildAt(i).performClick();
        }
        idle();
        assertEquals(R.id.providerFragment,
                Navigation.findNavController(controller.get(), R.id.nav_host).getCurrentDestination().getId());
    }

    /** Sends one event as the platform does: a changed accuracy is reported first. */
    private void send(float... values) {
        // Only listeners that the screen registered with the shadow SensorManager receive the
        // accuracy call and then the event.
        for (SensorEventListener listener : shadowOf(sensors).getListeners()) {
            listener.onAccuracyChanged(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        // Every event carries timestamp 1. The idle afterwards lets posted UI updates run before
        // the caller reads the widget.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
        idle();
    }


    /** The widget last added to the container (widget1) or the app bar (widget2). */
    private View widget(int parent) {
        // The last child is taken, so the tool's widget must be added after any other child of
        // that parent; for an empty parent getChildAt(-1) returns null.
        ViewGroup group = controller.get().findViewById(parent);
        return group.getChildAt(group.getChildCount() - 1);
    }

    /** A gauge's value, or the first text shown in the view. */
    private static String shown(View view) {
        // Gauges are compared through their value, so the expected strings must match
        // String.valueOf of that value, such as "20".
        if (view instanceof GaugeView) return String.valueOf(((GaugeView) view).getValue());
        TextView text = find(view, TextView.class);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first search that tests the view itself before its children in order. Empty TextViews
     * are passed over so that a blank label does not hide the one holding the reading. Returns
     * null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && !(view instanceof TextView && ((TextView) view).length() == 0)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * ShadowDialog.getLatestDialog returns the most recent dialog shown, so the menu item must
     * open one, or an older dialog or null comes back.
     */
    private AlertDialog menuDialog(int item) {
        ((Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // getView builds a row for position so that performItemClick can hand the list's click
        // listener that row, with the position also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * The smoothed tools move one fifth of the way toward each new value, so light 300 then 800
     * shows 300 + (800 − 300) × 0.2 = 400. The magnetometer shows the field's length unsmoothed:
     * (30, 40, 0) gives √(900 + 1600) = 50, then (0, 0, 20) gives 20. For the level, 4.905 / 8.496
     * is tan 30°, giving the first tilt of 30.
     */
    @Test
    public void eachToolShowsTheReadingsOfItsSensor() {
        // tool, sensor, widget parent, two events and what the widget shows after each
        Object[][] cases = {
                {Tool.THERMOMETER, Sensor.TYPE_AMBIENT_TEMPERATURE, R.id.container, new float[]{20}, "20", new float[]{30}, "22"},
                {Tool.BAROMETER, Sensor.TYPE_PRESSURE, R.id.container, new float[]{1000}, "1000", new float[]{1010}, "1002"},
                {Tool.HYGROMETER, Sensor.TYPE_RELATIVE_HUMIDITY, R.id.container, new float[]{40}, "40", new float[]{50}, "42"},
                {Tool.LIGHT, Sensor.TYPE_LIGHT, R.id.container, new float[]{300}, "300", new float[]{800}, "400"},
                {Tool.MAGNETOMETER, Sensor.TYPE_MAGNETIC_FIELD, R.id.container, new float[]{30, 40, 0}, "50", new float[]{0, 0, 20}, "20"},
                // high-pass: the first pull passes scaled, then only its change shows
                {Tool.ACCELEROMETER, Sensor.TYPE_ACCELEROMETER, R.id.appBar, new float[]{0, 30, 40}, "16", new float[]{0, 0, 0}, "11"},
                // tilt of gravity in the screen plane, averaged over the samples
                {Tool.LEVEL, Sensor.TYPE_ACCELEROMETER, R.id.appBar, new float[]{4.905f, 8.496f, 0}, "30", new float[]{0, 0, 9.81f}, "14.5"},
                // turned 90° and then 135° clockwise about the screen's normal
                {Tool.COMPASS, Sensor.TYPE_ROTATION_VECTOR, R.id.container, new float[]{0, 0, -0.7071068f, 0.7071068f}, "90°E",
                        new float[]{0, 0, -0.9238795f, 0.3826834f}, "135°SE"},
        };
        // Each case starts its own activity. The controller is then driven through pause, stop and
        // destroy, and the sensor is removed, so the next open() finds only its own sensor and no
        // listeners of the old screen. The assert message names the tool that failed.
        for (Object[] c : cases) {
            open((Tool) c[0], (Integer) c[1]);
            View widget = widget((Integer) c[2]);
            send((float[]) c[3]);
            assertEquals(c[0].toString(), c[4], shown(widget));
            send((float[]) c[5]);
            assertEquals(c[0].toString(), c[6], shown(widget));
            controller.pause().stop().destroy();
            shadowOf(sensors).removeSensor(sensor);
        }
    }

    @Test
    public void unitDialogConvertsTheReadings() {
        open(Tool.THERMOMETER, Sensor.TYPE_AMBIENT_TEMPERATURE);
        GaugeView gauge = (GaugeView) widget(R.id.container);
        // Position 1 is picked before any event, so the first reading already arrives converted:
        // 20 °C × 9 / 5 + 32 = 68 °F.
        pick(menuDialog(R.id.action_unit), 1);
        send(20);
        assertEquals(68, gauge.getValue());
        assertEquals("°F", gauge.getMeasurementUnit());
    }

    @Test
    public void fabPausesAndResumesTheReadings() {
        open(Tool.LIGHT, Sensor.TYPE_LIGHT);
        GaugeView gauge = (GaugeView) widget(R.id.container);
        FloatingActionButton fab = controller.get().findViewById(R.id.fab);
        send(300);
        fab.performClick();
        // The icon is checked by the resource id its drawable was created from.
        assertEquals(ViewIds.playIcon, shadowOf(fab.getDrawable()).getCreatedFromResId());
        // While paused, the 800 is dropped and the gauge keeps 300.
        send(800);
        assertEquals(300, gauge.getValue());
        fab.performClick();
        assertEquals(ViewIds.pauseIcon, shadowOf(fab.getDrawable()).getCreatedFromResId());
        // After resuming, 800 moves the reading from 300 to 400, the same one-fifth step as an
        // unbroken run, so the dropped event left no mark on the smoothing.
        send(800);
        assertEquals(400, gauge.getValue());
    }

    @Test
    public void samplingRateDialogListsTheRatesAndKeepsTheChoice() {
        open(Tool.HYGROMETER, Sensor.TYPE_RELATIVE_HUMIDITY);
        AlertDialog dialog = menuDialog(R.id.action_layout);
        assertEquals(4, dialog.getListView().getCount());
        // Index 2 is checked before any choice is made.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        pick(dialog, 0);
        assertEquals(0, ToolKt.createSettings(Tool.HYGROMETER, RuntimeEnvironment.getApplication()).getSamplingRate());
        // The picked index is saved in the tool's settings, as createSettings reads it back, and a
        // reopened dialog checks it again.
        assertEquals(0, menuDialog(R.id.action_layout).getListView().getCheckedItemPosition());
    }

    @Test
    public void gaugeDrawsWithTheStrokeAndSweepSetAfterItIsCreated() {
        open(Tool.THERMOMETER, Sensor.TYPE_AMBIENT_TEMPERATURE);
        GaugeView gauge = (GaugeView) widget(R.id.container);
        gauge.setStrokeWidth(20);
        gauge.setSweepAngle(180);
        // 40 °C lies 60 above the start of a range 120 wide, half of it, so the value arc sweeps
        // half of 180°, which is 90°.
        send(40);
        DrawLog canvas = new DrawLog();
        gauge.draw(canvas);
        // the track, then 60 of the range -20..100 °C over 180°
        assertEquals(Arrays.asList("arc 135.0 180.0 20.0", "arc 135.0 90.0 20.0"), canvas.of("arc"));
    }

    @Test
    public void levelDialTurnsBackByTheTilt() {
        open(Tool.LEVEL, Sensor.TYPE_ACCELEROMETER);
        ProtractorView dial = find(controller.get().findViewById(R.id.container), ProtractorView.class);
        send(4.905f, 8.496f, 0);
        DrawLog canvas = new DrawLog();
        dial.draw(canvas);
        // substring(7) strips the seven characters of "rotate " before parsing. The same 4.905 and
        // 8.496 that read as a 30° tilt in the table make the dial's first rotation −30°.
        assertEquals(-30, Float.parseFloat(canvas.of("rotate").get(0).substring(7)), 0.01);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void compassTakesItsTextSizeAttributeAsPixels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Compass compass = new Compass(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.textSize, "30px").build());
        // At xhdpi the density is 2, so a dp or sp size would become 60; "30px" must stay 30
        // pixels on the text view at child index 1.
        assertEquals(30, ((TextView) compass.getChildAt(1)).getTextSize(), 0);
    }
}
