package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Clears the rate prompt state, then opens the app's store page if the
 * rating reaches the minimum, else shows a message.
 */
public class RateAppClickListener implements View.OnClickListener {

	/**
	 * Activity from which this rating listener is initiated, used for the
	 * preferences and to open the store page.
	 */
	public final Activity context;


	/**
	 * Dialog which is dismissed after the click.
	 */
	public final Dialog dialog;

	/**
	 * Minimum number of stars that need to be selected to proceed to the
	 * app store.
	 */
	public final int minStars;

	/**
	 * Toast message to be shown if the number of stars is below the minimum
	 * value.
	 */
	public final String toastMessage;

	/**
	 * @param context The owning activity.
	 * @param minStars The minimum acceptable number of stars to rate the
	 *                 application.
	 * @param toastMessage The message to show if there was an insufficient
	 *                     star count.
	 * @param dialog The dialog that is dismissed after the click.
	 */
	public RateAppClickListener(Activity context, int minStars, String toastMessage,
			Dialog dialog) {
		this.context = context;
		this.minStars = minStars;
		this.toastMessage = toastMessage;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The rate flag is cleared and the last ask time set to -1 before the rating is checked.
		// Both writes happen whether or not the store opens.
		SharedPreferences.Editor sp = context.getSharedPreferences(
				"SP_RATE_LIBRARY",
				Context.MODE_PRIVATE).edit();
		sp.putBoolean("SP_KEY_RATE_APP", false);
		sp.apply();
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"SP_RATE_LIBRARY",
				Context.MODE_PRIVATE).edit();
		editor.putLong("SP_KEY_LAST_ASK_TIME", -1L);
		editor.apply();
		// A minimum outside 1 to 5 falls back to 1. For example, a minStars of 7 becomes 1, so any
		// rating of one star or more opens the store page and 0 shows the toast.
		int targetRating = minStars;
		if (targetRating < 1 || targetRating > 5) {
			targetRating = 1;
		}
		if (AppRateState.rating >= targetRating) {
			Uri uri = Uri.parse("market://details?id=" +
					context.getPackageName());
			Intent go_to_market = new Intent(Intent.ACTION_VIEW, uri);
			// If no app handles the market URI, startActivity throws ActivityNotFoundException,
			// which is caught and reported in a toast.
			try {
				context.startActivity(go_to_market);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(
						context, " unable to find google play app",
						Toast.LENGTH_LONG
				).show();
			}
		} else {
			Toast.makeText(
					context, toastMessage, Toast.LENGTH_SHORT
			).show();
		}
		// The dialog is dismissed on every path, including after a failed launch.
		dialog.dismiss();
	}
}
