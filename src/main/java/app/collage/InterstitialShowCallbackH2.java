/*
 * Attached by ThirdEditorInterstitialLoader. a and b null the CollageEditorActivity2's
 * interstitialAd and log a dismissal or failure message. c only logs that the ad was shown.
 */
package app.collage;

import android.util.Log;

public class InterstitialShowCallbackH2 extends h2.j_2 {
    public final ThirdEditorInterstitialLoader owner;

    @Override
    public void a() {
        this.owner.editor.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(h2.a_2 adEvent) {
        this.owner.editor.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    public InterstitialShowCallbackH2(ThirdEditorInterstitialLoader thirdEditorInterstitialLoader) {
        this.owner = thirdEditorInterstitialLoader;
    }
}
