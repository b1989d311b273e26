// Stand-in for the ad SDK: it never serves an ad.
package h2;

import android.content.Context;

/** Banner size. */
public class f_2 {
    private f_2() {
    }

    /** Adaptive banner size for the given width in dp. */
    public static f_2 a(Context context, int widthDp) {
        // The width is ignored and no size is kept.
        return new f_2();
    }
}
