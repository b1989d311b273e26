/*
 * Click handler whose constructor ignores the activity it is given and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class NoOpListenerPage1B implements View.OnClickListener {

    public NoOpListenerPage1B(CollageEditorActivity editor) {
    }

    @Override
    public void onClick(View v) {
    }
}
