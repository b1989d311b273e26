// Stand-in for the ad SDK: it never serves an ad.
package k3;

/** Native ad options. */
public class dq {
    /**
     * Every option is discarded here.
     */
    public dq(int version, boolean returnUrlsForImages, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, sn videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
