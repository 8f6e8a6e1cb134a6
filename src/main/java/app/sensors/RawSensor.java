/*
 * Copies the first three values of each event into the reused output sample and notifies
 * listeners.
 */
package app.sensors;

import android.content.Context;
import android.hardware.SensorEvent;
import data.SensorData;

public class RawSensor extends SensorListenerBase {
    private final SensorData output;

    public RawSensor(Context context, int[] types, int period, SensorData output) {
        super(context, types, period);
        this.output = output;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with fewer than three values would throw ArrayIndexOutOfBoundsException here.
        float[] values = event.values.clone();
        output.getValues()[0] = values[0];
        output.getValues()[1] = values[1];
        output.getValues()[2] = values[2];
        notifyListeners(output);
    }
}
