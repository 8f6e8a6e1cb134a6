/*
 * Maps a tool index to the sensor source that reads it, and wraps that source in a ToolProcessor.
 * ToolAvailability also calls createSensor on its own to ask whether the device has the required
 * sensors. Each call builds new objects, so no two tools share a source, filter or sample.
 */
package factory;

import android.content.Context;
import android.hardware.Sensor;

import app.sensors.AdaptiveFilterSensor;
import app.sensors.DeviceOrientationSensor;
import app.sensors.FilteredAxisSensor;
import app.sensors.OrientationSensor;
import app.sensors.RawSensor;
import app.sensors.SensorListenerBase;
import data.ScalarSample;
import data.SensorData;
import filters.LowPassFilter;
import processor.ToolProcessor;

/**
 * Builds the processor for a tool index (ToolKt.getToolIndex) reading at the given SensorManager
 * delay.
 */
public final class ProcessorFactory {
    /**
     * This single shared instance is the only one, because the constructor is private.
     */
    public static final ProcessorFactory INSTANCE = new ProcessorFactory();

    private ProcessorFactory() {
    }

    public ToolProcessor create(Context context, int index, int period) {
        return new ToolProcessor(createSensor(context, index, period));
    }

    public SensorListenerBase createSensor(Context context, int index, int period) {
        switch (index) {
            case 0:
                // Index 0 reads the accelerometer into a three-axis SensorData, whose value is the
                // length of the vector.
                return new AdaptiveFilterSensor(context, new int[]{Sensor.TYPE_ACCELEROMETER}, new SensorData(), period);
            case 2:
                return axis(context, Sensor.TYPE_PRESSURE, period);
            case 3:
                return new OrientationSensor(context, period);
            case 4:
                return axis(context, Sensor.TYPE_RELATIVE_HUMIDITY, period);
            case 5:
                return axis(context, Sensor.TYPE_LIGHT, period);
            case 6:
                return new DeviceOrientationSensor(context, period);
            case 7:
                return new RawSensor(context, new int[]{Sensor.TYPE_MAGNETIC_FIELD}, period, new SensorData());
            case 11:
                return axis(context, Sensor.TYPE_AMBIENT_TEMPERATURE, period);
            // Indices 1, 8, 9 and 10, and any value other than 0, 2 to 7 and 11, throw here, so
            // callers must pass only indices that have a case.
            default:
                throw new IllegalArgumentException("Unknown tool index " + index);
        }
    }

    private static SensorListenerBase axis(Context context, int type, int period) {
        // Each single-value sensor gets a new ScalarSample and a new LowPassFilter with alpha 0.2.
        // That filter turns inputs 10 and then 20 into 10 and then 10 + 0.2 × 10 = 12.
        return new FilteredAxisSensor(context, new int[]{type}, period, new LowPassFilter(0.2), new ScalarSample());
    }
}
