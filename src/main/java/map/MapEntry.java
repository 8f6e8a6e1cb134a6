package map;

import java.util.Map;

/**
 * One entry of a MapBase. Entries are doubly linked in insertion order; previous is null for the
 * first entry and next is null for the last.
 */
public class MapEntry<K, V> implements Map.Entry<K, V> {
    /**
     * The key is fixed once the entry is built; only the value can be replaced.
     */
    final K key;
    V value;
    MapEntry<K, V> previous;
    MapEntry<K, V> next;

    MapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    /**
     * Replaces the value in place and returns the old one.
     */
    @Override
    public V setValue(V value) {
        // Changes only the value, so the entry keeps its place in the insertion order.
        V old = this.value;
        this.value = value;
        return old;
    }
}
