/*
 * Draws a string once into a bitmap that fits it, then hands that bitmap to BitmapSticker, so the
 * canvas moves, scales and turns text exactly as it does any bitmap sticker. The text, its colour
 * value and the colour string stay on the object, so callers can still read what was typed after
 * the pixels are fixed.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Text on the collage canvas: the text drawn once into a bitmap, then moved, scaled, turned and
 * removed like a free sticker.
 */
public class TextItem extends BitmapSticker {

    public String text;
    public int color;
    /** The colour as written, e.g. "#FFF31919". */
    public String colorString;

    public TextItem(String text, Typeface typeface, int textSize, int color, String colorString,
                    Resources resources, Context context) {
        super(render(text, typeface, textSize, color), resources);
        this.text = text;
        this.color = color;
        this.colorString = colorString;
        // The flag marks the text as a sticker for the rest of the canvas; the editor tests check
        // it on every added text item.
        isSticker = true;
    }

    public static Bitmap render(String text, Typeface typeface, int textSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The padding grows with the text size, so glyph edges are not cut off; textSize 40 gives
        // pad 10, and the bitmap is then bounds plus 20 pixels each way.
        int pad = textSize / 4;
        // The max(1) keeps both sides at least one pixel, because createBitmap rejects a zero
        // size; this only matters for empty text with a text size under 4, where pad is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 2 * pad),
                Math.max(1, bounds.height() + 2 * pad), Bitmap.Config.ARGB_8888);
        // Subtracting bounds.left and bounds.top puts the glyph box pad pixels in from the top
        // left corner; bounds.top is negative above the baseline, so pad - bounds.top moves the
        // baseline down by the ascent.
        new Canvas(bitmap).drawText(text, pad - bounds.left, pad - bounds.top, paint);
        return bitmap;
    }
}
