package filters;

/**
 * Exponential smoothing: each output moves by alpha of the way toward the new value. The first
 * value passes through unchanged.
 */
public class LowPassFilter implements Filter {
    private final double alpha;
    private double last;
    private boolean started;

    public LowPassFilter(double alpha) {
        this.alpha = alpha;
    }

    @Override
    public double apply(double value) {
        // Example: with alpha 0.2, last 10 and value 20, the output is 12.
        last = started ? last + alpha * (value - last) : value;
        started = true;
        return last;
    }
}
