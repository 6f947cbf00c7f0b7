/*
 * Two small synchronized caches. CacheWeakRef holds its values only through weak references and
 * drops entries whose values have been collected. LRUCache is an access-ordered map capped at a
 * fixed number of entries.
 */
package com.bellenor.obdenia.lib.base;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomCollections {

    /**
     * Cache whose values are only weakly referenced: an entry disappears once nobody else holds
     * its value. Thread-safe.
     */
    public static class CacheWeakRef<K, V> {
        private final HashMap<K, WeakReference<V>> map = new HashMap<>();

        public synchronized V get(K key) {
            WeakReference<V> ref = map.get(key);
            if (ref == null) return null;
            V value = ref.get();
            if (value == null) map.remove(key);
            return value;
        }

        public synchronized void put(K key, V value) {
            // Apart from get, cleared entries are swept only when a put finds more than 64
            // entries, and the sweep never removes live values.
            if (map.size() > 64) removeCleared();
            map.put(key, new WeakReference<>(value));
        }

        private void removeCleared() {
            Iterator<Map.Entry<K, WeakReference<V>>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                if (it.next().getValue().get() == null) it.remove();
            }
        }
    }

    /**
     * Cache keeping at most maxSize entries, dropping the least recently used one. Thread-safe.
     */
    public static class LRUCache<K, V> {
        private final LinkedHashMap<K, V> map;

        public LRUCache(final int maxSize) {
            // With true, entries are ordered by access, so the eldest entry is the one least
            // recently read or written. For example, with maxSize 2, put a, put b, get a, put c
            // evicts b.
            this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > maxSize;
                }
            };
        }

        public synchronized V get(K key) {
            return map.get(key);
        }

        public synchronized void put(K key, V value) {
            map.put(key, value);
        }
    }
}
