// Stand-in for the ad SDK: it never serves an ad.
package t2;

/** Native ad; none is ever loaded. */
public abstract class b_2 {
    /** Destroy. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Media content. */
    public abstract k3.fn f();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double h();

    /** Store. */
    public abstract String i();

    /** Listener for loaded native ads. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
