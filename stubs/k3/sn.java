// Stand-in for the ad SDK: it never serves an ad.
package k3;

/** Video options carried in native ad options. */
public class sn {
    public sn(h2.q_2 videoOptions) {
    }
}
