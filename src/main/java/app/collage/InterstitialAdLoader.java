package app.collage;

import android.util.Log;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.ImageDetailActivity;

/**
 * Interstitial ad load callback that stores the loaded ad in the owning
 * activity, or clears it when loading fails.
 *
 * Output is written to the android log.
 */
public class InterstitialAdLoader extends p2.b_2 {
	/** The activity whose interstitial ad is set. */
	public final ImageDetailActivity owner;

	/**
	 * Construct with the owning activity.
	 * @param owner The activity whose interstitial ad is set.
	 */
	public InterstitialAdLoader(ImageDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void b(Object o) {
		// The load result is cast to p2.a_2. Any other type throws ClassCastException.
		p2.a_2 ad = (p2.a_2) o;
		owner.interstitialAd = ad;
		Log.i("interstitialAd==>", "onAdLoaded");
		ad.b(new InterstitialShowCallbackI(this));
	}

	@Override
	public void a(h2.k_2 loadAdError) {
		Log.i("interstitialAd==>", loadAdError.b);
		// A failed load leaves the owner's ad null, so null means no loaded ad is held.
		owner.interstitialAd = null;
	}
}
