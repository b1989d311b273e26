// Stand-in for the ad SDK: it never serves an ad.
package app.ads;

/** Event of a full screen ad. */
public class AdEvent {
}
