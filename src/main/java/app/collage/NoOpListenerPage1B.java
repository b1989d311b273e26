package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.PhotoCollageActivity;

/**
 * Takes the activity but keeps no reference to it. Clicks do nothing.
 */
public class NoOpListenerPage1B implements View.OnClickListener {

    public NoOpListenerPage1B(PhotoCollageActivity editor) {
    }

    @Override
    public void onClick(View v) {
    }
}
