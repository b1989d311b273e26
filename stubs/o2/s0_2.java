// Stand-in for the ad SDK: it never serves an ad.
package o2;

import android.util.Log;

/** Error logging. */
public class s0_2 {
    private s0_2() {
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
