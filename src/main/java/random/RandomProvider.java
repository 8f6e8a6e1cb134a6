/*
 * Returns the Random held by this provider's own RandomStorage whenever getImpl is called.
 */
package random;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    private final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getImpl() {
        return this.implStorage.get();
    }
}
