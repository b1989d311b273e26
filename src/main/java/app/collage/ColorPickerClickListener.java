/*
 * Recolors or replaces the collage image when a background option is clicked. The clicked view's
 * index is looked up in GlobalApps.backgroundResIds. The entry equal to R.drawable.text_font_12
 * opens a color picker and tints the current image. Any other entry becomes the activity's
 * background resource, which is turned into a mask. Both paths pass the bitmap through
 * activity.addShadow before handing it to collageView.setImages.
 */
package app.collage;

import colorpicker.ColorPickerDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageView;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * The clicked view's id is used as an index into GlobalApps.backgroundResIds. Every view using this
 * listener needs an id within that array's bounds.
 */
public class ColorPickerClickListener implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public ColorPickerClickListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text_font_12 entry returns early after showing the dialog, so backgroundRes stays
        // unchanged for that option.
        if (GlobalApps.backgroundResIds[view.getId()] == R.drawable.text_font_12) {
            // The picker starts at Color.RED. onCancel leaves the image untouched.
            new ColorPickerDialog(this.activity, Color.RED, true, new ColorPickerDialog.ColorPickedListener() {
                @Override
                public void onCancel(ColorPickerDialog colorPickerDialog) {
                }

                @Override
                public void onColorPicked(ColorPickerDialog colorPickerDialog, int color) {
                    CollageView collageView = activity.collageView;
                    Bitmap image = collageView.getImage();
                    // The tinted copy matches the current image's size, so a 400x300 image gives
                    // 120000 entries in each pixel array.
                    Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
                    Bitmap colored = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    new Canvas(colored).drawColor(color);
                    int pixelCount = rect.width() * rect.height();
                    int[] imagePixels = new int[pixelCount];
                    int[] coloredPixels = new int[pixelCount];
                    image.getPixels(imagePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    colored.getPixels(coloredPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    // Keep the source image's transparent pixels transparent in the colored copy
                    int i = 0;
                    while (i < pixelCount) {
                        int pixel = imagePixels[i];
                        // Only a fully zero ARGB pixel is copied. A pixel with alpha 0 but nonzero
                        // RGB, such as 0x00FFFFFF, still gets the picked color.
                        if (pixel == 0) {
                            coloredPixels[i] = pixel;
                        }
                        i++;
                    }
                    colored.setPixels(coloredPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    Bitmap result = activity.addShadow(colored);
                    collageView.setImages(result);
                }
            }).dialog.show();
            return;
        }
        // This is stored before buildMask runs because the drawable is read back from
        // activity.backgroundRes.
        this.activity.backgroundRes = GlobalApps.backgroundResIds[view.getId()];
        CollageView collageView = this.activity.collageView;
        // The cast requires the resource to be a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap mask = this.activity.buildMask((BitmapDrawable) this.activity.getResources().getDrawable(this.activity.backgroundRes));
        Bitmap shadowed = this.activity.addShadow(mask);
        collageView.setImages(shadowed);
    }
}
