package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/** Resets the stored last ask time and dismisses the rate dialog. */
public class RateLaterClickListener implements View.OnClickListener {
	/** Activity from which this object is initiated. */
	public final Activity activity;

	/**
	 * Dialog which needs to be dismissed.
	 */
	public final Dialog dialog;

	public RateLaterClickListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor sp = activity.getSharedPreferences(
				"SP_RATE_LIBRARY",
				Context.MODE_PRIVATE).edit();
		// Only the last ask time is reset to -1. Unlike in RateAppClickListener, the rate flag
		// keeps its stored value.
		sp.putLong("SP_KEY_LAST_ASK_TIME", -1L);
		sp.apply();
		dialog.dismiss();
	}
}
