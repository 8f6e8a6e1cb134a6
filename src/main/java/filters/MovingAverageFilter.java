package filters;

/**
 * Mean of the last size values (fewer until that many have arrived).
 */
public class MovingAverageFilter implements Filter {
    private final double[] window;
    private int count;
    private int next;
    private double sum;

    public MovingAverageFilter(int size) {
        // size must be at least 1. A zero-length window fails on the first apply.
        this.window = new double[size];
    }

    @Override
    public double apply(double value) {
        if (count == window.length) {
            // Drops the oldest value from the sum before its slot is overwritten below.
            sum -= window[next];
        } else {
            count++;
        }
        window[next] = value;
        sum += value;
        next = (next + 1) % window.length;
        // Example: with size 3, the inputs 1, 2, 3, 4 give 1, 1.5, 2, 3.
        return sum / count;
    }
}
