// Stand-in for the ad SDK: it never serves an ad.
package h2;

/** Listener of a native ad loader. */
public abstract class b_2 {
    /** Called when the load fails. */
    public void c(k_2 error) {
    }
}
