/*
 * Appends two strings to the caller's builder and returns its whole text; the builder keeps both
 * strings afterwards.
 */
package strings;

/**
 * Joins strings onto a builder.
 */
public class StringUtils {
    /** The builder's text followed by first and second. */
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
