/*
 * Folder paths under public DCIM for saved effects, computed once when the class loads; nothing
 * here creates the folders. CropSaveTask writes into effectsDir, and imagesDir is effectsDir plus
 * a separator and Images.
 */
package app.collage;

import android.os.Environment;

import java.io.File;

public class EffectsStorage {

    /**
     * The Effects folder under public DCIM, with no trailing separator.
     */
    public static final String effectsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Effects";
    /**
     * The same folder with a trailing separator, ready for appending file names.
     */
    public static final String effectsDirWithSeparator = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Effects" + File.separator;

    /**
     * The Images folder inside the Effects folder.
     */
    public static final String imagesDir = effectsDir + File.separator + "Images";
}
