/*
 * Load callback for CollageEditorActivity2's interstitial. a logs adError.b and sets
 * editor.interstitialAd to null. b stores the p2.a_2 result there, logs the load, and attaches
 * InterstitialShowCallbackI3 so the field is cleared later.
 */
package app.collage;

import android.util.Log;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

public class FourthEditorInterstitialLoader extends p2.b_2 {
    public final CollageEditorActivity2 editor;

    @Override
    public void a(h2.k_2 adError) {
        Log.i("interstitialAd==>", adError.b);
        this.editor.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        p2.a_2 interstitialAd = (p2.a_2) ad;
        this.editor.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.b(new InterstitialShowCallbackI3(this));
    }

    public FourthEditorInterstitialLoader(CollageEditorActivity2 collageEditorActivity2) {
        this.editor = collageEditorActivity2;
    }
}
