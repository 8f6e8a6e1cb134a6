package map;

/**
 * Keeps entries in a doubly linked list in insertion order. Lookup is a linear scan by default;
 * subclasses can override findNode with a faster index.
 */
public abstract class MapBase<K, V> {
    private MapEntry<K, V> head;
    private MapEntry<K, V> tail;
    private int size;

    /**
     * Returns the entry for key, or null when there is none. Keys are compared with equals, and a
     * null key matches a null key.
     */
    protected MapEntry<K, V> findNode(K key) {
        for (MapEntry<K, V> node = head; node != null; node = node.next) {
            if (key == null ? node.key == null : key.equals(node.key)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Stores value under key. An existing entry keeps its place and gets the new value; the old
     * value is returned. A new key is appended at the end and null is returned.
     */
    public V put(K key, V value) {
        MapEntry<K, V> node = findNode(key);
        if (node != null) {
            return node.setValue(value);
        }
        addEntry(key, value);
        return null;
    }

    /**
     * Unlinks the entry for key and returns its value, or null when the key is absent.
     */
    public V remove(K key) {
        MapEntry<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            tail = node.previous;
        }
        node.previous = null;
        node.next = null;
        size--;
        return node.value;
    }

    /**
     * Appends a new entry at the tail without checking for an existing key, and returns it.
     */
    protected MapEntry<K, V> addEntry(K key, V value) {
        MapEntry<K, V> node = new MapEntry<>(key, value);
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.previous = tail;
        }
        tail = node;
        size++;
        return node;
    }

    /** Number of entries currently linked. */
    public int size() {
        return size;
    }
}
