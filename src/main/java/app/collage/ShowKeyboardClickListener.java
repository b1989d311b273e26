/*
 * On click, switches the owner's text panel to keyboard mode. It hides the font grid, both colour
 * grids and the text colour panel. It then gives keyboardButton the color_text2 highlight, resets
 * the other five buttons to text_font, and calls toggleSoftInput, which shows the soft keyboard if
 * it is hidden.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

public class ShowKeyboardClickListener implements View.OnClickListener {
    public final CollageEditorActivity4 owner;
    public ShowKeyboardClickListener(CollageEditorActivity4 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.freeColorGrid.setVisibility(View.GONE);
        owner.textColorPanel.setVisibility(View.GONE);
        // This is the same highlight pattern the back-key handler applies, except that here
        // keyboardButton, not fontButton, gets color_text2.
        owner.keyboardButton.setBackgroundResource(R.color.color_text2);
        owner.fontButton.setBackgroundResource(R.drawable.text_font);
        owner.colorButton.setBackgroundResource(R.drawable.text_font);
        owner.textureButton.setBackgroundResource(R.drawable.text_font);
        owner.alignButton.setBackgroundResource(R.drawable.text_font);
        owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
