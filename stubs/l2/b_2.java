// Stand-in for the ad SDK: it never serves an ad.
package l2;

/** Initialisation status. */
public class b_2 {
}
