package random;

import java.util.Random;

/**
 * Holds one java.util.Random per thread, created on that thread's first get(), so threads never
 * share or contend on a generator.
 */
public final class RandomStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        // Unseeded, so each thread's sequence differs from run to run.
        return new Random();
    }
}
