// Stand-in for the ad SDK: it never serves an ad.
package com.google.android.gms.ads;

/** Video controller of a native ad. */
public class c_2 {
    /** Whether there is video content; never. */
    public boolean a() {
        // Always false, whatever the ad holds.
        return false;
    }

    public void b(a_2 callbacks) {
    }

    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
