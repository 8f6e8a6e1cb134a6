package net.peltetix.multitools.ruler.protractor;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.sensors.DeviceOrientationSensor;
import app.sensors.SensorSampleListener;
import data.Attitude;
import data.DataUpdate;
import ui.dial.ProtractorView;
import x8.MathUtil;

/**
 * Shows the device's tilt on a protractor dial, with the angle in its centre. It listens to the
 * orientation sensor only between resume and pause.
 */
public class Protractor extends FrameLayout implements SensorSampleListener {
    private final DeviceOrientationSensor sensor;
    private final ProtractorView dial;
    private final TextView label;

    public Protractor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SENSOR_DELAY_UI is a rate meant for screen updates.
        sensor = new DeviceOrientationSensor(context, SensorManager.SENSOR_DELAY_UI);
        // The dial is added first, so the label is drawn on top of it, centred.
        dial = new ProtractorView(context, null);
        label = new TextView(context);
        label.setTextSize(32);
        addView(dial);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Each resume needs a matching pause, or the sensor keeps calling this view.
     */
    public void resume() {
        sensor.addListener(this);
    }

    public void pause() {
        sensor.removeListener(this);
    }

    @Override
    public void onDataUpdate(DataUpdate data) {
        // Assumes the sensor delivers Attitude updates. Any other type throws ClassCastException.
        double angle = ((Attitude) data).getProgress();
        // The dial turns itself back by the angle it is given.
        dial.onDataUpdate(data);
        // One decimal place, half up; e.g. 12.345 shows as 12.3°.
        label.setText(MathUtil.round(angle, 1) + "°");
    }
}
