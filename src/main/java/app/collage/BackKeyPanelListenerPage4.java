package app.collage;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Handles back key: first closes the keyboard and shows the font panel, then dismisses the dialog on a later press.
 */
public class BackKeyPanelListenerPage4 implements DialogInterface.OnKeyListener {

    public final CollageEditorActivity2 editor;

    public BackKeyPanelListenerPage4(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    /**
     * Returning true consumes the key. Keys other than back skip both branches and are never
     * consumed.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While this holds, back swaps the keyboard for the font panel and never dismisses the
            // dialog.
            if (GlobalApps.isKeyboardShown(this.editor.customEditText.getRootView())) {
                // Clearing the flag means the next back press reaching the else branch only
                // re-arms it. The press after that dismisses.
                editor.enabled = Boolean.FALSE;
                editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
                editor.fontIcon.setBackgroundResource(R.color.color_text2);
                editor.colorIcon.setBackgroundResource(R.drawable.text_font);
                editor.textureIcon.setBackgroundResource(R.drawable.text_font);
                editor.alignIcon.setBackgroundResource(R.drawable.text_font);
                editor.doneIcon.setBackgroundResource(R.drawable.text_font);
                CollageEditorActivity2.hideKeyboard(editor, editor.customEditText);
                editor.fontGrid.setVisibility(View.VISIBLE);
                editor.colorGrid.setVisibility(View.GONE);
                editor.freeColorGrid.setVisibility(View.GONE);
                editor.textColorLayout.setVisibility(View.GONE);
                // A fresh adapter is built on each such press. The activity is both the context
                // and the receiver of font picks.
                editor.fontAdapter = new FontListAdapter(editor, editor.fontPaths, editor);
                editor.fontGrid.setAdapter(editor.fontAdapter);
                return true;
            } else {
                if (editor.enabled.booleanValue()) {
                    if (editor.textDialog.isShowing()) {
                        editor.textDialog.dismiss();
                    }
                } else {
                    editor.enabled = Boolean.TRUE;
                }
            }
        }
        // Only the back key is consumed; other keys go on to the text field.
        return keyCode == KeyEvent.KEYCODE_BACK && editor.enabled;
    }
}
