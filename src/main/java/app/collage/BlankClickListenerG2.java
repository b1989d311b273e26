/*
 * Click listener taking a CollageEditorActivity2 at construction; its onClick performs no action.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class BlankClickListenerG2 implements View.OnClickListener {
    public BlankClickListenerG2(CollageEditorActivity2 activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
