// Stand-in for the ad SDK: it never serves an ad.
package l2;

/** Listener of initialisation. */
public interface c_2 {
    void a(b_2 status);
}
