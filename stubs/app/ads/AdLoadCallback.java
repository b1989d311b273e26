// Stand-in for the ad SDK: it never serves an ad.
package app.ads;

/** Load callback of an InterstitialAd. */
public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
