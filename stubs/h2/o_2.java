// Stand-in for the ad SDK: it never serves an ad.
package h2;

import java.util.List;

/** Request configuration. */
public class o_2 {
    /**
     * All arguments are dropped.
     */
    public o_2(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
    }
}
