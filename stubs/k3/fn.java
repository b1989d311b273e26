// Stand-in for the ad SDK: it never serves an ad.
package k3;

/** Media content of a native ad. */
public abstract class fn {
    /** Video controller. */
    public abstract com.google.android.gms.ads.c_2 a();
}
