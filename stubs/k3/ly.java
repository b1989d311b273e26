// Stand-in for the ad SDK: it never serves an ad.
package k3;

import android.graphics.drawable.Drawable;

/** Native ad with its icon. */
public abstract class ly extends t2.b_2 {
    /** Icon, or null. */
    public Image c;

    /** Image of a native ad. */
    public static class Image {
        public Drawable b;
    }
}
