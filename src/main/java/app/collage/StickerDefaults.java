/*
 * Fixed resource ids and colours for the second sticker set and the text colour grid, built once
 * when the class loads.
 */
package app.collage;

import android.graphics.Color;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * The second sticker set, and the text colour swatches: the first swatch opens the free colour
 * picker.
 */
public class StickerDefaults {
    /**
     * Twelve drawable ids, sticker_13 to sticker_24, continuing the numbering of
     * StickerCatalog.stickers.
     */
    public static final int[] stickerIds = {R.drawable.sticker_13, R.drawable.sticker_14, R.drawable.sticker_15,
            R.drawable.sticker_16, R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19,
            R.drawable.sticker_20, R.drawable.sticker_21, R.drawable.sticker_22, R.drawable.sticker_23,
            R.drawable.sticker_24};

    /**
     * The same colours as StickerCatalog.colors without its first entry, so the same colour sits
     * one position lower here than there.
     */
    public static final int[] textColors = {Color.parseColor("#123123"), Color.BLACK, Color.WHITE, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF9800,
            0xFF795548, 0xFF9C27B0};
}
