package app.collage;

import android.view.Gravity;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class AlignmentCycleClickListener implements  View.OnClickListener{
    public final CollageEditorActivity2 editor;

    public AlignmentCycleClickListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Only alignIcon gets the highlight colour while alignment is cycled.
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.color.color_text2);
        this.editor.doneIcon.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity2 activity = this.editor;
        // alignment cycles 1 to 2 to 3 to 1, meaning left, then right, then center, each with a
        // matching icon. Any other value changes nothing, so alignment must start within 1 to 3.
        int getMode = activity.alignment;
        if (getMode == 1) {
            activity.alignment = 2;
            activity.customEditText.setGravity(Gravity.LEFT );
            this.editor.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (getMode == 2) {
            activity.alignment = 3;
            activity.customEditText.setGravity(Gravity.RIGHT);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (getMode == 3) {
            activity.alignment = 1;
            activity.customEditText.setGravity(Gravity.CENTER);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
