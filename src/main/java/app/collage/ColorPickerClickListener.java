package app.collage;

import colorpicker.ColorPickerDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    public ColorPickerClickListener(CollageEditorActivity photoCollageActivity) {
        this.activity = photoCollageActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the text_font_12 entry opens a color picker; every other entry is applied as a
        // texture mask.
        if (GlobalApps.backgroundResIds[view.getId()] == R.drawable.text_font_12) {
            new ColorPickerDialog(this.activity, -65536, true, new ColorPickerDialog.ColorPickedListener() {
                @Override
                public void onCancel(ColorPickerDialog colorPickerDialog) {
                }

                @Override
                public void onColorPicked(ColorPickerDialog colorPickerDialog, int i) {
                    CollageEditorActivity photoCollageActivity = ColorPickerClickListener.this.activity;
                    CollageView editorImageView = photoCollageActivity.collageView;
                    int i2 = i;
                    Bitmap image = editorImageView.getImage();
                    int width = image.getWidth();
                    Rect rect = new Rect(0, 0, width, image.getHeight());
                    Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap).drawColor(i2);
                    int width2 = rect.width();
                    // This is the pixel count, not the height: a 100 x 50 image gives 5000 entries
                    // per buffer.
                    int height = width2 * rect.height();
                    int[] iArr = new int[height];
                    int[] iArr2 = new int[height];
                    image.getPixels(iArr, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    createBitmap.getPixels(iArr2, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    // Keep the source image's transparent pixels transparent in the colored copy
                    int i4 = 0;
                    while (i4 < height) {
                        int n = iArr[i4];
                        int n2 = n;
                        // Only the exact value 0 matches. A pixel with zero alpha but nonzero
                        // color, or with partial alpha, takes the full chosen color.
                        if (n2 == 0) {
                            iArr2[i4] = n2;
                        }
                        i4++;
                    }
                    createBitmap.setPixels(iArr2, 0, rect.width(), 0, 0, rect.width(), rect.height());
                    Bitmap result = photoCollageActivity.addShadow(createBitmap);
                    editorImageView.setImages(result);
                }
            }).dialog.show();
            return;
        }
        CollageEditorActivity photoCollageActivity = this.activity;
        // The id is stored on the activity before the mask is built from it.
        photoCollageActivity.backgroundRes = GlobalApps.backgroundResIds[view.getId()];
        CollageEditorActivity photoCollageActivity2 = this.activity;
        CollageView editorImageView = photoCollageActivity2.collageView;
        int i = photoCollageActivity2.backgroundRes;
        Bitmap mask = photoCollageActivity2.buildMask((BitmapDrawable) photoCollageActivity2.getResources().getDrawable(i));
        Bitmap shadowed = photoCollageActivity2.addShadow(mask);
        editorImageView.setImages(shadowed);
    }
}
