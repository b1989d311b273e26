/*
 * Builds the rate dialog from the rate_dialog layout and shows it unless a stored preference flag
 * turns it off. One StarRatingClickListener is shared by all five star buttons and also gets the
 * rate button, the rate-now text and the hint row. The rate button and the later button each get
 * their own listener holding the dialog, and the chosen rating passes between the listeners
 * through the static AppRateState.rating.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * The rate dialog: five stars, the rate button (enabled once a star is chosen), a later button and
 * the hint shown for a low rating. It is shown while the stored rate flag is set; rating clears it.
 */
public class AppRateDialog {
    /** Ratings from this many stars open the store page; lower ones get the thanks toast. */
    public static final int MIN_STARS = 4;

    public static void showIfAllowed(Activity activity) {
        // The flag defaults to true, so the dialog keeps showing until something stores false
        // under this key.
        if (!activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE)
                .getBoolean("SP_KEY_RATE_APP", true)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android only accepts window features before the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // rating is static and outlives earlier dialogs, so it is cleared before any listener can
        // read it.
        AppRateState.rating = 0;
        ImageButton[] stars = {(ImageButton) dialog.findViewById(R.id.rateStar1),
                (ImageButton) dialog.findViewById(R.id.rateStar2), (ImageButton) dialog.findViewById(R.id.rateStar3),
                (ImageButton) dialog.findViewById(R.id.rateStar4), (ImageButton) dialog.findViewById(R.id.rateStar5)};
        AppCompatButton rateButton = (AppCompatButton) dialog.findViewById(R.id.rateButton);
        StarRatingClickListener starListener = new StarRatingClickListener(stars, rateButton,
                activity.getString(R.string.rate_now), (LinearLayout) dialog.findViewById(R.id.rateHint));
        for (ImageButton star : stars) {
            star.setOnClickListener(starListener);
        }
        rateButton.setOnClickListener(new RateAppClickListener(activity, MIN_STARS,
                activity.getString(R.string.rate_thanks), dialog));
        dialog.findViewById(R.id.rateLater).setOnClickListener(new RateLaterClickListener(activity, dialog));
        dialog.show();
    }
}
