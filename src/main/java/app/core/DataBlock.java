package app.core;

/**
 * A block of data that a PooledBuffer of kind 2 holds.
 */
public class DataBlock {
}
