/*
 * Writes each fix's speed (Location.getSpeed, meters per second) into the reused sample's first
 * slot and notifies listeners with that same object.
 */
package app.sensors;

import android.content.Context;
import android.location.Location;
import data.ScalarSample;

public final class SpeedSensor extends LocationListenerBase {
    private final ScalarSample output;

    public SpeedSensor(Context context, int period, ScalarSample output) {
        super(context, period);
        this.output = output;
    }

    @Override
    public void onLocationChanged(Location location) {
        output.getValues()[0] = location.getSpeed();
        notifyListeners(output);
    }
}
