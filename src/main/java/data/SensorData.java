package data;

/**
 * A three-axis sample (x, y, z); its value is the length of the vector.
 */
public final class SensorData extends DataUpdate {
    public SensorData() {
        super(new double[3]);
    }

    @Override
    public double getValue() {
        double[] values = getValues();
        // Example: (3, 4, 0) gives 5. An accelerometer at rest reads about 9.81.
        return Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
    }
}
