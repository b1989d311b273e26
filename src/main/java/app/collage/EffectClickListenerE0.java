/*
 * Click listener whose onClick does nothing; its constructor takes a CollageEditorActivity but
 * keeps no reference.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class EffectClickListenerE0 implements View.OnClickListener {
    public EffectClickListenerE0(CollageEditorActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
