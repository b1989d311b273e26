package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.PhotoCollageActivity;

/**
 * Takes the activity but keeps no reference to it. Clicks do nothing.
 */
public class NoOpListenerPage1A implements View.OnClickListener {

    public NoOpListenerPage1A(PhotoCollageActivity editor) {
    }

    @Override
    public void onClick(View v) {
    }
}
