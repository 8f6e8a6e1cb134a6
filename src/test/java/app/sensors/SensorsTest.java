/*
 * Drives the sensor classes through Robolectric's shadow sensor and location managers, recording
 * every published update in one list. Each test registers fake hardware, feeds events and idles
 * the main looper so that queued callbacks run, then checks the published values.
 */
package app.sensors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.Attitude;
import data.DataUpdate;
import data.ScalarSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = app.getSystemService(SensorManager.class);
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private final List<DataUpdate> updates = new ArrayList<>();

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // Registering the shadow sensor lets the sensor classes find hardware of this type when
        // they register.
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
        // Idling the main looper runs the callbacks posted while the event was delivered, before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headingPublishesTheAzimuthOnceAccuracyIsKnown() {
        Sensor sensor = addSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        HeadingSensor heading = new HeadingSensor(app, SensorManager.SENSOR_DELAY_UI);
        heading.addListener(updates::add);
        float half = (float) Math.sqrt(0.5);
        // turned 90 degrees clockwise about the z axis
        send(sensor, 0, 0, -half, half);
        // Nothing is published until an accuracy has been reported.
        assertTrue(updates.isEmpty());
        // the framework reports a new accuracy before the event that carries it
        heading.onAccuracyChanged(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        send(sensor, 0, 0, -half, half);
        assertEquals(90, ((Attitude) updates.get(0)).getAzimuth(), 0.01);
    }

    @Test
    public void lowPassOrientationSmoothsEachAxis() {
        Sensor sensor = addSensor(Sensor.TYPE_ORIENTATION);
        new LowPassOrientationSensor(app, SensorManager.SENSOR_DELAY_UI).addListener(updates::add);
        send(sensor, 10, 20, 30);
        send(sensor, 20, 20, 30);
        // The second sample moves a fifth of the way from 10 to 20, giving 12. The unchanged 20
        // stays 20, and the third axis comes out negated, so 30 becomes -30.
        assertArrayEquals(new double[] {12, 20, -30}, updates.get(1).getValues(), 1e-6);
    }

    @Test
    public void speedIsPublishedAndAltitudeOnlyStored() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ScalarSample speed = new ScalarSample();
        ScalarSample altitude = new ScalarSample();
        new SpeedSensor(app, 1000, speed).addListener(updates::add);
        new AltitudeSensor(app, 1000, altitude).addListener(updates::add);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setSpeed(3.5f);
        fix.setAltitude(120);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3.5, speed.getValues()[0], 0);
        assertEquals(120, altitude.getValues()[0], 0);
        // Both sensors store the fix in their own ScalarSample, but only the speed sensor
        // publishes, and it publishes that same sample object exactly once.
        assertEquals(Collections.singletonList(speed), updates);
    }
}
