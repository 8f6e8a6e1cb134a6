/*
 * Checks that scaleToInt rounds to the nearest integer with ties going toward positive infinity.
 */
package display.units;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DimensionUtilsTest {
    @Test
    public void roundsToTheNearestPixelWithHalvesUp() {
        assertEquals(8, DimensionUtils.scaleToInt(7.5f));
        assertEquals(7, DimensionUtils.scaleToInt(7.49f));
        // -7.5 gives -7, not -8: ties go up, not away from zero.
        assertEquals(-7, DimensionUtils.scaleToInt(-7.5f));
    }
}
