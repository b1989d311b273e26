// Stand-in for the ad SDK: it never serves an ad.
package h2;

/** Video options. */
public class q_2 {
    public q_2(a_2 builder) {
    }

    /** Builder of the options. */
    public static class a_2 {
        /** Start muted. */
        public boolean a;
    }
}
