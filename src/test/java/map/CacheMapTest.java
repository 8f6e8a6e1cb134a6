/*
 * Checks CacheMap. put stores a new key and returns null; for a key already held it returns the
 * held value and keeps that value instead of replacing it. getEntry returns the entry of the asked
 * key, and remove drops only that key.
 */
package map;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheMapTest {
    @Test
    public void putKeepsTheFirstValueAndGetEntryReturnsTheKeysOwnEntry() {
        CacheMap<String, Integer> map = new CacheMap<>();
        assertNull(map.put("a", 1));
        map.put("b", 2);
        map.put("c", 3);
        // put("a", 9) returns 1, and the later getEntry("a") still reads 1, so the 9 is never
        // stored.
        assertEquals(Integer.valueOf(1), map.put("a", 9));
        assertEquals("b", map.getEntry("b").getKey());
        assertEquals(Integer.valueOf(2), map.getEntry("b").getValue());
        assertEquals(Integer.valueOf(1), map.getEntry("a").getValue());
        // Removing the middle one of three keys checks that the keys on either side stay reachable
        // and that the removed key gives neither an entry nor a contains hit.
        assertEquals(Integer.valueOf(2), map.remove("b"));
        assertFalse(map.contains("b"));
        assertNull(map.getEntry("b"));
        assertEquals("c", map.getEntry("c").getKey());
        assertTrue(map.contains("a"));
        assertTrue(map.contains("c"));
    }
}
