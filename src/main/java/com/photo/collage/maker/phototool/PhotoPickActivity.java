/*
 * Opens the image picker once, then on its result decodes the chosen file at half the screen size
 * into BitmapHolder.bitmap and finishes. It reports success only when decoding produced a bitmap.
 */
package com.photo.collage.maker.phototool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import app.imaging.ScaledBitmapLoader;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import utils.BitmapHolder;

/**
 * Lets the user pick an image and hands it back in BitmapHolder.bitmap, with RESULT_OK.
 */
public class PhotoPickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so recreating the activity after a rotation does not open a
        // second picker.
        if (savedInstanceState == null) {
            GlobalApps.pickImage(1, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = resultCode == RESULT_OK ? GlobalApps.getPath(this, data) : null;
        if (path != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            BitmapHolder.bitmap = ScaledBitmapLoader.decodeScaledBitmap(this, metrics.widthPixels / 2,
                    metrics.heightPixels / 2, true, null, path);
            setResult(BitmapHolder.bitmap != null ? RESULT_OK : RESULT_CANCELED);
        }
        // Finishes in every case. When no path came back, setResult is never called, so the caller
        // sees the default canceled result.
        finish();
    }
}
