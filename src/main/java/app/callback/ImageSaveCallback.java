/*
 * One-method callback; CropSaveTask calls it from onPostExecute with its result.
 */
package app.callback;

/**
 * Told where an image was saved, or null when it could not be saved.
 */
public interface ImageSaveCallback {
    void onImageSaved(String path);
}
