/*
 * Click listener that dismisses the dialog it was given; the ImageDetailActivity argument is not
 * kept.
 */
package app.collage;

import android.app.Dialog;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.ImageDetailActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(ImageDetailActivity imageDetailActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
