/*
 * An InputFilter that, once d_2.a().b() reports LOAD_STATE_SUCCEEDED, returns the inserted text
 * passed through d_2.a().process in place of the source.
 */
package app.emojicompat;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.d_2;

/**
 * Sends text on its way into a TextView through the emoji replacer, once the replacer has loaded.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (d_2.a().b() != d_2.LOAD_STATE_SUCCEEDED) {
            // null keeps the source as it is.
            return null;
        }
        // Only the inserted span source[start, end) is taken; typing one letter gives start 0 and
        // end 1, so the returned text replaces just that letter.
        CharSequence text = source.subSequence(start, end);
        return d_2.a().process(text, 0, text.length());
    }
}
