package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

/**
 * Hides the soft keyboard when the text edit loses focus.
 */
public class KeyboardHideOnFocusListener3 implements View.OnFocusChangeListener {
	/** The owning activity. Used to get the input method manager. */
	public final CollageEditorActivity activity;

	/**
	 * Construct with the collage editor activity.
	 * @param activity The collage editor activity.
	 */
	public KeyboardHideOnFocusListener3(CollageEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only a loss of focus hides the keyboard. The window token comes from activity.textEdit,
		// not from v, so the listener belongs on that text edit.
		if (!hasFocus) {
			// Hide keyboard
			InputMethodManager imm =
					(InputMethodManager)activity.getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.textEdit.getWindowToken(), 0);
		}
	}
}
