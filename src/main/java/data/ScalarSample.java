package data;

/**
 * A sample with one value, such as a temperature or a pressure.
 */
public final class ScalarSample extends DataUpdate {
    public ScalarSample() {
        // The single slot reads 0 until the source writes a sample.
        super(new double[1]);
    }
}
