/*
 * Gives the CollageEditorActivity text dialog the same staged back handling as BackKeyListener,
 * with identical steps on the same activity fields. A back press with the keyboard shown clears
 * enabled and opens the font tab. A later press without the keyboard first sets enabled back to
 * true, and the next one dismisses textDialog if it is showing.
 */
package app.collage;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.GlobalApps;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class BackKeyTabListener implements DialogInterface.OnKeyListener {
    /**
     * Activity whose tab buttons, grids and enabled flag are changed here.
     */
    public final CollageEditorActivity editor;
    public BackKeyTabListener(CollageEditorActivity editor)
    {
        this.editor=editor;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with the keyboard up hides it and switches to the font tab
            if (GlobalApps.isKeyboardShown(editor.textInput.getRootView())) {
                // Marks the keyboard as just closed; the else branch below reads this flag on the
                // next back press.
                editor.enabled = false;
                editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
                // Only the font tab gets the color_text2 highlight.
                editor.fontButton.setBackgroundResource(R.color.color_text2);
                editor.colorButton.setBackgroundResource(R.drawable.text_font);
                editor.textureButton.setBackgroundResource(R.drawable.text_font);
                editor.alignButton.setBackgroundResource(R.drawable.text_font);
                editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

                CollageEditorActivity.hideKeyboard(editor,editor.textInput);

                editor.fontGrid.setVisibility(View.VISIBLE);
                editor.colorGrid.setVisibility(View.GONE);
                editor.freeColorGrid.setVisibility(View.GONE);
                editor.textColorLayout.setVisibility(View.GONE);
                // A fresh FontListAdapter over fontPaths replaces the previous adapter each time
                // this branch runs.
                editor.fontAdapter=new FontListAdapter(editor, editor.fontPaths,editor);
                editor.fontGrid.setAdapter(editor.fontAdapter);
                return true;
            }
            else
            {
                // When armed, back closes textDialog; if the dialog is already hidden nothing
                // changes, yet the press is still consumed.
                if (editor.enabled) {
                    if(editor.textDialog.isShowing())
                    {
                        editor.textDialog.dismiss();
                    }
                } else {
                    editor.enabled = true;
                }
            }
        }
        // Only the back key is consumed; other keys go on to the text field.
        return keyCode == KeyEvent.KEYCODE_BACK && editor.enabled;
    }
}
