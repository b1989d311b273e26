/*
 * The parallel arrays grow by doubling on put. There is no removal, so size only grows and the
 * slots at or past size stay null.
 */
package app.collections;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map kept in two parallel arrays in the order keys were first put, read by index as well as
 * by key. Small maps only: a key is found by a walk over the keys.
 */
public class SimpleMap<K, V> {
    /**
     * keys[i] and values[i] form entry i for every i below size.
     */
    public Object[] keys;
    public Object[] values;
    public int size;

    public SimpleMap() {
        this(0);
    }

    public SimpleMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    /** The index of the key, or -1. */
    public int indexOf(Object key) {
        // A linear walk using Objects.equals, so a null key is found like any other and the cost
        // grows with size.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Puts the value under the key and returns the value it replaces, or null. */
    public V put(K key, V value) {
        int index = indexOf(key);
        // An existing key keeps its position; only its value is replaced.
        if (index >= 0) {
            V old = valueAt(index);
            values[index] = value;
            return old;
        }
        // Growth example: capacity 0 becomes 4 on the first put, then 8 on the fifth put and 16 on
        // the ninth.
        if (size == keys.length) {
            int capacity = Math.max(4, size * 2);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOf(key);
        // A key stored with a null value returns null, not the default.
        return index >= 0 ? valueAt(index) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        // Indexes from size up to capacity return null instead of throwing; only an index past
        // capacity throws.
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) values[index];
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys[i]).append('=').append(values[i]);
        }
        return text.append('}').toString();
    }
}
