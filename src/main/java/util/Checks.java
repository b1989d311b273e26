/*
 * Fails fast with the caller's message when a reference is null, and otherwise returns the same
 * reference, so the check fits inside an assignment.
 */
package util;

/**
 * Argument checks.
 */
public final class Checks {
    /** Throws a NullPointerException with the message when the reference is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
