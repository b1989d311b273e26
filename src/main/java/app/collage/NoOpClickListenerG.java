/*
 * A click listener whose constructor ignores its owner argument and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class NoOpClickListenerG implements View.OnClickListener  {
   public NoOpClickListenerG(CollageEditorActivity2 owner) {
   }
   @Override
   public void onClick(View v) { }
}
