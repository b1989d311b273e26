package app.collage;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog passed on construction.
 */
public class DismissDialogClickListener implements View.OnClickListener {
	/** The dialog to dismiss when the view to which this applies is clicked. */
	public final Dialog dialog;

	/**
	 * Construct with the dialog.
	 * @param dialog The dialog.
	 */
	public DismissDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed no matter which view was clicked.
		dialog.dismiss();
	}
}
