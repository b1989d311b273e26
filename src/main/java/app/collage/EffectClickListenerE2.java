/*
 * Click listener whose onClick does nothing; its constructor takes a CollageEditorActivity2 but
 * keeps no reference.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class EffectClickListenerE2 implements View.OnClickListener {
    public EffectClickListenerE2(CollageEditorActivity2 activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
