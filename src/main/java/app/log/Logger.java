/*
 * Builds log tags from names.
 */
package app.log;

/**
 * Log tags for the app's classes.
 */
public final class Logger {
    /** Android log tags are at most 23 characters. */
    public static final int MAX_TAG_LENGTH = 23;

    /** Returns the name as a log tag, cut to the length a tag may have. */
    public static String createTag(String name) {
        // A 30-character name keeps its first 23 characters; shorter names are returned as they
        // are.
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }
}
