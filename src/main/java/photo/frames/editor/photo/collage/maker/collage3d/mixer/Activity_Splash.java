/*
 * Requests an interstitial, then after SPLASH_MILLIS opens the home screen. The ad is shown first
 * only if interstitialAd was set by then. The splash then finishes, so back does not return to it.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads.InterstitialAd;
import app.ads.LoadParams;
import app.collage.SplashInterstitialLoader;

/**
 * The app's start: shows the name, asks for an interstitial and moves on to the home screen.
 */
public class Activity_Splash extends Activity {

    public static final long SPLASH_MILLIS = 1500;

    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        InterstitialAd.load(this, getString(R.string.ads_Interstitial), new LoadParams(),
                new SplashInterstitialLoader(this));
        // The delayed step runs whether or not the ad has loaded, so leaving the splash never
        // waits on the ad.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.show(Activity_Splash.this);
                }
                startActivity(new Intent(Activity_Splash.this, ActivityMain_Launcher.class));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
