/*
 * Targets CollageEditorActivity2, whose tab views are the Icon fields and whose text field is
 * customEditText. The panels are hidden and the keyboard tab is highlighted before the keyboard
 * state is flipped.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Click handler for the keyboard tab of the CollageEditorActivity2 text editor. It hides every
 * option panel and toggles the soft keyboard.
 */
public class KeyboardHideListener implements View.OnClickListener {
    /**
     * Activity whose panels and tab icons are changed on each click.
     */
    public final CollageEditorActivity2 editor;
    public KeyboardHideListener(CollageEditorActivity2 editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);


        // color_text2 marks the keyboard tab as active; the other five tabs get text_font.
        editor.keyboardIcon.setBackgroundResource(R.color.color_text2);
        editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        editor.doneIcon.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm = (InputMethodManager)editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard forced when it is hidden; when it is shown, HIDE_IMPLICIT_ONLY lets
        // it hide only if it was not shown explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
