// Stand-in for the ad SDK: it never serves an ad.
package i2;

/** Load callback of an i2.c_2 interstitial. */
public abstract class d_2 {
    /** The load failed. */
    public void a(h2.k_2 error) {
    }

    /** The load gave an ad. */
    public void b(Object ad) {
    }
}
