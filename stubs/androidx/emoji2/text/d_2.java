// Stand-in for the emoji library's EmojiCompat (obfuscated as d_2): no emoji font can be had here,
// so its loading has always failed and it replaces no emoji.
package androidx.emoji2.text;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The emoji replacer: one instance, its load state, and the callbacks waiting for the load. */
public class d_2 {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    public static volatile d_2 instance;

    /** Guards the load state and the callbacks. */
    public final ReadWriteLock a = new ReentrantReadWriteLock();
    /** Callbacks waiting for the load to end. */
    public final Set<e_2> b = new HashSet<>();
    /**
     * Starts FAILED, so b() never reports loading or success, unlike EmojiCompat, whose load can
     * succeed.
     */
    public int loadState = LOAD_STATE_FAILED;

    /** The instance, made on first use. */
    public static d_2 a() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    /** Whether the instance has been made. */
    public static boolean c() {
        return instance != null;
    }

    /** The load state. */
    public int b() {
        a.readLock().lock();
        try {
            return loadState;
        } finally {
            a.readLock().unlock();
        }
    }

    /** Replaces the emoji in text[start, end) with their drawings; with no font, none is replaced. */
    public CharSequence process(CharSequence text, int start, int end) {
        // Returns the text untouched; EmojiCompat's process instead throws unless loading has
        // succeeded.
        return text;
    }

    /** Told when the load ends. */
    public abstract static class e_2 {
    }
}
