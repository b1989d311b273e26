/*
 * Rounds an integer division up by flooring the negated dividend and negating the result back.
 */
package app.core;

/**
 * Integer arithmetic.
 */
public class IntMath {
    /** The quotient rounded up, e.g. divideCeil(131073, 65536) is 3. */
    public static int divideCeil(int dividend, int divisor) {
        return -Math.floorDiv(-dividend, divisor);
    }
}
