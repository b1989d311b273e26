package app.collage;

import android.view.View;
import android.widget.ImageView;

/**
 * Reports the id stored in {@link IconIdTable2} at the image view's id to a
 * {@link EditorCallbacks}.
 */
public class ImageIndexClickListener2 implements View.OnClickListener {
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
	public ImageIndexClickListener2(EditorCallbacks listener,
			ImageView imageView) {
		this.listener = listener;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The index is the id of imageView, not of the clicked view v. IconIdTable2.iconIds starts
		// as null, so it must be filled before any click, and the id must be within its bounds.
		listener.onFrameSelected(
				IconIdTable2.iconIds[imageView.getId()]);
	}
}
