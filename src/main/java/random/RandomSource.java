package random;

import java.util.Random;

/**
 * RandomBits backed by a java.util.Random that subclasses supply.
 */
public abstract class RandomSource extends RandomBits {

    /** The Random that nextBits draws from. */
    public abstract Random getImpl();

    /**
     * Returns 32 random bits from getImpl().
     */
    @Override
    public int nextBits() {
        // getImpl() is called on every draw, so a subclass may hand out a different Random each
        // time.
        return getImpl().nextInt();
    }
}
