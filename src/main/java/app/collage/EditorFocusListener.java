/*
 * Hides the soft keyboard when a watched view loses focus in CollageEditorActivity.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class EditorFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity activity;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The window token comes from activity.textInput, not from the view that lost focus.
        // Gaining focus does nothing. Flag 0 hides the keyboard unconditionally.
        if (!hasFocus) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        }
    }

    public EditorFocusListener(CollageEditorActivity activity) {
        this.activity = activity;
    }
}
