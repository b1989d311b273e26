/*
 * An InputConnectionWrapper around the given connection with no overrides, so every call reaches
 * the wrapped connection unchanged.
 */
package app.emojicompat;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * The input connection of an emoji EditText: hands every call on to the connection it wraps.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo outAttrs) {
        // false makes the wrapper immutable, so setTarget throws instead of swapping in another
        // connection.
        super(inputConnection, false);
    }
}
