/*
 * Pixel rules built on two routes. Per-level rules fill lookup tables and pass them through levels
 * to a ContrastFilter. Rules that need the whole pixel use an anonymous PixelFilter. Both routes
 * end in apply, which reads the pixels, filters them and writes an ARGB_8888 copy, with pack and
 * luminance as the shared helpers.
 */
package photo.effect;

import android.graphics.Bitmap;
import android.graphics.Color;

import blur.BlurUtils;

/**
 * The colour and tone rules the effects are built from. Each returns a new bitmap and leaves its
 * source unchanged; the alpha of each pixel is kept unless the rule is about alpha.
 */
public class BitmapEffects {

    /** Runs filter over every pixel of source and returns the filtered copy. */
    public static Bitmap apply(Bitmap source, PixelFilter filter) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The filter receives the flat row-major pixel array with its size, and what it returns is
        // written back with the width as stride.
        int[] pixels = filter.applyFilter(ImageUtils.getPixels(source), width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Maps the red, green and blue levels of each pixel through the given 256-entry tables. */
    public static Bitmap levels(Bitmap source, int[] red, int[] green, int[] blue) {
        ContrastFilter filter = new ContrastFilter();
        // The tables are given, so the filter must not build its own.
        filter.initialized = true;
        filter.redTable = red;
        filter.greenTable = green;
        filter.blueTable = blue;
        return apply(source, filter);
    }

    /** The same table for all three channels. */
    public static Bitmap levels(Bitmap source, int[] table) {
        return levels(source, table, table, table);
    }

    /** The pixel argb with its alpha and the given channels, each clamped to 0..255. */
    public static int pack(int argb, int r, int g, int b) {
        // The mask keeps only the source alpha. Clamping first matters: a channel of 300 shifted
        // left would spill into the next channel's bits.
        return (argb & 0xFF000000) | (ImageUtils.clampChannel(r) << 16)
                | (ImageUtils.clampChannel(g) << 8) | ImageUtils.clampChannel(b);
    }

    /** Luminance 0..255 of an rgb colour. */
    public static int luminance(int rgb) {
        // The weights sum to 1000, so white gives exactly 255; pure red (255, 0, 0) gives 76.
        return (299 * ((rgb >> 16) & 0xFF) + 587 * ((rgb >> 8) & 0xFF) + 114 * (rgb & 0xFF)) / 1000;
    }

    /** Brown tones: the classic sepia matrix. */
    public static Bitmap sepia(Bitmap source) {
        return apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
                // The sums can pass 255: white gives 344 for red, which pack clamps to 255.
                return pack(rgb, (int) (0.393f * r + 0.769f * g + 0.189f * b),
                        (int) (0.349f * r + 0.686f * g + 0.168f * b),
                        (int) (0.272f * r + 0.534f * g + 0.131f * b));
            }
        });
    }

    /** Each pixel becomes the grey of its luminance. */
    public static Bitmap grayscale(Bitmap source) {
        return apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                int grey = luminance(rgb);
                return pack(rgb, grey, grey, grey);
            }
        });
    }

    /**
     * Moves each channel away from (value > 0) or towards (value < 0) the pixel's grey by value
     * percent; -100 gives grey.
     */
    public static Bitmap saturation(Bitmap source, final int value) {
        // Value -25 gives factor 0.75, so a red of 200 over a grey of 100 becomes 100 + 75 = 175.
        final float factor = 1 + value / 100f;
        return apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                int grey = luminance(rgb);
                return pack(rgb, grey + Math.round((((rgb >> 16) & 0xFF) - grey) * factor),
                        grey + Math.round((((rgb >> 8) & 0xFF) - grey) * factor),
                        grey + Math.round(((rgb & 0xFF) - grey) * factor));
            }
        });
    }

    /** Stretches the levels around mid-grey by 1 + value / 100 (ContrastFilter). */
    public static Bitmap contrast(Bitmap source, int value) {
        ContrastFilter filter = new ContrastFilter();
        // Value 25 gives a factor of 1.25, and 0 gives 1.
        filter.contrast = 1 + value / 100f;
        return apply(source, filter);
    }

    /** A box blur of the given radius in pixels (BlurUtils). */
    public static Bitmap blur(Bitmap source, int radius) {
        return BlurUtils.blur(null, source, radius);
    }

    /** Gamma 1 + value / 100: a positive value lightens the midtones, black and white stay. */
    public static Bitmap gamma(Bitmap source, int value) {
        // Value 100 gives exponent 0.5, so level 64 becomes 255 * sqrt(64 / 255) = 128. Levels 0
        // and 255 map to themselves for any exponent.
        double exponent = 1 / (1 + value / 100.0);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = (int) Math.round(255 * Math.pow(i / 255.0, exponent));
        }
        return levels(source, table);
    }

    /** Adds value to each channel. */
    public static Bitmap brightness(Bitmap source, int value) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // Clamped per level, so a value of 40 sends every level from 215 up to 255.
            table[i] = ImageUtils.clampChannel(i + value);
        }
        return levels(source, table);
    }

    /** Multiplies each channel by 2 to the power value / 100 (value 100 is one stop brighter). */
    public static Bitmap exposure(Bitmap source, int value) {
        // Value 100 gives factor 2: level 100 becomes 200, and 200 becomes 400, then 255. Value
        // -100 halves every level.
        double factor = Math.pow(2, value / 100.0);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = ImageUtils.clampChannel((int) Math.round(i * factor));
        }
        return levels(source, table);
    }

    /** Scales the alpha of each pixel by alpha / 255: 255 keeps it, 0 makes the picture clear. */
    public static Bitmap opacity(Bitmap source, final int alpha) {
        return apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                // >>> reads the alpha byte as unsigned; an alpha of 128 on an opaque pixel gives
                // 255 * 128 / 255 = 128.
                return (((rgb >>> 24) * alpha / 255) << 24) | (rgb & 0xFFFFFF);
            }
        });
    }

    /**
     * Shifts hue by hue degrees and adds saturation and brightness (0..1 scale) to each pixel's
     * HSV (AdjustHsbFilter).
     */
    public static Bitmap adjust(Bitmap source, final float hue, float saturation, float brightness) {
        AdjustHsbFilter filter = new AdjustHsbFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                // The hue turn works on the base filter's output, after the saturation and
                // brightness shifts set below.
                int adjusted = super.filterPixel(x, y, rgb);
                // A hue of 0 skips the extra HSV round trip.
                if (hue == 0) {
                    return adjusted;
                }
                Color.RGBToHSV((adjusted >> 16) & 0xFF, (adjusted >> 8) & 0xFF, adjusted & 0xFF, hsv);
                // The double modulo wraps in both directions: 10 turned by -30 gives -20, then
                // 340.
                hsv[0] = ((hsv[0] + hue) % 360 + 360) % 360;
                // HSVToColor returns an opaque colour, so the alpha is put back from the filtered
                // pixel.
                return (adjusted & 0xFF000000) | (Color.HSVToColor(hsv) & 0xFFFFFF);
            }
        };
        // Set after construction but before apply, so both are in place before any pixel is
        // filtered.
        filter.saturationShift = saturation;
        filter.brightnessShift = brightness;
        return apply(source, filter);
    }

    /** Adds red, green and blue (in levels, -255..255) to the matching channels. */
    public static Bitmap colorBalance(Bitmap source, int red, int green, int blue) {
        int[][] tables = new int[3][256];
        int[] shifts = {red, green, blue};
        for (int c = 0; c < 3; c++) {
            for (int i = 0; i < 256; i++) {
                // For example, red +25 maps 240 to 255 and 0 to 25; blue -20 maps 10 to 0.
                tables[c][i] = ImageUtils.clampChannel(i + shifts[c]);
            }
        }
        return levels(source, tables[0], tables[1], tables[2]);
    }

    /**
     * Replaces each pixel by a colour on the gradient dark - mid - light at the place of its
     * luminance; the pixel keeps its own alpha, whatever the colours' alpha bytes hold.
     */
    public static Bitmap gradientMap(Bitmap source, final int dark, final int mid, final int light) {
        return apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                int grey = luminance(rgb);
                // Levels 0..127 run from dark to mid and 128..255 from mid to light, each half
                // hitting its end colours exactly. Levels 127 and 128 both give mid, and 255 gives
                // light.
                int color = grey < 128 ? ImageUtils.lerpColor(grey / 127f, dark, mid)
                        : ImageUtils.lerpColor((grey - 128) / 127f, mid, light);
                return (rgb & 0xFF000000) | (color & 0xFFFFFF);
            }
        });
    }

    /**
     * Lays a colour over the picture at percent strength: top at the first row, bottom at the
     * last and a blend of them between. The colour's own alpha scales the strength, so a colour
     * whose alpha byte is 0 leaves the picture as it is.
     */
    public static Bitmap colorOverlay(Bitmap source, final int top, final int bottom, final int percent) {
        // max(1, ...) keeps a one-row bitmap from dividing by zero. Otherwise y / lastRow runs
        // from 0 at the top row to 1 at the last.
        final int lastRow = Math.max(1, source.getHeight() - 1);
        return apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                int color = ImageUtils.lerpColor((float) y / lastRow, top, bottom);
                // Percent 20 with an opaque colour gives 0.2; the same colour at alpha 128 gives
                // about 0.1.
                float strength = percent / 100f * (color >>> 24) / 255f;
                return (rgb & 0xFF000000) | (ImageUtils.lerpColor(strength, rgb, color) & 0xFFFFFF);
            }
        });
    }

    /**
     * A tone curve over t = level / 255: midtones levels added at mid-grey (falling to none at
     * black and white), the black point raised by the fraction blacks of the range, and the white
     * point lowered by whites levels.
     */
    public static Bitmap toneCurve(Bitmap source, int midtones, float blacks, int whites) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            float t = i / 255f;
            // 4t(1 - t) is 0 at both ends and 1 at t = 0.5, so midtones 12 lifts level 128 to
            // about 140.
            float v = i + midtones * 4 * t * (1 - t);
            // With blacks 0.03 and whites 0, 140 becomes 140 * 0.97 + 7.65 = 143.45, stored as
            // 143. Level 0 becomes 8, and 255 stays 255.
            v = v * (1 - blacks) + 255 * blacks - whites * t;
            table[i] = ImageUtils.clampChannel(Math.round(v));
        }
        return levels(source, table);
    }

    /** Moves each channel towards level by the fraction amount, a washed-out look. */
    public static Bitmap fade(Bitmap source, int level, float amount) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // With level 92 and amount 0.12, 255 becomes 235 and 0 becomes 11, squeezing the range
            // towards 92.
            table[i] = ImageUtils.clampChannel(Math.round(i + (level - i) * amount));
        }
        return levels(source, table);
    }
}
