/*
 * Derives screen-relative pitch, roll and a tilt angle from the accelerometer alone, and reports
 * them as a new Attitude on each event. Each event builds a rotation matrix using a constant
 * geomagnetic vector, remaps it to the current display rotation, and extracts angles. It then
 * smooths them with 7-sample moving averages and classifies which device side faces up. Because
 * the geomagnetic input is constant, angles[0] is never read.
 */
package app.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import filters.Filter;
import filters.MovingAverageFilter;
import data.Attitude;

public class DeviceOrientationSensor extends SensorListenerBase {
    /**
     * LANDING and TOP carry identical sign and angle values.
     */
    public enum Facing {
        LANDING(1, 0),
        TOP(1, 0),
        RIGHT(1, 90),
        BOTTOM(-1, 180),
        LEFT(-1, -90);

        private int sign;
        private int angle;

        Facing(int sign, int angle) {
            this.sign = sign;
            this.angle = angle;
        }
    }

    private final float[] geomagnetic = new float[] { 1, 1, 1 };
    private final float[] inclinationMatrix = new float[16];
    private final float[] rotationMatrix = new float[16];
    private final float[] remappedMatrix = new float[16];
    private final float[] angles = new float[3];
    private float prevPitch;
    private float prevRoll;
    private float prevTilt;
    private float pitch;
    private float roll;
    private float tilt;
    private float sinTilt;
    private Facing facing;
    private boolean latched;
    private Filter tiltFilter = new MovingAverageFilter(7);
    private Filter pitchFilter = new MovingAverageFilter(7);
    private Filter rollFilter = new MovingAverageFilter(7);
    private Display display;
    /**
     * Smallest nonzero per-event change seen for any of the three angles, in degrees. It starts at
     * 360 so the first real change replaces it.
     */
    private float minChange = 360;
    /**
     * Counts events in which any angle changed, capped at 20.
     */
    private float stableCount = 0;

    public DeviceOrientationSensor(Context context, int period) {
        super(context, new int[] { Sensor.TYPE_ACCELEROMETER }, period);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        prevPitch = pitch;
        prevRoll = roll;
        prevTilt = tilt;

        SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, event.values, geomagnetic);

        int x = SensorManager.AXIS_X;
        int y = SensorManager.AXIS_Y;
        // The axis remap keeps angles relative to the screen as currently shown. For example, at
        // ROTATION_90 the device Y axis serves as screen X.
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                x = SensorManager.AXIS_Y;
                y = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                x = SensorManager.AXIS_MINUS_X;
                y = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                x = SensorManager.AXIS_MINUS_Y;
                y = SensorManager.AXIS_X;
                break;
            default:
                break;
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, x, y, remappedMatrix);

        SensorManager.getOrientation(remappedMatrix, angles);

        // Elements 8 and 9 of the 4×4 matrix are the first two entries of its third row. Dividing
        // element 8 by their length gives a sine in [-1, 1]; for example, 0.3 and 0.4 give 0.6,
        // and asin of that is about 36.87°. If both are zero, the sine is set to 0 to avoid
        // dividing by zero.
        sinTilt = (float) Math.sqrt(remappedMatrix[8] * remappedMatrix[8] + remappedMatrix[9] * remappedMatrix[9]);
        sinTilt = (sinTilt != 0) ? (remappedMatrix[8] / sinTilt) : 0;
        // Filters work in radians before the degree conversion. Tilt averages the sine rather than
        // the angle. Roll is negated here and negated again when published, so listeners get the
        // filtered angles[2] in degrees.
        pitch = (float) Math.toDegrees(pitchFilter.apply(angles[1]));
        roll = (float) -Math.toDegrees(rollFilter.apply(angles[2]));
        tilt = (float) Math.toDegrees(Math.asin(tiltFilter.apply(sinTilt)));

        if (prevRoll != roll || prevPitch != pitch || prevTilt != tilt) {
            if (prevPitch != pitch) {
                minChange = Math.min(minChange, Math.abs(pitch - prevPitch));
            }
            if (prevRoll != roll) {
                minChange = Math.min(minChange, Math.abs(roll - prevRoll));
            }
            if (prevTilt != tilt) {
                minChange = Math.min(minChange, Math.abs(tilt - prevTilt));
            }
            if (stableCount < 20) {
                stableCount++;
            }
        }

        // Pitch is tested before roll, so a pitch of -60 with a roll of 60 yields TOP. While
        // latched is true and a facing exists, the facing is held.
        if (!latched || facing == null) {
            if (pitch < -45 && pitch > -135) {
                // top side up
                facing = Facing.TOP;
            } else if (pitch > 45 && pitch < 135) {
                // bottom side up
                facing = Facing.BOTTOM;
            } else if (roll > 45) {
                // right side up
                facing = Facing.RIGHT;
            } else if (roll < -45) {
                facing = Facing.LEFT;
            } else {
                // landing - face up
                facing = Facing.LANDING;
            }
        }

        notifyListeners(new Attitude(tilt, pitch, -roll));
    }
}
