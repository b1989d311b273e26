package app.service;

/**
 * The side of a bound service that is called.
 */
public interface ServiceBinder {
}
