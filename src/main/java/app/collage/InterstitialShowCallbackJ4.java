/*
 * Holds an ExtraInterstitialAdLoader. a and b null the interstitialAd of that loader's owner and
 * log a dismissal or failure message. c only logs that the ad was shown.
 */
package app.collage;

import android.util.Log;

public class InterstitialShowCallbackJ4 extends h2.j_2 {
    public final ExtraInterstitialAdLoader owner;

    @Override
    public void a() {
        this.owner.owner.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(h2.a_2 adEvent) {
        this.owner.owner.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    public InterstitialShowCallbackJ4(ExtraInterstitialAdLoader extraInterstitialAdLoader) {
        this.owner = extraInterstitialAdLoader;
    }
}
