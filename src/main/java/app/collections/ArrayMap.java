/*
 * Adds no behaviour to SimpleMap; only its two constructors are passed through.
 */
package app.collections;

/**
 * The {@link SimpleMap} the app's classes keep their keyed state in.
 */
public class ArrayMap<K, V> extends SimpleMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
