package app.collage;

import android.util.Log;

/**
 * Dismissal and failure both clear the interstitialAd field of the loader's owner; showing only logs.
 */
public class InterstitialShowCallbackI extends h2.j_2 {
    public final InterstitialAdLoader owner;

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

    public InterstitialShowCallbackI(InterstitialAdLoader interstitialAdLoader) {
        this.owner = interstitialAdLoader;
    }
}
