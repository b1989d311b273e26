package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

/** Applies the seek bar progress as alpha of the text editor's background color. */
public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	/** The photo editor activity. */
	public final CollageEditorActivity2 owner;

	/**
	 * Construct with the owner.
	 * @param owner The photo editor activity.
	 */
	public AlphaSeekBarListener(CollageEditorActivity2 owner) {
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
		// The progress becomes the alpha, and red, green and blue come from backgroundColor. For
		// example, progress 128 gives about half opacity. The seek bar range must stay within 0 to
		// 255.
		owner.customEditText.setBackgroundColor(Color.argb(progress,
				Color.red(owner.backgroundColor),
				Color.green(owner.backgroundColor),
				Color.blue(owner.backgroundColor)));
	}
}
