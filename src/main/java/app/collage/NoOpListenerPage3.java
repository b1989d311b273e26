/*
 * Click handler whose constructor ignores the activity it is given and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class NoOpListenerPage3 implements View.OnClickListener {

    public NoOpListenerPage3(CollageEditorActivity2 editor) {
    }

    @Override
    public void onClick(View v) {
    }
}
