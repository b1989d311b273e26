/*
 * Attached by ActivityAdLoader. a and b set its Second_Main_Activity's interstitialAd to null
 * without logging; c is empty.
 */
package app.collage;

public class InterstitialShowCallbackG6 extends h2.j_2 {
    public final ActivityAdLoader owner;

    @Override
    public void a() {
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void b(h2.a_2 adEvent) {
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void c() {
    }

    public InterstitialShowCallbackG6(ActivityAdLoader activityAdLoader) {
        this.owner = activityAdLoader;
    }
}
