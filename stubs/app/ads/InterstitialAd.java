// Stand-in for the ad SDK: it never serves an ad.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad; none is ever loaded. */
public abstract class InterstitialAd {
    /** Loads an interstitial; the callback always hears of a failure. */
    public static void load(Context context, String adUnitId, LoadParams params,
            AdLoadCallback callback) {
        // Unlike a real ad SDK, sends no request: a failure is always posted to the main looper.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new AdError("No ad: stand-in ad SDK")));
    }

    public abstract void setFullScreenCallback(FullScreenCallback callback);

    public abstract void show(Activity activity);
}
