package app.core;

/**
 * A chunk of data that a PooledBuffer of kind 1 holds.
 */
public class DataChunk {
}
