// Stand-in for the ad SDK: it never serves an ad.
package p2;

/** Load callback of a p2.a_2 interstitial. */
public abstract class b_2 {
    /** The load failed. */
    public void a(h2.k_2 error) {
    }

    /** The load gave an ad. */
    public void b(Object ad) {
    }
}
