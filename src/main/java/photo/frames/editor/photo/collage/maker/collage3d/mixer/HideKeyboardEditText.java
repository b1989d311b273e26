/*
 * An EditText that gets back-key events in onKeyPreIme, before the input method handles them. On
 * the release of back, it hides the keyboard for its window, then leaves normal handling to the
 * superclass.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The text dialog's field: back while the keyboard is up hides the keyboard.
 */
public class HideKeyboardEditText extends EditText {

    public HideKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the ACTION_UP of back acts, so one press hides the keyboard once instead of on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
