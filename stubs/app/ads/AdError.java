// Stand-in for the ad SDK: it never serves an ad.
package app.ads;

/** Error given when an ad fails to load. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
