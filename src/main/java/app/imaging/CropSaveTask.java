/*
 * An AsyncTask that writes its bitmap as a PNG on a background thread and delivers the file path,
 * or null, to the callback on the UI thread through onPostExecute.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import app.callback.ImageSaveCallback;
import app.collage.EffectsStorage;

/**
 * Saves an edited picture as a PNG in the effects folder (EffectsStorage.effectsDir, which the
 * editors make and the effect gallery lists) off the UI thread, then hands its path to the
 * callback (null when it could not be written).
 */
public class CropSaveTask extends AsyncTask<Void, Void, String> {

    public final ImageSaveCallback callback;
    public final Bitmap bitmap;

    public CropSaveTask(ImageSaveCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... params) {
        File dir = new File(EffectsStorage.effectsDir);
        // The result is ignored; if the folder is missing, the FileOutputStream fails, the catch
        // prints the error and the callback gets null.
        dir.mkdirs();
        // The file is named from the current time in milliseconds.
        File file = new File(dir, "effect_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value; a false return from compress also yields null.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        callback.onImageSaved(path);
    }
}
