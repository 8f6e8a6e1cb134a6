/*
 * Checks CollectionToArray against the toArray rules of java.util.Collection. The no-argument form
 * returns an Object[] of the elements. The array form fills a large enough array and writes null
 * right after the last element. A too small array yields a new one of the same runtime type.
 */
package i7;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionToArrayTest {
    @Test
    public void copiesIntoTheGivenArrayOrOneOfItsType() {
        List<String> list = Arrays.asList("a", "b");
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArray.toArray(list));
        String[] big = {"x", "x", "x", "x"};
        assertSame(big, CollectionToArray.toArray(list, big));
        // Slot 2 becomes null to mark the end, while slot 3 keeps its old "x".
        assertArrayEquals(new String[] {"a", "b", null, "x"}, big);
        Object[] grown = CollectionToArray.toArray(list, new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"a", "b"}, grown);
        // a collection that yields fewer elements than its size gives a trimmed copy
        List<String> shrinking = new ArrayList<String>(list) {
            @Override public int size() { return 5; }
        };
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArray.toArray(shrinking));
    }
}
