/*
 * Click listener taking a CollageEditorActivity at construction; its onClick performs no action.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class BlankClickListenerH4 implements View.OnClickListener {
    public BlankClickListenerH4(CollageEditorActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
