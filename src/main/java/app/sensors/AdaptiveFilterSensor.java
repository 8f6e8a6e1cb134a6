/*
 * High-pass filters three-axis sensor readings and publishes each result through a reused output
 * sample. Each event goes from onSensorChanged through filter and publish to notifyListeners. The
 * filter keeps its state between events in two arrays: lastAccel holds the previous raw input and
 * smoothed holds the previous output. The first event therefore differences against zeros.
 */
package app.sensors;

import android.content.Context;
import android.hardware.SensorEvent;
import data.SensorData;

public final class AdaptiveFilterSensor extends SensorListenerBase {
    private final SensorData output;
    private boolean adaptive;
    private float[] lastAccel;
    private float[] smoothed;

    public AdaptiveFilterSensor(Context context, int[] types, SensorData output, int period) {
        super(context, types, period);
        this.output = output;
        this.adaptive = true;
        this.lastAccel = new float[3];
        this.smoothed = new float[3];
    }

    // High-pass filter; the factor is lowered when the magnitude changes quickly.
    private void filter(float x, float y, float z) {
        float factor = 0.9823183f;
        if (adaptive) {
            // Weight stays 0 while the magnitude gap is at most 0.033 and reaches 1 at 0.066, so
            // the factor runs from 0.9823183 down to a third of it. For example, a gap of 0.0495
            // gives weight 0.5 and a factor of about 0.655. A NaN gap passes through clamp
            // unchanged.
            float weight = (float) clamp(Math.abs(magnitude(smoothed[0], smoothed[1], smoothed[2]) - magnitude(x, y, z)) / 0.033f - 1.0f, 0.0, 1.0);
            factor = weight * 0.9823183f / 3.0f + (1.0f - weight) * 0.9823183f;
        }
        // Adding only the change since the last input removes any constant offset, and multiplying
        // by a factor below 1 makes the remaining output decay. lastAccel must be updated after
        // these lines, or the difference would be zero.
        smoothed[0] = (smoothed[0] + x - lastAccel[0]) * factor;
        smoothed[1] = (smoothed[1] + y - lastAccel[1]) * factor;
        smoothed[2] = factor * (smoothed[2] + z - lastAccel[2]);
        lastAccel[0] = x;
        lastAccel[1] = y;
        lastAccel[2] = z;
        publish(smoothed[0], smoothed[1], smoothed[2]);
    }

    /**
     * The same output instance is overwritten and sent on every event, so listeners that keep it
     * will see later values.
     */
    private void publish(float x, float y, float z) {
        output.getValues()[0] = x;
        output.getValues()[1] = y;
        output.getValues()[2] = z;
        notifyListeners(output);
    }

    private double clamp(double value, double min, double max) {
        if (value > max) {
            value = max;
        } else if (value < min) {
            value = min;
        }
        return value;
    }

    private double magnitude(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        filter(event.values[0], event.values[1], event.values[2]);
    }
}
