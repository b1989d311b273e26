package app.common;

/**
 * An object kept in an {@link ObjectPool}; TrackerRegistry holds an array of them.
 */
public class PoolItem {
}
