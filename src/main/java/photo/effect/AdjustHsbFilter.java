package photo.effect;

import android.graphics.Color;

public class AdjustHsbFilter extends PixelFilter {

	/**
	 * Reused on every call, so one instance must not filter on two threads at once.
	 */
	public float[] hsv = new float[3];

	public float saturationShift = 0.0f;
	public float brightnessShift = 0.0f;
	@Override
	public int filterPixel(int x, int y, int rgb) {
		// get original rgb and mask for alpha bits
		int alpha = rgb & 0xFF000000; // keep alpha bits

		// convert rgb to hsv
		int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
		// RGBToHSV gives saturation and value in 0..1, which is the range the shifts below are
		// clamped to.
		Color.RGBToHSV(r, g, b, hsv);

		while (hsv[0] < 0)
			hsv[0] += 2 * Math.PI; // keep hue non-negative

		hsv[1] += saturationShift;
		if (hsv[1] < 0) {
			hsv[1] = 0;
		} else if (hsv[1] > 1) {
			hsv[1] = 1;
		}

		hsv[2] += brightnessShift;
		if (hsv[2] < 0) {
			hsv[2] = 0;
		} else if (hsv[2] > 1) {
			hsv[2] = 1;
		}

		// convert back to rgb and return
		return alpha | (Color.HSVToColor(hsv) & 0xFFFFFF);
	}

	@Override
	public String toString() {
		return "Colors/Adjust HSB...";
	}
}
