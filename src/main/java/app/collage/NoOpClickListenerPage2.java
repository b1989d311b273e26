/*
 * Click handler whose constructor ignores the activity it is given and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class NoOpClickListenerPage2 implements View.OnClickListener {

    public NoOpClickListenerPage2(CollageEditorActivity editor) {
    }

    @Override
    public void onClick(View v) {
    }
}
