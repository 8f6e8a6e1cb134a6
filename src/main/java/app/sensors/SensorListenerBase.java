package app.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import data.DataUpdate;

/**
 * Listens to the given sensor types while it has listeners, at the given SensorManager delay
 * (SENSOR_DELAY_FASTEST .. SENSOR_DELAY_NORMAL), and hands each computed sample to them.
 */
public abstract class SensorListenerBase implements SensorEventListener, SensorSource {
    private final SensorManager sensorManager;
    private final int[] types;
    private final int period;
    private final List<SensorSampleListener> listeners = new ArrayList<>();
    private boolean active;

    protected SensorListenerBase(Context context, int[] types, int period) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.types = types;
        this.period = period;
    }

    /**
     * True when the device has a sensor of every type this source reads.
     */
    public boolean isAvailable() {
        for (int type : types) {
            if (sensorManager.getDefaultSensor(type) == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void addListener(SensorSampleListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (!active) {
            for (int type : types) {
                Sensor sensor = sensorManager.getDefaultSensor(type);
                if (sensor != null) {
                    sensorManager.registerListener(this, sensor, period);
                }
            }
            active = true;
        }
    }

    @Override
    public void removeListener(SensorSampleListener listener) {
        listeners.remove(listener);
        if (active && listeners.isEmpty()) {
            sensorManager.unregisterListener(this);
            active = false;
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    protected void notifyListeners(DataUpdate data) {
        for (SensorSampleListener listener : new ArrayList<>(listeners)) {
            listener.onDataUpdate(data);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
