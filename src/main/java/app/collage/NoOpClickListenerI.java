/*
 * A click listener whose constructor ignores its owner argument and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

public class NoOpClickListenerI implements View.OnClickListener  {
   public NoOpClickListenerI(CollageEditorActivity4 owner) {
   }
   @Override
   public void onClick(View v) { }
}
