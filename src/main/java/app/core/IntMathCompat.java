package app.core;

/**
 * The name some callers use for {@link IntMath}.
 */
public class IntMathCompat extends IntMath {
}
