/*
 * A TextWatcher that acts only in onTextChanged: when it is enabled and the d_2 checks pass, it
 * passes the newly inserted range to d_2.a().process. processText is a static helper that passes a
 * whole field's text the same way once a caller reports the successful load state.
 */
package app.emojicompat;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.d_2;

/**
 * Sends the text typed into an EditText through the emoji replacer while enabled. expectReplacer
 * true expects the replacer to exist; false leaves the text alone until it does.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean expectReplacer;
    /**
     * Setting this to false stops all processing, whatever the load state.
     */
    public boolean enabled = true;
    /** A callback waiting for the replacer to load, or null. */
    public d_2.e_2 initCallback;

    public EmojiTextWatcher(EditText editText, boolean expectReplacer) {
        this.editText = editText;
        this.expectReplacer = expectReplacer;
    }

    /** Once the replacer has loaded, sends the whole text of the field through it. */
    public static void processText(EditText editText, int loadState) {
        if (loadState == d_2.LOAD_STATE_SUCCEEDED) {
            Editable text = editText.getEditableText();
            d_2.a().process(text, 0, text.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!enabled || (!expectReplacer && !d_2.c())) {
            return;
        }
        // Only what was typed or pasted in is sent; a deletion leaves nothing new to replace.
        if (before <= count && s instanceof Spannable && d_2.a().b() == d_2.LOAD_STATE_SUCCEEDED) {
            d_2.a().process(s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
