package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.PhotoCollageActivity;

/**
 * Clicks do nothing, and the activity argument is not stored.
 */
public class EffectClickListenerE0 implements View.OnClickListener {
    public EffectClickListenerE0(PhotoCollageActivity photoCollageActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
