// Stand-in for the ad SDK: it never serves an ad.
package h2;

/** Error given when an ad fails to load. */
public class k_2 {
    /** Code. */
    public final int a;
    /** Message. */
    public final String b;
    /** Domain. */
    public final String c;

    public k_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
