/*
 * Checks that RandomBits' default draws from a Random held per thread. Seeding the current
 * thread's instance fixes the next draw, repeated lookups give the same object, and another thread
 * gets a different one.
 */
package random;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomBitsTest {
    @Test
    public void defaultDrawsFromTheRandomOfTheCallingThread() throws Exception {
        RandomSource source = (RandomSource) RandomBits.getInstance();
        Random mine = source.getImpl();
        mine.setSeed(42);
        assertEquals(new Random(42).nextInt(), RandomBits.Default.nextBits());
        assertSame(mine, source.getImpl());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = source.getImpl());
        thread.start();
        thread.join();
        assertNotNull(other[0]);
        assertNotSame(mine, other[0]);
    }
}
