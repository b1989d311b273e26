package app.collage;

import android.util.Log;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

/**
 * Interstitial ad load callback that stores the loaded ad in the owning
 * collage editor activity, or clears it when loading fails.
 *
 * Output is written to the android log.
 */
public class InterstitialAdLoader2 extends p2.b_2 {
	/** The owning collage editor activity. */
	public final CollageEditorActivity4 owner;

	/**
	 * Construct with the owning collage editor activity.
	 * @param owner The owning collage editor activity.
	 */
	public InterstitialAdLoader2(CollageEditorActivity4 owner) {
		this.owner = owner;
	}

	@Override
	public void b(Object o) {
		// The load result is cast to p2.a_2. Any other type throws ClassCastException.
		p2.a_2 interstitialAd = (p2.a_2) o;
		owner.interstitialAd = interstitialAd;
		Log.i("interstitialAd==>", "onAdLoaded");
		// AdDismissCallback reaches the owner through this loader and clears its ad on dismissal
		// or on a failure to show.
		interstitialAd.b(new AdDismissCallback(this));
	}

	@Override
	public void a(h2.k_2 loadAdError) {
		Log.i("interstitialAd==>", loadAdError.b);
		owner.interstitialAd = null;

	}
}
