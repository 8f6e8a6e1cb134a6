package data;

/**
 * One sample published by a sensor source. The values array is shared with the source, which
 * writes the next sample into it, and converters change it in place.
 */
public abstract class DataUpdate {
    private final double[] values;

    protected DataUpdate(double... values) {
        // The array is kept as given, so the caller and this sample share it.
        this.values = values;
    }

    /**
     * Returns the backing array itself, so a change made through it shows in every holder.
     */
    public final double[] getValues() {
        return this.values;
    }

    /**
     * The value widgets show: the first one, unless a subclass says otherwise.
     */
    public double getValue() {
        return this.values[0];
    }
}
