/*
 * Load callback for Second_Main_Activity's interstitial. a clears activity.interstitialAd. b casts
 * the result to i2.c_2, stores it on the activity, and attaches InterstitialShowCallbackG6, which
 * later clears the field again.
 */
package app.collage;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.Second_Main_Activity;

public class ActivityAdLoader extends i2.d_2 {
    public final Second_Main_Activity activity;

    @Override
    public void a(h2.k_2 adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        i2.c_2 interstitialAd = (i2.c_2) ad;
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.b(new InterstitialShowCallbackG6(this));
    }

    public ActivityAdLoader(Second_Main_Activity second_Main_Activity) {
        this.activity = second_Main_Activity;
    }
}
