/*
 * Appends to the caller's builder, which keeps the added text afterwards, so a reused builder must
 * be cleared first.
 */
package paths;

import java.io.File;

/**
 * Builds a path string from a folder and what follows it.
 */
public class PathUtils {
    /** The builder's text, then the folder's path, then the tail. */
    public static String appendPath(File dir, StringBuilder builder, String tail) {
        return builder.append(dir.getAbsolutePath()).append(tail).toString();
    }
}
