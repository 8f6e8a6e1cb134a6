/*
 * Runs the rotation-vector orientation pipeline on the geomagnetic rotation vector sensor instead,
 * which Android derives from accelerometer and magnetometer.
 */
package app.sensors;

import android.content.Context;
import android.hardware.Sensor;

public class HeadingSensor extends OrientationSensor {
    public HeadingSensor(Context context, int period) {
        this(context, Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, period);
    }

    private HeadingSensor(Context context, int type, int period) {
        super(context, type, period);
    }
}
