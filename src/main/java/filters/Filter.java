package filters;

/**
 * Smooths a stream of values; each call takes the next raw value and returns the filtered one.
 */
public interface Filter {
    /**
     * Implementations keep state between calls, so each stream needs its own instance.
     */
    double apply(double value);
}
