package app.collage;

import android.view.Gravity;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Align tab of the CollageEditorActivity text editor. Each click moves the text gravity one step
 * through its cycle.
 */
public class GravityToggleListener implements View.OnClickListener {
    public final CollageEditorActivity editor;
    public GravityToggleListener(CollageEditorActivity editor)
    {
        this.editor=editor;
    }

    @Override
    public void onClick(View v) {

        // The highlight changes even when alignment is outside 1 to 3. In that case no branch
        // below matches and the gravity and icon stay as they are.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.color.color_text2);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // Cycle the text alignment: center -> left -> right -> center
        if (editor.alignment == 1) {
            // alignment: 1 is center, 2 is left, 3 is right. The
            // icon is swapped to match.
            editor.alignment=2;
            editor.textInput.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.text_font_3);

        } else if (editor.alignment == 2) {
            editor.alignment=3;
            editor.textInput.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (editor.alignment == 3) {
            editor.alignment=1;
            editor.textInput.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
