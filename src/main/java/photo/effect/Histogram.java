package photo.effect;

/**
 * An ARGB image histogram.
 */
public class Histogram {

	// counts[color][bin], where color = 0 (r), 1 (g), or 2 (b)
	public int[][] counts;

	// lowest non-zero and highest non-zero, for R, G, B, and RGB levels
	public int[] lows, highs;

	public int[] mins, maxs; // minimum and maximum level counts
	public float[] means; // mean pixel levels
	public int pixelCount;

	/**
	 * Reads from offset with stride entries between row starts, so pixels may be a sub-rectangle
	 * of a larger buffer. Alpha is never counted. If width or height is 0, pixelCount is 0 and
	 * every mean becomes NaN.
	 */
	public Histogram(int[] pixels, int width, int height, int offset, int stride) {
		counts = new int[3][256];
		lows = new int[4];
		highs = new int[4];
		mins = new int[3];
		maxs = new int[3];
		means = new float[3];
		pixelCount = width * height;

		// get color values and update bins
		int index = offset; // initial pixel index
		// After each row the index jumps by stride - width; e.g. width 4 and stride 6 skip 2
		// entries per row.
		for (int row = 0; row < height; row++) {

			// inner loop processes one row of pixels
			for (int col = 0; col < width; col++) {
				int rgb = pixels[index];
				++counts[0][(rgb >> 16) & 0xFF]; // count reds
				++counts[1][(rgb >> 8) & 0xFF]; // count greens
				++counts[2][rgb & 0xFF]; // count blues

				index++; // increment pixel index
			}
			// update index at end of each row
			index += (stride - width);
		}

		// get min and max histogram bin count for each color
		for (int color = 0; color < 3; color++) {
			// A channel with no counts at all keeps low and high at 0.
			for (int i = 0; i < 256; i++) {
				if (counts[color][i] > 0) {
					lows[color] = i;
					break;
				}
			}
			for (int i = 255; i >= 0; i--) {
				if (counts[color][i] > 0) {
					highs[color] = i;
					break;
				}
			}

			// get min and max count and mean value for this color
			mins[color] = Integer.MAX_VALUE;
			maxs[color] = 0;
			// Empty bins are included, so a min is 0 unless all 256 levels occur in that channel.
			for (int i = 0; i < 256; i++) {
				mins[color] = Math.min(mins[color], counts[color][i]);
				maxs[color] = Math.max(maxs[color], counts[color][i]);
				means[color] += (counts[color][i] * i);
			}
			// Sum of level times count over all pixels; e.g. one pixel at 0 and one at 255 give
			// 127.5.
			means[color] /= pixelCount;
		}

		// Index 3 spans all three channels: the lowest low and the highest high.
		lows[3] = Math.min(Math.min(lows[0], lows[1]), lows[2]);
		highs[3] = Math.max(Math.max(highs[0], highs[1]), highs[2]);
	}

}
