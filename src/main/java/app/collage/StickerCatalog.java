/*
 * Fixed resource ids and colour values shared by the sticker and colour-grid screens, built once
 * when the class loads.
 */
package app.collage;

import android.graphics.Color;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * The stickers the sticker dialog opens on, and the colour swatches of the colour grids: the first
 * swatch opens the free colour picker, the second means no colour.
 */
public class StickerCatalog {
    /**
     * Twelve drawable ids, sticker_1 to sticker_12, in grid order.
     */
    public static final int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7,
            R.drawable.sticker_8, R.drawable.sticker_9, R.drawable.sticker_10, R.drawable.sticker_11,
            R.drawable.sticker_12};

    /**
     * Fourteen opaque colours; the first two entries carry meaning by their position, so new
     * colours belong after them.
     */
    public static final int[] colors = {Color.parseColor("#f2f1f0"), Color.parseColor("#123123"),
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.GRAY, 0xFFFF9800, 0xFF795548, 0xFF9C27B0};
}
