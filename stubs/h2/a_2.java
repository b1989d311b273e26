// Stand-in for the ad SDK: it never serves an ad.
package h2;

/** Error given when a full screen ad fails to show. */
public class a_2 {
}
