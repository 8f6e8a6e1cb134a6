/*
 * Copies each location fix's altitude (Location.getAltitude, in meters) into the sample's first
 * slot. This method itself never calls notifyListeners.
 */
package app.sensors;

import android.content.Context;
import android.location.Location;
import data.ScalarSample;

public final class AltitudeSensor extends LocationListenerBase {
    private final ScalarSample output;

    public AltitudeSensor(Context context, int period, ScalarSample output) {
        super(context, period);
        this.output = output;
    }

    @Override
    public void onLocationChanged(Location location) {
        output.getValues()[0] = location.getAltitude();
    }
}
