package app.sensors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The angles the compass and the level are given, from known rotation and gravity vectors. */
@RunWith(RobolectricTestRunner.class)
public class OrientationSensorsTest {
    private double[] last;

    /**
     * Returns what the listener last received. This is null while every sample so far has been
     * dropped.
     */
    private double[] feed(SensorListenerBase source, int type, float... values) {
        source.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
        return last;
    }

    @Test
    public void orientationGivesAzimuthPitchAndFoldedRoll() {
        OrientationSensor sensor = new OrientationSensor(RuntimeEnvironment.getApplication(), 0);
        // Cloned, so each stored result stays apart from later updates.
        sensor.addListener(data -> last = data.getValues().clone());
        // Values are x, y, z, w of a unit quaternion. Sin 15° and cos 15° (0.2588, 0.9659) give a
        // 30° turn.
        int type = Sensor.TYPE_ROTATION_VECTOR;
        // dropped until an accuracy better than unreliable is reported
        assertNull(feed(sensor, type, 0, 0, -0.7071068f, 0.7071068f));
        sensor.onAccuracyChanged(null, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        // 90° clockwise about the screen's normal
        assertArrayEquals(new double[]{90, 0, 0}, feed(sensor, type, 0, 0, -0.7071068f, 0.7071068f), 0.01);
        // top edge raised 30°: the pitch keeps getOrientation's sign
        assertArrayEquals(new double[]{0, -30, 0}, feed(sensor, type, 0.2588190f, 0, 0, 0.9659258f), 0.01);
        // 120° about the long axis: the roll folds back to 60
        assertArrayEquals(new double[]{0, 0, 60}, feed(sensor, type, 0, 0.8660254f, 0, 0.5f), 0.01);
    }

    /**
     * E.g. tilt 30 then 0: sines 0.5 and 0 average to 0.25. Pitch -60 and 0 average to -30, and
     * roll -90 and 0 to -45.
     */
    @Test
    public void levelGivesTiltPitchAndRollAveragedOverTheSamples() {
        // A delay of 0 is SENSOR_DELAY_FASTEST.
        DeviceOrientationSensor sensor = new DeviceOrientationSensor(RuntimeEnvironment.getApplication(), 0);
        sensor.addListener(data -> last = data.getValues().clone());
        // 4.905 and 8.496 are 9.81 times sin 30° and cos 30°, so gravity lies 30° off the y axis.
        int type = Sensor.TYPE_ACCELEROMETER;
        // upright, turned 30° in the screen plane
        assertArrayEquals(new double[]{30, -60, -90}, feed(sensor, type, 4.905f, 8.496f, 0), 0.01);
        // then flat: the sine of the tilt, the pitch and the roll are averaged
        assertArrayEquals(new double[]{Math.toDegrees(Math.asin(0.25)), -30, -45},
                feed(sensor, type, 0, 0, 9.81f), 0.01);
    }
}
