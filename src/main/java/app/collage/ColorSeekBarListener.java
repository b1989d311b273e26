package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

/** Applies the seek bar progress as alpha of the background view's color. */
public class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	/** The collage editor activity. */
	public final CollageEditorActivity owner;

	/**
	 * Construct with the owner.
	 * @param owner The collage editor activity.
	 */
	public ColorSeekBarListener(CollageEditorActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The progress becomes the alpha, and red, green and blue come from bgColor. For
		// example, progress 0 makes the view fully transparent. The seek bar range must stay
		// within 0 to 255.
		owner.textInput.setBackgroundColor(Color.argb(progress,
				Color.red(owner.bgColor),
				Color.green(owner.bgColor),
				Color.blue(owner.bgColor)));
	}
}
