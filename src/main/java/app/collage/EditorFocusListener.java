package app.collage;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

/**
 * Hides the soft keyboard when a view loses focus.
 */
public class EditorFocusListener implements View.OnFocusChangeListener {
    public final CollageEditorActivity activity;

    @Override
    public void onFocusChange(View view, boolean z) {
        // Gaining focus does nothing. The keyboard is hidden through textInput's window token, not
        // through the view passed in.
        if (!z) {
            CollageEditorActivity photoCollageActivity = this.activity;
            File file = CollageEditorActivity.rootDir;
            ((InputMethodManager) photoCollageActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        }
    }

    public EditorFocusListener(CollageEditorActivity photoCollageActivity) {
        this.activity = photoCollageActivity;
    }
}
