package data;

/**
 * Three angles in degrees. Orientation sources publish (azimuth, pitch, roll); the level source
 * publishes (tilt, pitch, roll), so the first angle is what the dials show.
 */
public final class Attitude extends DataUpdate {
    public Attitude(double first, double second, double third) {
        super(first, second, third);
    }

    public double getAzimuth() {
        // Both getters read index 0. For the level source, getProgress() returns the tilt.
        return getValues()[0];
    }

    public double getProgress() {
        return getValues()[0];
    }
}
