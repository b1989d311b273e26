package photo.effect;

public abstract class PixelFilter {

	public int height;
	public int width;

	/**
	 * Applies filterPixel to every pixel, line by line.
	 * 
	 * @param pix the image's pixels, row by row
	 * @param width the image width
	 * @param height the image height
	 * @return the filtered pixels
	 */
	public int[] applyFilter(int[] pix, int width, int height) {
		// save image width and height
		this.width = width;
		this.height = height;

		int rgb;
		int lineSx = 0;
		int lineDx = 0;
		// Rows are packed with stride equal to width, so pix needs at least width * height
		// entries. The result is a new array and pix is left unchanged.
		int[] lineTemp = new int[this.width];
		int[] dpix = new int[width * height];
		// filter image line per line
		for (int y = 0; y < this.height; y++) {
			// buffer a whole line
			lineSx = this.width * y;
			for (int i = lineSx, j = 0; i < (this.width * y) + this.width; i++, j++) {
				lineTemp[j] = pix[i];
			}

			// process each pixel (runs after buffering so pixels to the right
			// are not modified yet)
			for (int x = 0; x < this.width; x++) {
				// filterPixel always receives the unfiltered value; lineTemp[x] is overwritten
				// only after the call returns.
				rgb = this.filterPixel(x, y, lineTemp[x]); // calls subclass'
															// method
				lineTemp[x] = rgb;
			}

			// place buffer to dpixels
			lineDx = this.width * y;
			for (int i = lineDx, j = 0; i < (this.width * y) + this.width; i++, j++) {
				dpix[i] = lineTemp[j];
			}

		}

		// return filtered pixels
		return dpix;
	}

	/**
	 * filterPixel processes a single pixel at the given coordinates. Returns
	 * the adjusted ARGB rgb integer. This method is implemented by a subclass
	 * of PixelFilter (called by its applyFilter method).
	 */
	public abstract int filterPixel(int x, int y, int rgb);
}
