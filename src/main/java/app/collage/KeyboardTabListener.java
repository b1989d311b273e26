/*
 * Runs the same steps as KeyboardShowListener on CollageEditorActivity. All four option panels are
 * hidden, the keyboard button takes the color_text2 highlight and the soft keyboard is toggled.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class KeyboardTabListener implements View.OnClickListener{
    public final CollageEditorActivity editor;
    public KeyboardTabListener(CollageEditorActivity editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {

        // No option panel stays visible while the keyboard tab is active.
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);

        // Highlight moves to the keyboard button; the rest are reset to text_font.
        editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm = (InputMethodManager)editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flag SHOW_FORCED applies when the keyboard is hidden; hide flag HIDE_IMPLICIT_ONLY
        // applies when it is up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
