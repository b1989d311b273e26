/*
 * Switches the collage background on a theme item click, choosing the action by the resource id
 * stored in GlobalApps.backgroundResIds at the clicked view's id. A colortheme entry shows a color
 * picker and fills a new bitmap with the picked color. A changebackground entry zeroes the blur
 * seek bar and calls GlobalApps.pickImage with 300. Every other entry becomes defaultTexture and
 * is decoded, then, like the color path, stored in GlobalApps and handed through maskWithImage and
 * addShadow to collageView.setImages.
 */
package app.collage;

import colorpicker.ColorPickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Click listener for a theme item selected from the right panel.
 */
public class ThemeItemClickListener2 implements View.OnClickListener {
	/** Owning activity cached here for access. */
	public final CollageEditorActivity2 activity;

	/**
	 * Construct with the photo collage activity.
	 * @param activity The photo collage activity.
	 */
	public ThemeItemClickListener2(CollageEditorActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both checks index backgroundResIds by v.getId(), so each clicked view's id must be a
		// valid index into that array.
		if (GlobalApps.backgroundResIds[v.getId()] == R.drawable.colortheme) {
			new ColorPickerDialog(
					activity, Color.RED,
					true, new ColorPickerDialog.ColorPickedListener() {
				@Override
				public void onCancel(ColorPickerDialog reference) {}

				@Override
				public void onColorPicked(ColorPickerDialog reference, int color) {
					// Side length comes from the shared GlobalApps.imageSize; for 500 the bitmap
					// holds 250,000 pixels at four bytes each.
					int imgSize = GlobalApps.imageSize;
					GlobalApps.backgroundBitmap = Bitmap.createBitmap(imgSize,
									imgSize, Bitmap.Config.ARGB_8888);
					new Canvas(GlobalApps.backgroundBitmap).drawColor(color);
					GlobalApps.currentBitmap = GlobalApps.backgroundBitmap;
					activity.collageView.setImages(
							activity.addShadow(
									activity.maskWithImage(
											new BitmapDrawable(activity.getResources(),
													GlobalApps.backgroundBitmap))));
				}
			}).dialog.show();
		} else if (GlobalApps.backgroundResIds[v.getId()] == R.drawable.changebackground) {
			activity.blurSeekBar.setProgress(0);
			GlobalApps.pickImage(300, activity);
		} else {
			activity.blurLevel = 0;
			activity.blurSeekBar.setProgress(0);
			activity.defaultTexture = GlobalApps.backgroundResIds[v.getId()];
			// The chained assignment makes currentBitmap and backgroundBitmap refer to one decoded
			// bitmap; decodeResource gives null when the resource cannot be decoded.
			GlobalApps.currentBitmap = GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(
					activity.getResources(), activity.defaultTexture);
			activity.collageView.setImages(activity.addShadow(
							activity.maskWithImage(new BitmapDrawable(
									activity.getResources(), GlobalApps.backgroundBitmap))));
		}
	}
}
