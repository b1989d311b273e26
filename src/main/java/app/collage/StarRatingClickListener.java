package app.collage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Listens for clicks on the star rating ImageButtons. Marks the stars up to
 * the clicked one as active and the rest as inactive, enables the rate button
 * and stores the rating in {@link AppRateState}.
 */
public class StarRatingClickListener implements View.OnClickListener {
	/**
	 * The star order in this array sets the rating: the star at index i gives rating i + 1.
	 */
	public final ImageButton[] starButtons;
	public final AppCompatButton rateButton;
	public final String message;
	public final LinearLayout hintLayout;

	public StarRatingClickListener(ImageButton[] starButtons,
			AppCompatButton rateButton, String message,
			LinearLayout hintLayout) {
		this.starButtons = starButtons;
		this.rateButton = rateButton;
		this.message = message;
		this.hintLayout = hintLayout;
	}

	@Override
	public void onClick(View v) {
		// -1 means the clicked view matched no star. The rating then becomes 0, no star image
		// changes and the hint is hidden.
		int clickedStar = -1;
		for (int idx = 0; idx < starButtons.length; idx++) {
			if (starButtons[idx].getId() == v.getId()) {
				clickedStar = idx;
				break;
			}
		}
		if (clickedStar != -1) {
			// Stars up to and including the clicked one are filled. For example, clicking index 2
			// of five fills three stars and empties two.
			for (int idx = 0; idx <= clickedStar; idx++) {
				starButtons[idx].setImageResource(R.drawable.ic_star_active);
			}
			for (int idx = clickedStar + 1; idx < starButtons.length; idx++) {
				starButtons[idx].setImageResource(R.drawable.ic_star_deactive);
			}
		}

		rateButton.setEnabled(true);
		rateButton.setText(message);
		// The rating is one-based: index 0 gives rating 1.
		AppRateState.rating = clickedStar + 1;
		// The hint is shown only for ratings of one to three stars.
		if (AppRateState.rating >= 1 && AppRateState.rating <= 3) {
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.GONE);
		}
	}
}
