/*
 * An image view that keeps the bitmap it was last given, so the saved result is exactly the bitmap
 * on screen.
 */
package com.photo.collage.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The effect preview: shows the picture with the effect applied last, which is what gets saved.
 */
public class K9638 extends ImageView {

    public Bitmap bitmap;

    public K9638(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        // Stored before display, so getResultBitmap returns this same bitmap.
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    /** The picture as shown, to be saved. */
    public Bitmap getResultBitmap() {
        return bitmap;
    }
}
