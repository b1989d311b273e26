/*
 * Single-method listener typed by the tracked value, such as Boolean.
 */
package app.tracker.listener;

/**
 * Told the new value each time a tracked constraint changes.
 */
public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
