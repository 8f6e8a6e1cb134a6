/*
 * Passes only values[0] of each event through the supplied filter, writes the result into the
 * reused sample's first slot, and notifies listeners. One filter instance serves every registered
 * type, so readings from several types share one filter history.
 */
package app.sensors;

import android.content.Context;
import android.hardware.SensorEvent;
import filters.Filter;
import data.ScalarSample;

public class FilteredAxisSensor extends SensorListenerBase {
    private final Filter filter;
    private final ScalarSample output;

    public FilteredAxisSensor(Context context, int[] types, int period, Filter filter,
                              ScalarSample output) {
        super(context, types, period);
        this.filter = filter;
        this.output = output;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        output.getValues()[0] = filter.apply(event.values[0]);
        notifyListeners(output);
    }
}
