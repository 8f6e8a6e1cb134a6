/*
 * Smooths the platform orientation sensor's azimuth, pitch and roll, each with its own 0.2
 * low-pass filter. It reports them as a new Attitude per event. Filter state persists across
 * events.
 */
package app.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import filters.Filter;
import filters.LowPassFilter;
import data.Attitude;

public class LowPassOrientationSensor extends SensorListenerBase {
    private Filter azimuthFilter = new LowPassFilter(0.2);
    private Filter pitchFilter = new LowPassFilter(0.2);
    private Filter rollFilter = new LowPassFilter(0.2);

    public LowPassOrientationSensor(Context context, int period) {
        super(context, new int[] { Sensor.TYPE_ORIENTATION }, period);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double azimuth = azimuthFilter.apply(event.values[0]);
        double pitch = pitchFilter.apply(event.values[1]);
        double roll = rollFilter.apply(event.values[2]);
        // Roll is negated on output, while azimuth and pitch pass through in degrees as smoothed.
        notifyListeners(new Attitude(azimuth, pitch, -roll));
    }
}
