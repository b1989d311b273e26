package app.collage;

import android.view.Gravity;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Alignment tab of the CollageEditorActivity text dialog: each tap moves the text to the next
 * alignment, left, right, centre (currentTab 1 is centred, as the field starts).
 */
public class AlignTabClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public AlignTabClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.color.color_text2);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        if (editor.currentTab == 1) {
            editor.currentTab = 2;
            editor.textInput.setGravity(Gravity.LEFT);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (editor.currentTab == 2) {
            editor.currentTab = 3;
            editor.textInput.setGravity(Gravity.RIGHT);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else {
            editor.currentTab = 1;
            editor.textInput.setGravity(Gravity.CENTER);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
