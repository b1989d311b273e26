// Stand-in for the ad SDK: it never serves an ad.
package app.ads;

/** Load parameters. */
public class LoadParams {
}
