// Stand-in for the ad SDK: it never serves an ad.
package k3;

/** Ad request. */
public class an {
    /**
     * The builder and its test device ids are dropped.
     */
    public an(zm builder) {
    }
}
