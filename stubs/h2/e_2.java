// Stand-in for the ad SDK: it never serves an ad.
package h2;

/** Interstitial ad request. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** Builder of the request. */
    public static class a_2 {
    }
}
