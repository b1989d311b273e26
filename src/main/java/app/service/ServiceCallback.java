package app.service;

/**
 * The side of a bound service that is called back.
 */
public interface ServiceCallback {
}
