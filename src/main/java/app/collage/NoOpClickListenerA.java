package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.PhotoCollageActivity;

/**
 * Click handler that does nothing. The owner argument is not kept.
 */
public class NoOpClickListenerA implements View.OnClickListener {
   public NoOpClickListenerA(PhotoCollageActivity owner) {
   }
   @Override
   public void onClick(View v) { }
}
