package map;

/**
 * Keeps entries in a doubly linked list in insertion order; subclasses find a key's entry and
 * decide what put does with an existing key.
 */
public abstract class MapBase<K, V> {
    /**
     * head and tail are both null when the map is empty; otherwise they are the first and last
     * entries.
     */
    private MapEntry<K, V> head;
    private MapEntry<K, V> tail;

    /**
     * Returns the entry for key, or null when there is none.
     */
    protected abstract MapEntry<K, V> findNode(K key);

    /**
     * Stores value under key and returns what the subclass's rule gives back.
     */
    public abstract V put(K key, V value);

    /**
     * Unlinks the entry for key and returns its value, or null when the key is absent.
     */
    public V remove(K key) {
        MapEntry<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        // The neighbours are relinked first and the node's own links cleared afterwards, so a
        // removed entry points at nothing.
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
        return node.value;
    }

    /**
     * Appends a new entry at the tail without checking for an existing key, and returns it.
     */
    protected MapEntry<K, V> addEntry(K key, V value) {
        MapEntry<K, V> node = new MapEntry<>(key, value);
        // An empty list takes the new node as both head and tail.
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.previous = tail;
        }
        tail = node;
        return node;
    }
}
