// Stand-in for the ad SDK: it never serves an ad.
package p2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad; none is ever loaded. */
public abstract class a_2 {
    /** Loads an interstitial; the callback always hears of a failure. */
    public static void a(Context context, String adUnitId, h2.e_2 request, b_2 callback) {
        // Always fails with code 3, while the SDK requests an interstitial.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.a(new h2.k_2(3, "No ad: stand-in ad SDK", "stand-in")));
    }

    /** Sets the full screen callbacks. */
    public abstract void b(h2.j_2 callbacks);

    /** Shows the ad. */
    public abstract void d(Activity activity);
}
