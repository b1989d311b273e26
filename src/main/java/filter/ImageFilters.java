/*
 * Whole-image filters. sharpen reads each pixel's neighbours directly, and the per-level filters
 * fill 256-entry tables for BitmapEffects.levels. The presets chain BitmapEffects rules, each
 * step's output feeding the next, and vignette darkens pixels by distance through a per-pixel
 * filter.
 */
package filter;

import android.graphics.Bitmap;

import photo.effect.BitmapEffects;
import photo.effect.ImageUtils;
import photo.effect.PixelFilter;

/**
 * Filters over whole pixels and neighbourhoods, and the preset looks made of BitmapEffects' rules.
 * Each returns a new bitmap and leaves its source unchanged.
 */
public class ImageFilters {

    /** Each channel plus four times itself minus its four neighbours (edges repeat). */
    public static Bitmap sharpen(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = ImageUtils.getPixels(source);
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = in[y * width + x];
                // Neighbours past the edge are replaced by the edge pixel itself, which keeps
                // every index inside the array.
                int[] around = {in[y * width + Math.max(0, x - 1)], in[y * width + Math.min(width - 1, x + 1)],
                        in[Math.max(0, y - 1) * width + x], in[Math.min(height - 1, y + 1) * width + x]};
                int[] sum = new int[3];
                for (int shift = 16, k = 0; k < 3; shift -= 8, k++) {
                    // For one channel, 100 with neighbours 90, 90, 110 and 110 gives 500 - 400 =
                    // 100, so flat areas stay as they are. A 200 among 100s gives 600, which pack
                    // clamps to 255.
                    sum[k] = 5 * ((c >> shift) & 0xFF);
                    for (int n : around) {
                        sum[k] -= (n >> shift) & 0xFF;
                    }
                }
                out[y * width + x] = BitmapEffects.pack(c, sum[0], sum[1], sum[2]);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /** Rounds each channel to the nearest of levels evenly spaced levels from 0 to 255. */
    public static Bitmap posterize(Bitmap source, int levels) {
        // With levels = 4, steps = 3: level 100 maps to round(1.18) = 1 and then to 85, so the
        // outputs are 0, 85, 170 and 255.
        int steps = levels - 1;
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = Math.round(Math.round(i * steps / 255f) * 255f / steps);
        }
        return BitmapEffects.levels(source, table);
    }

    /** The negative: each channel becomes 255 minus itself. */
    public static Bitmap invert(Bitmap source) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = 255 - i;
        }
        return BitmapEffects.levels(source, table);
    }

    /** Makes the picture percent percent more transparent. */
    public static Bitmap applyAlpha(Bitmap source, int percent) {
        // Percent 30 gives 255 * 70 / 100 = 178 in integer arithmetic, so about 70% of each
        // pixel's alpha is kept; percent 100 gives 0.
        return BitmapEffects.opacity(source, 255 * (100 - percent) / 100);
    }

    /** Red half as strong again. */
    public static Bitmap boostRed(Bitmap source) {
        int[] same = new int[256];
        int[] red = new int[256];
        for (int i = 0; i < 256; i++) {
            same[i] = i;
            // Level 200 becomes 300 and is clamped to 255.
            red[i] = ImageUtils.clampChannel(i * 3 / 2);
        }
        return BitmapEffects.levels(source, red, same, same);
    }

    /** Warm, faded and slightly muted, with edges darkened. */
    public static Bitmap earlyBird(Bitmap source) {
        // Runs innermost first: saturation -25, then red +25, green +10 and blue -20, then a 12%
        // pull towards level 92, then the vignette.
        return vignette(BitmapEffects.fade(BitmapEffects.colorBalance(
                BitmapEffects.saturation(source, -25), 25, 10, -20), 92, 0.12f));
    }

    /** Cross-processed: lifted contrast, warm highlights over cool shadows. */
    public static Bitmap dxEffect14(Bitmap source) {
        // Both overlay colours have alpha byte FF, so the full 20 percent applies, blending from
        // the first colour at the top row to the second at the bottom.
        return BitmapEffects.colorOverlay(BitmapEffects.toneCurve(
                BitmapEffects.contrast(source, 25), 12, 0.03f, 0), 0xFF2E6BB5, 0xFFE8A33C, 20);
    }

    /** Cold black and white with hard contrast and edges darkened. */
    public static Bitmap dxEffect22(Bitmap source) {
        return vignette(BitmapEffects.colorBalance(
                BitmapEffects.contrast(BitmapEffects.grayscale(source), 35), -8, 0, 12));
    }

    /** Darkens each pixel by up to 40% with its distance from the centre. */
    static Bitmap vignette(Bitmap source) {
        final float cx = (source.getWidth() - 1) / 2f;
        final float cy = (source.getHeight() - 1) / 2f;
        // far is the squared distance from the centre to a corner, so keep falls from 1 at the
        // centre to 0.6 at the corners. max(1, ...) keeps a 1x1 bitmap from dividing by zero.
        final float far = Math.max(1, cx * cx + cy * cy);
        return BitmapEffects.apply(source, new PixelFilter() {
            @Override
            public int filterPixel(int x, int y, int rgb) {
                // In a 101x101 bitmap, cx = 50 and far = 5000. Pixel (0, 50) lies 2500 away
                // squared, so keep = 1 - 0.4 * 0.5 = 0.8.
                float keep = 1 - 0.4f * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / far;
                return BitmapEffects.pack(rgb, (int) (((rgb >> 16) & 0xFF) * keep),
                        (int) (((rgb >> 8) & 0xFF) * keep), (int) ((rgb & 0xFF) * keep));
            }
        });
    }
}
