/*
 * Full-screen callback that clears the splash activity's stored interstitial once the ad is shown
 * or dismissed. It reaches the activity through the loader that created it.
 */
package app.collage;

import app.ads.AdEvent;
import app.ads.FullScreenCallback;

public class InterstitialCallback extends FullScreenCallback {

    public final SplashInterstitialLoader loader;

    public InterstitialCallback(SplashInterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShown(AdEvent adEvent) {
        loader.activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissed() {
        loader.activity.interstitialAd = null;
    }

    @Override
    public void onAdClicked() {
    }
}
