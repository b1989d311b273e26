package photo.effect;

/**
 * Adjust color levels (gain and contrast). Works on the intensities
 * corresponding to the RGB channels, not HSB/HSV brightness or saturation.
 */
public class ContrastFilter extends PixelFilter {

	public boolean initialized = false;
	public float gain = 1.0f;
	public float contrast = 1.0f;

	// arrays of precalculated color table values
	public int[] redTable;
	public int[] greenTable;
	public int[] blueTable;

	/**
	 * The tables are built only on the first call; changing gain or contrast afterwards does not
	 * rebuild them.
	 */
	public int[] applyFilter(int[] rgb, int width, int height) {
		// on first use, build one color table and share it between all
		// three channels
		if (!initialized) {
			initialized = true;
			int[] all = new int[256];
			for (int i = 0; i < 256; i++) {
				// Scales the level by gain, then stretches it around mid-gray by contrast. E.g. i
				// 200, gain 1, contrast 2: (0.784 - 0.5) * 2 + 0.5 = 1.069, so 272, clamped to
				// 255.
				all[i] = ImageUtils
						.clampChannel((int) (255f * ((((i / 255f) * gain) - .5f) * contrast + .5f))); // apply
																										// operations
																										// to
																										// each
																										// color
																										// level
			}
			// All three tables are the same array, so writing into one changes all of them.
			redTable = all;
			greenTable = all;
			blueTable = all;
		}
		return super.applyFilter(rgb, width, height);
	}

	/**
	 * Depends on applyFilter having built the tables first; before that they are null.
	 */
	public int filterPixel(int x, int y, int rgb) {
		// get original rgb and mask for alpha bits
		int alpha = rgb & 0xFF000000; // keep alpha bits

		// apply color tables to RGB color
		return alpha | (redTable[(rgb >> 16) & 0xFF] << 16)
				| (greenTable[(rgb >> 8) & 0xFF] << 8)
				| blueTable[rgb & 0xFF];
	}

	public String toString() {
		return "Colors/Contrast...";
	}
}
