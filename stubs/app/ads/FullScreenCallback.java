// Stand-in for the ad SDK: it never serves an ad.
package app.ads;

/** Callbacks of a full screen ad. */
public abstract class FullScreenCallback {
    public void onAdShown(AdEvent event) {
    }

    public void onAdDismissed() {
    }

    public void onAdClicked() {
    }
}
