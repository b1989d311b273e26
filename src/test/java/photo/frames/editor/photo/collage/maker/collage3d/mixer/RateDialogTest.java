/*
 * Builds the home screen and works the rate dialog it shows: star taps, the rate and later
 * buttons, and the SP_RATE_LIBRARY preferences that decide whether the dialog returns. openHome
 * makes a fresh home activity each call and prefs reads through the last one built. The rating
 * sits in the static AppRateState.rating, set by star taps and read by RateAppClickListener, so
 * the last test can set it directly.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.AppRateState;
import app.collage.RateAppClickListener;

/** The rate dialog the home screen shows while the stored rate flag allows it. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    private static final int[] STARS = {R.id.rateStar1, R.id.rateStar2, R.id.rateStar3, R.id.rateStar4, R.id.rateStar5};

    private Activity home;

    private Dialog openHome() {
        home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    private SharedPreferences prefs() {
        return home.getSharedPreferences("SP_RATE_LIBRARY", Activity.MODE_PRIVATE);
    }

    @Test
    public void fourStarsOpenTheStorePageAndTheDialogIsNotShownAgain() {
        Dialog dialog = openHome();
        assertFalse(dialog.findViewById(R.id.rateButton).isEnabled());
        dialog.findViewById(R.id.rateStar4).performClick();
        dialog.findViewById(R.id.rateButton).performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        // Rating sets the flag to false and the last ask time to -1; reopening the home screen
        // then adds no dialog to the shown list.
        assertFalse(prefs().getBoolean("SP_KEY_RATE_APP", true));
        assertEquals(-1L, prefs().getLong("SP_KEY_LAST_ASK_TIME", 0));
        int shown = ShadowDialog.getShownDialogs().size();
        openHome();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void twoStarsShowTheHintAndTheThanksToast() {
        Dialog dialog = openHome();
        dialog.findViewById(R.id.rateStar2).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rateHint).getVisibility());
        dialog.findViewById(R.id.rateButton).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterKeepsTheFlagSoTheNextHomeScreenAsksAgain() {
        Dialog dialog = openHome();
        dialog.findViewById(R.id.rateLater).performClick();
        assertFalse(dialog.isShowing());
        // Later writes the same -1 ask time as rating but leaves SP_KEY_RATE_APP unset, so the
        // flag, not the ask time, is what lets the next home screen show the dialog again.
        assertEquals(-1L, prefs().getLong("SP_KEY_LAST_ASK_TIME", 0));
        assertFalse(prefs().contains("SP_KEY_RATE_APP"));
        assertTrue(openHome().isShowing());
    }

    @Test
    public void theStarsUpToTheTappedOneFillAndTheHintCoversOneToThree() {
        Dialog dialog = openHome();
        int[] hints = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        // Taps go from the first star to the fifth, so each round checks that the rating follows
        // the last tap: tap 3 gives rating 3, stars 1 to 3 active, the hint still visible.
        for (int tapped = 0; tapped < STARS.length; tapped++) {
            dialog.findViewById(STARS[tapped]).performClick();
            assertEquals(tapped + 1, AppRateState.rating);
            for (int i = 0; i < STARS.length; i++) {
                ImageButton star = (ImageButton) dialog.findViewById(STARS[i]);
                // getCreatedFromResId tells which drawable resource each star was last set from,
                // active or inactive.
                assertEquals(i <= tapped ? R.drawable.ic_star_active : R.drawable.ic_star_deactive,
                        shadowOf(star.getDrawable()).getCreatedFromResId());
            }
            assertEquals(hints[tapped], dialog.findViewById(R.id.rateHint).getVisibility());
        }
    }

    @Test
    public void aMinimumOutsideOneToFiveCountsAsOne() {
        Dialog dialog = openHome();
        // With rating 1 and a minimum of 7 the store still opens, so a minimum above 5 falls back
        // to 1, which rating 1 meets.
        AppRateState.rating = 1;
        new RateAppClickListener(home, 7, "low", dialog).onClick(null);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // A minimum of 0 also falls back to 1; rating 0 is below it, so no store opens and the
        // third constructor argument is shown as the toast.
        AppRateState.rating = 0;
        new RateAppClickListener(home, 0, "low", dialog).onClick(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("low", ShadowToast.getTextOfLatestToast());
    }
}
