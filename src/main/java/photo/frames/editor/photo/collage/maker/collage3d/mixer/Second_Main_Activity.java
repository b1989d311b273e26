/*
 * Keeps the launcher home screen as it is and, once the launcher's own creation has run, makes one
 * extra call that passes this activity, the interstitial ad unit string and an ActivityAdLoader to
 * i2.c_2.a.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.os.Bundle;

import app.collage.ActivityAdLoader;

/**
 * The home screen as reached again after a saved photo: the same entries, with an interstitial
 * asked for on the way in.
 */
public class Second_Main_Activity extends ActivityMain_Launcher {

    public i2.c_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i2.c_2.a(this, getString(R.string.ads_Interstitial), new h2.e_2(new h2.e_2.a_2()),
                new ActivityAdLoader(this));
    }
}
