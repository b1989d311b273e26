/*
 * Wraps another TransformationMethod. getTransformation applies the wrapped method first and then
 * passes its result through d_2.a().process once loading has succeeded, while focus changes are
 * only forwarded.
 */
package app.emojicompat;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.d_2;

/**
 * Shows a TextView's text as the method it wraps shows it, then through the emoji replacer once
 * the replacer has loaded.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod originalMethod;

    public EmojiTransformationMethod(TransformationMethod originalMethod) {
        this.originalMethod = originalMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null wrapped method is allowed; the source is then used as given.
        if (originalMethod != null) {
            source = originalMethod.getTransformation(source, view);
        }
        // Runs after the wrapped method so that processing sees the text as it will be displayed;
        // a null result is returned as null.
        if (source != null && d_2.a().b() == d_2.LOAD_STATE_SUCCEEDED) {
            return d_2.a().process(source, 0, source.length());
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        if (originalMethod != null) {
            originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
