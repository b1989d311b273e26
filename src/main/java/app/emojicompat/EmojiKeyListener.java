/*
 * A KeyListener that forwards every call to the listener given at construction and returns its
 * result unchanged. The wrapped listener alone decides whether a key was handled and which input
 * type the field reports.
 */
package app.emojicompat;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * The key listener of an emoji EditText: hands every key on to the listener it wraps.
 */
public final class EmojiKeyListener implements KeyListener {
    /**
     * Must not be null, because every method dereferences it without a check.
     */
    public final KeyListener keyListener;

    public EmojiKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return keyListener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return keyListener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return keyListener.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        keyListener.clearMetaKeyState(view, content, states);
    }
}
