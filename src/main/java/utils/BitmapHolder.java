/*
 * One static slot that passes a single bitmap between screens, shared across them.
 */
package utils;

import android.graphics.Bitmap;

/**
 * Hands a bitmap from one screen to the next (PhotoPickActivity to the editors).
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}
