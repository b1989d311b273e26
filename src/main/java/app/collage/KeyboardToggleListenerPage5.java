/*
 * Returns the Page 5 text panel to typing. It hides the font grid, both color grids and the text
 * color layout, marks the keyboard button as the active tab, then toggles the soft keyboard.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Toggles the soft keyboard for Page 5 (CollageEditorActivity).
 */
public class KeyboardToggleListenerPage5 implements View.OnClickListener {

    public final CollageEditorActivity editor;

    public KeyboardToggleListenerPage5(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // Only the keyboard button gets the highlight color, and the other five buttons are reset
        // to the plain background.
        editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        // After this reset the keyboard is toggled rather than shown: SHOW_FORCED opens it when it
        // is closed, and a tap while it is open can close it.
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
