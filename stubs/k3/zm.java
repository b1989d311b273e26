// Stand-in for the ad SDK: it never serves an ad.
package k3;

import java.util.HashSet;

/** Builder of an ad request. */
public class zm {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}
