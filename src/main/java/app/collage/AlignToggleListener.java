package app.collage;

import android.view.Gravity;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Cycles through text alignment modes (left, right, center) in the text editor panel.
 */
public class AlignToggleListener implements View.OnClickListener {

    public final CollageEditorActivity4 editor;

    public AlignToggleListener(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Each click highlights only the align button and resets the other five buttons to the
        // plain background.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.color.color_text2);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // alignment cycles 1 → 2 (left) → 3 (right) → 1 (center), and the icon changes with it. Any
        // other value matches no branch, so the alignment and the icon stay as they were.
        if (editor.alignment == 1) {
            editor.alignment = 2;
            editor.textInput.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (editor.alignment == 2) {
            editor.alignment = 3;
            editor.textInput.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (editor.alignment == 3) {
            editor.alignment = 1;
            editor.textInput.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
