/*
 * Returns the Page 4 text panel to typing. It hides the font grid, both color grids and the text
 * color layout, marks the keyboard icon as the active tab, then toggles the soft keyboard.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Toggles the soft keyboard for Page 4 (CollageEditorActivity2).
 */
public class KeyboardToggleListenerPage4 implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public KeyboardToggleListenerPage4(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // Only the keyboard icon gets the highlight color, and the other five icons are reset to
        // the plain background.
        editor.keyboardIcon.setBackgroundResource(R.color.color_text2);
        editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        // After this reset the keyboard is toggled rather than shown: SHOW_FORCED opens it when it
        // is closed, and a tap while it is open can close it.
        editor.doneIcon.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
