// Stand-in for the ad SDK: it never serves an ad.
package i2;

import android.content.Context;

/** Banner view. */
public class b_2 extends com.google.android.gms.ads.b_2 {
    public b_2(Context context) {
        super(context);
    }

    /**
     * The size is ignored here.
     */
    public void setAdSizes(h2.f_2 size) {
    }
}
