/*
 * Deletes a path depth-first, so a folder's contents are removed before the folder itself; a plain
 * file has no listing and is just deleted.
 */
package files;

import java.io.File;

/**
 * Deletes a folder with everything in it.
 */
public class FileDeleter {
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
