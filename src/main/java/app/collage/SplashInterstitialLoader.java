/*
 * Load callback for the splash screen's interstitial. On success it stores the ad on the activity
 * and attaches an InterstitialCallback; on failure it clears that field.
 */
package app.collage;

import app.ads.AdError;
import app.ads.AdLoadCallback;
import app.ads.InterstitialAd;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.Activity_Splash;

public class SplashInterstitialLoader extends AdLoadCallback {

    public final Activity_Splash activity;

    public SplashInterstitialLoader(final Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Set before the next line, which calls through this field.
        activity.interstitialAd = (InterstitialAd) ad;
        activity.interstitialAd.setFullScreenCallback(new InterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        activity.interstitialAd = null;
    }
}
