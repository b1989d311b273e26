/*
 * Hides the soft keyboard when a watched view loses focus, using CollageEditorActivity's text
 * input.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class SecondEditorFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity activity;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The token is taken from activity.textInput rather than the view passed in. Focus gain is
        // ignored.
        if (!hasFocus) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        }
    }

    public SecondEditorFocusListener(CollageEditorActivity activity) {
        this.activity = activity;
    }
}
