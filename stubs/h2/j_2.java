// Stand-in for the ad SDK: it never serves an ad.
package h2;

/** Callbacks of a full screen ad. */
public abstract class j_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
