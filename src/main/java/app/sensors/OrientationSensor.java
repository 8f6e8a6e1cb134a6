/*
 * Turns rotation-vector events into azimuth, pitch and roll in degrees relative to the displayed
 * screen. Each event becomes a rotation matrix, is remapped for the display rotation and converted
 * to angles. Pitch and roll are folded into [-90, 90] before a new Attitude is published. Events
 * are dropped while the last reported accuracy is unreliable.
 */
package app.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;
import data.Attitude;

public class OrientationSensor extends SensorListenerBase {
    private int accuracy;
    private final WindowManager windowManager;

    public OrientationSensor(Context context, int period) {
        this(context, Sensor.TYPE_ROTATION_VECTOR, period);
    }

    /**
     * Subclasses choose the rotation sensor type through this constructor.
     */
    OrientationSensor(Context context, int type, int period) {
        super(context, new int[] { type }, period);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // accuracy starts at 0, which equals SENSOR_STATUS_UNRELIABLE, so events are skipped until
        // onAccuracyChanged reports a better status.
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return;
        }

        float[] rotation = new float[9];
        float[] values = event.values.clone();
        SensorManager.getRotationMatrixFromVector(rotation, values);

        int x = SensorManager.AXIS_X;
        int y = SensorManager.AXIS_Y;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_270:
                y = SensorManager.AXIS_X;
                x = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_180:
                y = SensorManager.AXIS_MINUS_Y;
                x = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_90:
                y = SensorManager.AXIS_MINUS_X;
                x = SensorManager.AXIS_Y;
                break;
            default:
                break;
        }

        float[] rotated = new float[9];
        SensorManager.remapCoordinateSystem(rotation, x, y, rotated);

        float[] orientation = new float[3];
        SensorManager.getOrientation(rotated, orientation);

        // 57.29578 is 180/π, converting radians to degrees. Pitch is negated here and again on
        // publishing, so listeners get the original sign.
        float azimuth = orientation[0] * 57.29578f;
        float pitch = -orientation[1] * 57.29578f;
        float roll = orientation[2] * 57.29578f;

        // Java's % keeps the dividend's sign, so 100 folds to 80 and -100 gives -90 - (-10) = -80.
        if (pitch > 90) {
            pitch = 90 - pitch % 90;
        } else if (pitch < -90) {
            pitch = -90 - pitch % 90;
        }
        if (roll > 90) {
            roll = 90 - roll % 90;
        } else if (roll < -90) {
            roll = -90 - roll % 90;
        }

        notifyListeners(new Attitude(azimuth, -pitch, roll));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        super.onAccuracyChanged(sensor, accuracy);
        this.accuracy = accuracy;
    }
}
