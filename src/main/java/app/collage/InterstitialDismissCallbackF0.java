/*
 * Attached by EditorInterstitialLoader. a and b set the loader's editor.interstitialAd to null and
 * log a dismissal or failure message. c only logs that the ad was shown.
 */
package app.collage;

import android.util.Log;

public class InterstitialDismissCallbackF0 extends h2.j_2 {
    public final EditorInterstitialLoader owner;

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

    public InterstitialDismissCallbackF0(EditorInterstitialLoader editorInterstitialLoader) {
        this.owner = editorInterstitialLoader;
    }
}
