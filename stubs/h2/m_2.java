// Stand-in for the ad SDK: it never serves an ad.
package h2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the SDK. */
public class m_2 {
    private m_2() {
    }

    /** Initialises; the listener hears back on the main thread. */
    public static void a(Context context, l2.c_2 listener) {
        if (listener == null) {
            return;
        }
        // Posts an empty status at once, without initialising anything as the SDK does.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new l2.b_2()));
    }

    /** Sets the request configuration, which is ignored. */
    public static void b(o_2 config) {
    }
}
