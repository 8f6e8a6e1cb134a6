/*
 * Keeps a HashMap index from each key to the entry that MapBase's addEntry creates, so findNode
 * and getEntry use hash lookups; put never replaces an existing key's value.
 */
package map;

import java.util.HashMap;
import java.util.Map;

public class CacheMap<K, V> extends MapBase<K, V> {
    // 按键索引的节点
    private HashMap<K, MapEntry<K, V>> nodes = new HashMap<>();

    public boolean contains(K key) {
        //HashMap#containsKey()
        return nodes.containsKey(key);
    }

    @Override
    protected MapEntry<K, V> findNode(K key) {
        return nodes.get(key);
    }

    @Override
    public V put(K key, V value) {
        MapEntry<K, V> node = findNode(key);
        if (node != null) {
            // 键已存在时返回已有的值，不覆盖
            return node.value;
        }
        nodes.put(key, addEntry(key, value));
        return null;
    }

    @Override
    public V remove(K key) {
        // The base removes the entry first, then the index drops the key so both stay in step.
        V value = super.remove(key);
        nodes.remove(key);
        //返回被移除的值
        return value;
    }

    public Map.Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            // 返回该键的节点
            return nodes.get(key);
        } else {
            return null;
        }
    }
}
