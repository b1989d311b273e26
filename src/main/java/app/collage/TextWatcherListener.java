package app.collage;

import android.text.Editable;
import android.text.TextWatcher;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

/**
 * Watcher of CollageEditorActivity4's inline text field. Typing changes nothing else: the text is
 * read when it is done (imageViewDone).
 */
public class TextWatcherListener implements TextWatcher {
    public final CollageEditorActivity4 editor;

    public TextWatcherListener(CollageEditorActivity4 editor) {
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
