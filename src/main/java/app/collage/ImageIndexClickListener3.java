package app.collage;

import android.view.View;
import android.widget.ImageView;

/**
 * Reports the id stored in {@link IconIdTable3} at the image view's id to a
 * {@link EditorCallbacks}.
 */
public class ImageIndexClickListener3 implements View.OnClickListener {
	/**
	 * The {@link EditorCallbacks} to which the looked up id is
	 * reported.
	 */
	public final EditorCallbacks listener;

	/** The image view to which this click listener applies. */
	public final ImageView imageView;

	/**
	 * Construct with the selection listener and the current image.
	 * @param listener The listener to which the id is reported.
	 * @param imageView The image whose id is the table index.
	 */
	public ImageIndexClickListener3(EditorCallbacks listener,
			ImageView imageView) {
		this.listener = listener;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The index is the id of imageView, not of the clicked view v. That id must be within the
		// bounds of IconIdTable3.iconIds.
		listener.onFrameSelected(
				IconIdTable3.iconIds[imageView.getId()]);
	}
}
