package platform;

import random.RandomBits;
import random.RandomProvider;

/**
 * Chooses the random source used on this platform.
 */
public final class PlatformRandoms {

    private PlatformRandoms() {
    }

    public static final class Provider {

        private Provider() {
        }

        /**
         * Returns a new per-thread java.util.Random backed source.
         */
        public static RandomBits defaultRandom() {
            // Each call builds a new RandomProvider, so callers wanting one source must keep the
            // result.
            return new RandomProvider();
        }
    }
}
