/*
 * Implements TextWatcher with all three callbacks empty, so attaching it never changes or reacts
 * to the field's text.
 */
package app.collage;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher of an editor's text field. Typing changes nothing else: the text is read when it is
 * done (imageViewDone, or the text dialog's done tab).
 */
public class TextWatcherAdapter implements TextWatcher {
    public final Activity editor;

    public TextWatcherAdapter(Activity editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
