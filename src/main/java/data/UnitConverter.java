package data;

/**
 * Converts a sample to another unit, in place or as a new sample.
 */
public interface UnitConverter {
    /**
     * Callers should use the returned sample, which may be the same object as data.
     */
    DataUpdate convert(DataUpdate data);
}
