package app.collage;

import android.util.Log;

/**
 * Full screen callback of an interstitial ad: clears the owning activity's ad
 * when it is dismissed or fails to show.
 *
 * Output is written to the android log.
 */
public class AdDismissCallback extends h2.j_2 {
	/**
	 * The {@link InterstitialAdLoader2} through which the owning collage
	 * editor activity's ad is reset.
	 */
	public final InterstitialAdLoader2 loader;

	/**
	 * Construct with the {@link InterstitialAdLoader2}.
	 * @param loader The {@link InterstitialAdLoader2}.
	 */
	public AdDismissCallback(InterstitialAdLoader2 loader) {
		this.loader = loader;
	}

	@Override
	public void a() {
		// Both dismissal and a failure to show clear the owner's ad. So the ad left set is one
		// that has not yet been dismissed or failed.
		loader.owner.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad was dismissed.");
	}

	@Override
	public void b(h2.a_2 adError) {
		loader.owner.interstitialAd = null;
		// Called when fullscreen content failed to show.
		Log.d("interstitialAd==>", "The ad failed to show.");
	}

	@Override
	public void c() {
		// Called when fullscreen content is shown.
		Log.d("interstitialAd==>", "The ad was shown.");
	}
}
