/*
 * A click listener whose constructor ignores its owner argument and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class NoOpClickListenerC implements View.OnClickListener {
   public NoOpClickListenerC(CollageEditorActivity2 owner) {
   }
   @Override
   public void onClick(View v) { }
}
