package app.collage;

import android.util.Log;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

/**
 * Interstitial ad load callback that stores the loaded ad in the owning
 * collage editor activity, or clears it when loading fails.
 *
 * Output is written to the android log.
 */
public class ExtraInterstitialAdLoader extends p2.b_2 {
	/** The owning collage editor activity. */
	public final CollageEditorActivity owner;

	/**
	 * Construct with the owning collage editor activity.
	 * @param owner The owning collage editor activity.
	 */
	public ExtraInterstitialAdLoader(CollageEditorActivity owner) {
		this.owner = owner;
	}

	@Override
	public void b(Object o) {
		// The load result is cast to p2.a_2. Any other type throws ClassCastException.
		p2.a_2 interstitialAd = (p2.a_2) o;
		owner.interstitialAd = interstitialAd;
		Log.i("interstitialAd==>", "onAdLoaded");
		interstitialAd.b(new InterstitialShowCallbackJ4(this));
	}

	@Override
	public void a(h2.k_2 loadAdError) {
		Log.i("interstitialAd==>", loadAdError.b);
		// A failed load sets the owner's ad to null, so null means no loaded ad is held. The show
		// callback is attached only to loaded ads.
		owner.interstitialAd = null;
	}
}
