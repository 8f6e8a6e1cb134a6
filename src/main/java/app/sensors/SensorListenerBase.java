package app.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the given sensor types while it has listeners, at the given SensorManager delay
 * (SENSOR_DELAY_FASTEST .. SENSOR_DELAY_NORMAL), and hands each computed sample to them.
 */
public abstract class SensorListenerBase extends SampleSourceBase implements SensorEventListener {
    private final SensorManager sensorManager;
    private final int[] types;
    private final int period;

    protected SensorListenerBase(Context context, int[] types, int period) {
        // The constructor registers nothing; registration happens in startUpdates.
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.types = types;
        this.period = period;
    }

    /**
     * True when the device has a sensor of every type this source reads.
     */
    public boolean isAvailable() {
        // Every type must be present, so a single missing sensor makes the source unavailable.
        for (int type : types) {
            if (sensorManager.getDefaultSensor(type) == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void startUpdates() {
        // Missing types are skipped, so a partially equipped device still gets the sensors it has.
        for (int type : types) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                // period is the delay argument: a SENSOR_DELAY constant or a time in microseconds.
                sensorManager.registerListener(this, sensor, period);
            }
        }
    }

    @Override
    protected void stopUpdates() {
        // One call unregisters this listener from every type registered above.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
