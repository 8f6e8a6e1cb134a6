package filters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    @Test
    public void lowPassPassesTheFirstValueThenMovesAlphaOfTheWay() {
        Filter filter = new LowPassFilter(0.2);
        assertEquals(10, filter.apply(10), 1e-9);
        assertEquals(12, filter.apply(20), 1e-9);
        assertEquals(13.6, filter.apply(20), 1e-9);
    }

    @Test
    public void movingAverageAveragesOnlyTheLastValues() {
        Filter filter = new MovingAverageFilter(3);
        assertEquals(3, filter.apply(3), 1e-9);
        assertEquals(4.5, filter.apply(6), 1e-9);
        assertEquals(6, filter.apply(9), 1e-9);
        assertEquals(9, filter.apply(12), 1e-9);
        assertEquals(12, filter.apply(15), 1e-9);
    }
}
