// Stand-in for the ad SDK: it never serves an ad.
package h2;

import android.content.Context;

/** Banner view. */
public class h_2 extends com.google.android.gms.ads.b_2 {
    public h_2(Context context) {
        super(context);
    }

    /**
     * The size is ignored here.
     */
    public void setAdSize(f_2 size) {
    }
}
