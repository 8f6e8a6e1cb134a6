/*
 * Declares an abstract source of random int bits and holds one shared instance, chosen once from
 * the platform provider when the class initialises; the Default singleton forwards each call to
 * it.
 */
package random;

import platform.PlatformRandoms;

import java.io.Serializable;

public abstract class RandomBits {
    private static final RandomBits instance;
    public static final Default Default = new Default();

    public abstract int nextBits();

    public static final RandomBits getInstance() {
        return instance;
    }

    static {
        instance = PlatformRandoms.Provider.defaultRandom();
    }

    public static final class Default extends RandomBits implements Serializable {
        private Default() {
        }

        @Override
        public int nextBits() {
            return RandomBits.getInstance().nextBits();
        }

    }
}
