/*
 * Deletes the image at ImageDetailActivity.imagePath after confirmation, then closes the detail
 * screen.
 */
package app.collage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.ImageDetailActivity;

public class DeleteCreationClickListener implements View.OnClickListener {
    public final ImageDetailActivity activity;
    public final Dialog dialog;

    public DeleteCreationClickListener(ImageDetailActivity imageDetailActivity, Dialog dialog) {
        this.activity = imageDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it closes even when no file exists.
        this.dialog.dismiss();
        // Only a regular file is deleted. A missing path or a directory skips straight to finish.
        if (new File(ImageDetailActivity.imagePath).isFile()) {
            new File(ImageDetailActivity.imagePath).delete();
            // The media scanner broadcast for the same URI lets the gallery update its entry for
            // the removed file.
            this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ImageDetailActivity.imagePath))));
            Toast.makeText(this.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
        }
        // The activity finishes in every case.
        this.activity.finish();
    }
}
