package photo.effect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;

/*
Static helpers for pixel arrays, color math and saving bitmaps.
*/

public class ImageUtils {

	/**
	 * Clamps v to minLim..maxLim, then maps it linearly onto min..max. sqrt(pow(d, 2)) is the
	 * absolute value of d. E.g. v 128 mapped from 0..255 onto 0..100 gives about 50.2. Equal
	 * limits divide by zero.
	 */
	public static float scaleRange(int v, int min, int max, int minLim,
			int maxLim) {
		v = clamp(v, minLim, maxLim);

		return ((float) Math.sqrt(Math.pow(max - min, 2)))
				/ ((float) Math.sqrt(Math.pow(maxLim - minLim, 2))) * (v - minLim)
				+ min;
	}
	
	/** Clamp a color channel value to the range 0..255. */
	public static int clampChannel(int c) {

		return clamp(c, 0, 255);
	}

	/**
	 * lo must not exceed hi; if it does, hi is returned.
	 */
	public static int clamp(int n, int lo, int hi) {

		return Math.min(hi, Math.max(lo, n));
	}

	//
	public static int[] getPixels(Bitmap image) {
		// holds all the pixels of the image
		int[] pixels;

		// holds the width of the bitmap
		int width;

		// holds the height of the bitmap
		int height;

		// finding out the width of the bitmap
		width = image.getWidth();

		// finding out the height of the bitmap
		height = image.getHeight();

		// allocation memory to all the pixels of the bitmap
		pixels = new int[width * height];

		// set all the pixels of the bitmap to the array
		image.getPixels(pixels, 0, width, 0, 0, width, height);
		
		

		// returning the array of pixels
		return pixels;
	} // end of getPixels() method

	/**
	 * Linearly interpolate an integer value.
	 * 
	 * @param factor
	 *            the interpolation factor, 0.0..1.0
	 * @param v1
	 *            the low value
	 * @param v2
	 *            the high value
	 * @return the interpolated integer value
	 */
	public static int lerp(float factor, int v1, int v2) {
		// The cast truncates toward zero; e.g. factor 0.5 between 0 and 255 gives 127.
		return (int) (v1 + factor * (v2 - v1));
	}
	
	/**
	 * Linearly interpolate between two colors.
	 * 
	 * @param factor
	 *            the interpolation factor, 0.0..1.0
	 * @param c1
	 *            the low ARGB color
	 * @param c2
	 *            the high ARGB color
	 * @return the interpolated color
	 */
	public static int lerpColor(float factor, int c1, int c2) {
		// interpolate each component of the color separately
		int a = lerp(factor, (c1 >> 24) & 0xFF, (c2 >> 24) & 0xFF);
		// Each channel is masked to 0..255 before interpolating, so the sign bit of c1 or c2 does
		// not spread into other channels.
		int r = lerp(factor, (c1 >> 16) & 0xFF, (c2 >> 16) & 0xFF);
		int g = lerp(factor, (c1 >> 8) & 0xFF, (c2 >> 8) & 0xFF);
		int b = lerp(factor, c1 & 0xFF, c2 & 0xFF);

		// recombine the components
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	/**
	 * Writes the bitmap as fileName + ".png" under GlobalApps.storageDir, creating the folder if
	 * needed. Returns true only when every step succeeds; any exception is printed and gives
	 * false.
	 */
	public static boolean saveBitmap(Context context, Bitmap bitmap,
			String fileName) {
		String folderPath =GlobalApps.storageDir+ "/"; 
		
		File fileDir = new File(folderPath); 
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		 boolean created = false;

		   try {
		            ByteArrayOutputStream stream = new ByteArrayOutputStream();
		            Intent intent = new Intent(
		            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		            fileName = fileName + ".png";
		            File file = new File(folderPath, fileName);
		            intent.setData(Uri.fromFile(file));
		            file.createNewFile();
		                        
		           try (FileOutputStream out = new FileOutputStream(file)) {

		            // PNG is lossless, so the quality argument 100 is ignored.
		            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		            out.write(stream.toByteArray());
		           
		           }
		            context.sendBroadcast(intent);
		            created = true;
		        } catch (Exception e) {
		            e.printStackTrace();
		            //error in saving the file
		        }
		   
		   return created;
	}
	
}
