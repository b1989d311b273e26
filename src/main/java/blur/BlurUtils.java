/*
 * Separable box blur on an ARGB pixel array. The pixels are copied out, blurred along rows into a
 * second array and along columns back into the first, then written to a new ARGB_8888 bitmap,
 * leaving the source untouched.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap.
 */
public class BlurUtils {

    /**
     * A copy of source blurred with the given radius in pixels (a horizontal then a vertical box
     * blur, each averaging 2 * radius + 1 pixels); radius 0 gives an unblurred copy.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius of zero or less skips both passes.
        if (radius > 0) {
            int[] pass = new int[pixels.length];
            // Rows use step 1 and lineStep width; the column pass swaps them, so the same loop
            // serves both directions.
            boxBlur(pixels, pass, width, height, radius, 1, width);
            boxBlur(pass, pixels, height, width, radius, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours along lines of the given length: step is the
     * distance between neighbours of a line and lineStep the distance between lines.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                // The window is clipped at the edges: radius 2 at i 0 averages items 0 to 2, so n
                // is 3.
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                for (int j = from; j <= to; j++) {
                    int c = in[start + j * step];
                    // An unsigned shift keeps alpha from coming out negative for colours with the
                    // top bit set.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                // Integer division truncates each channel's average before the channels are packed
                // back together.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
