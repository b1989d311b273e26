/*
 * Click listener with an empty onClick; the CollageEditorActivity passed to its constructor is not
 * stored anywhere.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class EffectClickListenerB4 implements View.OnClickListener {
    public EffectClickListenerB4(CollageEditorActivity collageEditorActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
