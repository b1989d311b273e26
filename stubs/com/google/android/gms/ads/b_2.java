// Stand-in for the ad SDK: it never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Base of the banner views. It stays empty. */
public class b_2 extends FrameLayout {
    /** Loads ads into this view. */
    public final Loader d = new Loader();

    public b_2(Context context) {
        super(context);
    }

    /**
     * Drops the id, which the SDK keeps for later requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }

    /** Loader of a banner. */
    public static class Loader {
        /**
         * Never fills. The app sets no listener on its banners, so there is no failure
         * callback to call.
         */
        public void d(k3.an request) {
        }
    }
}
