/*
 * Attaches emoji support to an EditText through a delegate chosen in the constructor. The enabled
 * delegate adds an EmojiTextWatcher to the field and installs the shared EmojiEditableFactory. It
 * also wraps key listeners and input connections in emoji-aware versions without wrapping twice.
 * setEnabled changes the watcher's flag. When switching on, it stops waiting for the
 * initialization callback and reprocesses the current text.
 */
package app.emojicompat;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.d_2;

import util.Checks;

/**
 * Attaches emoji handling to an EditText. The expectReplacer flag is passed on to the text watcher.
 */
public final class EmojiEditTextHelper {

    /**
     * All wrapping calls from the EditText go through this delegate. The constructor always makes
     * it an EnabledEmojiEditTextDelegate.
     */
    public final EmojiEditTextDelegate delegate;

    public EmojiEditTextHelper(final EditText editText, boolean expectReplacer) {
        // A null editText throws here before any delegate exists. For either value of
        // expectReplacer, the enabled delegate is used.
        Checks.checkNotNull(editText, "editText cannot be null");
            delegate = new EnabledEmojiEditTextDelegate(editText,expectReplacer);
    }

    /**
     * The base methods throw a NullPointerException, because throw null does so, so every delegate
     * in use must override all three. EnabledEmojiEditTextDelegate does.
     */
    public static class EmojiEditTextDelegate {

        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            throw null;
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection,
                                                   EditorInfo outAttrs) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }

    public static class EnabledEmojiEditTextDelegate extends EmojiEditTextDelegate {

        public final EditText editText;

        public final EmojiTextWatcher watcher;

        /**
         * The watcher is created and registered before the editable factory is set. From then on,
         * the field both watches its edits and builds its text through the shared factory.
         */
        public EnabledEmojiEditTextDelegate(EditText editText, boolean expectReplacer) {
            this.editText = editText;

            watcher = new EmojiTextWatcher(editText, expectReplacer);

            editText.addTextChangedListener(watcher);
            // the shared editable factory is created once, on first use
            if (EmojiEditableFactory.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a factory.
                synchronized (EmojiEditableFactory.instanceLock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Calling with the current state does nothing, so repeated calls leave the
            // initialization callback and the text untouched.
            if (watcher.enabled != enabled) {
                if (watcher.initCallback != null) {
                    // stop waiting for the emoji initialization callback
                    d_2 compat = d_2.a();
                    d_2.e_2 callback = watcher.initCallback;
                    Checks.checkNotNull(callback, "initCallback cannot be null");
                    // The callback is removed from compat.b while the write lock on compat.a is
                    // held, and the finally block releases the lock even if remove throws.
                    compat.a.writeLock().lock();
                    try {
                        compat.b.remove(callback);
                    } finally {
                        compat.a.writeLock().unlock();
                    }
                }
                // The flag is stored before processing so the watcher sees the new state. Only a
                // change to true reprocesses the existing text with d_2.a().b().
                watcher.enabled = enabled;
                if (enabled) {
                    EmojiTextWatcher.processText(watcher.editText, d_2.a().b());
                }
            }
        }

        @Override
        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            // An existing EmojiKeyListener is returned as is to avoid nesting wrappers, and null
            // stays null. Any other listener gets wrapped once.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else {
                return new EmojiKeyListener(keyListener);
            }
        }

        @Override
        public InputConnection wrapInputConnection(final InputConnection inputConnection,
                                            final EditorInfo outAttrs) {
            // An existing EmojiInputConnection is returned unchanged. Any other connection, with
            // outAttrs, is wrapped for this editText.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, outAttrs);
            }
        }
    }
}
