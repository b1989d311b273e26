/*
 * A static INSTANCE field holds the shared instance.
 */
package app.pool;

/**
 * The items of a PooledBuffer whose kind holds none; one instance is shared.
 */
public class EmptyPool {
    public static EmptyPool INSTANCE;
}
