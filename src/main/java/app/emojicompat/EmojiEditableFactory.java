/*
 * Holds the single shared instance and the lock for creating it; volatile makes a stored instance
 * visible across threads.
 */
package app.emojicompat;

import android.text.Editable;

/**
 * Makes the editable text of the emoji EditTexts; one instance, made under instanceLock, serves
 * them all.
 */
public class EmojiEditableFactory extends Editable.Factory {
    public static final Object instanceLock = new Object();
    public static volatile EmojiEditableFactory instance;
}
