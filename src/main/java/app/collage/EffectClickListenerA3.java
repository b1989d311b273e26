/*
 * Click listener with an empty onClick; the CollageEditorActivity2 passed to its constructor is
 * not stored anywhere.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class EffectClickListenerA3 implements View.OnClickListener {
    public EffectClickListenerA3(CollageEditorActivity2 collageEditorActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
