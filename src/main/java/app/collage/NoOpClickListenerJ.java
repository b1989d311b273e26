/*
 * A click listener whose constructor ignores its owner argument and whose onClick does nothing.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class NoOpClickListenerJ implements View.OnClickListener {
   public NoOpClickListenerJ(CollageEditorActivity owner) {
   }
   @Override
   public void onClick(View v) { }
}
