/*
 * A last-in, first-out stack of released objects with a fixed capacity. acquire and release differ
 * only in whether they lock the pool before calling take or keep.
 */
package app.common;

/**
 * Keeps up to maxSize released objects for reuse. Kind 1 guards the pool with a lock for use
 * from several threads; any other kind is for one thread.
 */
public class ObjectPool<T> {
    /**
     * items[0..size) holds the kept objects; slots at or above size are null.
     */
    public final Object[] items;
    public final int kind;
    public int size;

    public ObjectPool(int maxSize, int kind) {
        this.items = new Object[maxSize];
        this.kind = kind;
    }

    /** Takes the last released object, or null when the pool is empty. */
    public T acquire() {
        if (kind == 1) {
            synchronized (this) {
                return take();
            }
        }
        return take();
    }

    /** Keeps the object for reuse; false when the pool is full and the object is dropped. */
    public boolean release(T item) {
        if (kind == 1) {
            synchronized (this) {
                return keep(item);
            }
        }
        return keep(item);
    }

    @SuppressWarnings("unchecked")
    private T take() {
        if (size == 0) {
            return null;
        }
        T item = (T) items[--size];
        // The slot is cleared so the pool no longer holds a reference to an object it has handed
        // out.
        items[size] = null;
        return item;
    }

    private boolean keep(T item) {
        if (size == items.length) {
            return false;
        }
        items[size++] = item;
        return true;
    }
}
