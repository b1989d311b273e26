/*
 * Decodes in two passes. A bounds-only pass reads the image size, a power-of-two sample size is
 * chosen from it, and a second pass decodes the pixels; an exact scale-down optionally follows.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes an image file scaled down to fit a given size.
 */
public class ScaledBitmapLoader {

    /**
     * Decodes the file at path (or, when path is null, the content at uri) sampled down so that it
     * is not much larger than width x height; with fit, it is then scaled to fit inside that size,
     * keeping its proportions. Returns null when the image can't be read.
     */
    public static Bitmap decodeScaledBitmap(Context context, int width, int height, boolean fit, Uri uri, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, path, options);
        // The bounds pass decodes no pixels; a non-positive size means it could not read the
        // image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        // Doubles while both halves still reach the target: a 4000x3000 image for a 1000x1000
        // target stops at 2, giving 2000x1500, and fit then scales by 0.5 to 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(context, uri, path, options);
        if (bitmap == null || !fit || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // max(1, ...) keeps a very thin image from rounding to a zero dimension.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static Bitmap decode(Context context, Uri uri, String path, BitmapFactory.Options options) {
        // A path takes precedence and uri is only read when path is null; try-with-resources
        // closes the stream either way.
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }
}
