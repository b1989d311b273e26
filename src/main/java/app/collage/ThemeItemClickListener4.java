package app.collage;

import colorpicker.ColorPickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Click listener for a theme item selected from the right panel.
 */
public class ThemeItemClickListener4 implements View.OnClickListener {
	/** The owning activity cached here for access. */
	public final CollageEditorActivity4 activity;

	/**
	 * Construct with the owning activity, cached locally.
	 * @param activity The owning activity.
	 */
	public ThemeItemClickListener4(CollageEditorActivity4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The view id indexes GlobalApps.backgroundResIds, so every theme item id must be within
		// that array. Two entries are special: one opens the color picker and one picks a new
		// image. Any other entry is decoded as the background.
		if (GlobalApps.backgroundResIds[v.getId()] == R.drawable.colortheme) {
			new ColorPickerDialog(activity,
					Color.RED, true, new ColorPickerDialog.ColorPickedListener() {
				@Override
				public void onCancel(ColorPickerDialog reference) {
				}

				@Override
				public void onColorPicked(ColorPickerDialog reference, int color) {
					// A square bitmap, imgSize on each side, is filled with the picked color. It
					// replaces both the background and the current bitmap before maskBackground and
					// addShadow.
					int imgSize = GlobalApps.imageSize;
					GlobalApps.backgroundBitmap = Bitmap.createBitmap(imgSize,
							imgSize, Bitmap.Config.ARGB_8888);
					new Canvas(GlobalApps.backgroundBitmap).drawColor(color);
					GlobalApps.currentBitmap = GlobalApps.backgroundBitmap;
					activity.collageView.setImages(
							activity.addShadow(
									activity.maskBackground(
											new BitmapDrawable(activity.getResources(), GlobalApps.backgroundBitmap))));
				}
			}).dialog.show();
		} else if (GlobalApps.backgroundResIds[v.getId()] == R.drawable.changebackground) {
			// The blur progress is set to 0 before the image picker opens.
			activity.blurSeek.setProgress(0);
			GlobalApps.pickImage(300, activity);
		} else {
			activity.blurRadius = 0;
			activity.blurSeek.setProgress(0);
			activity.backgroundRes = GlobalApps.backgroundResIds[v.getId()];
			// The current and background bitmaps both point to the same decoded resource bitmap.
			GlobalApps.currentBitmap = GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(
					activity.getResources(), activity.backgroundRes);
			activity.collageView.setImages(
					activity.addShadow(activity.maskBackground(
							new BitmapDrawable(activity.getResources(), GlobalApps.backgroundBitmap))));
		}
	}
}
