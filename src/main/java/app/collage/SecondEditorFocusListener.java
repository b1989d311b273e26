package app.collage;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

/**
 * Hides the soft keyboard when a view loses focus. CollageEditorActivity's textInput window token
 * is used, not the view passed in, and gaining focus does nothing.
 */
public class SecondEditorFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity activity;

    @Override
    public void onFocusChange(View view, boolean z) {
        if (!z) {
            CollageEditorActivity collageEditorActivity = this.activity;
            File file = CollageEditorActivity.rootDir;
            ((InputMethodManager) collageEditorActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        }
    }

    public SecondEditorFocusListener(CollageEditorActivity collageEditorActivity) {
        this.activity = collageEditorActivity;
    }
}
