/*
 * Click listener taking a CollageEditorActivity2 at construction; its onClick performs no action
 * at all.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class BlankClickListenerH3 implements View.OnClickListener {
    public BlankClickListenerH3(CollageEditorActivity2 collageEditorActivity2) {
    }

    @Override
    public void onClick(View view) {
    }
}
