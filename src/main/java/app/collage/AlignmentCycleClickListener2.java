/*
 * Handles a tap on the alignment control of a CollageEditorActivity2 text editor by advancing the
 * editor's shared alignment field. Each tap marks alignIcon as the active icon among six. It then
 * sets the matching gravity on customEditText and swaps alignIcon's image, performing exactly the
 * steps of AlignmentCycleClickListener.
 */
package app.collage;

import android.view.Gravity;
import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class AlignmentCycleClickListener2 implements  View.OnClickListener{
    /**
     * Editor whose public icons, text field and alignment counter this listener mutates; it is set
     * once in the constructor.
     */
    public final CollageEditorActivity2 editor;

    public AlignmentCycleClickListener2(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Every icon is reset here: alignIcon takes color_text2, and the remaining five return to
        // the text_font drawable, clearing any earlier highlight.
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.color.color_text2);
        this.editor.doneIcon.setBackgroundResource(R.drawable.text_font);
        // alignment cycles 1 to 2 to 3 to 1, meaning left, then right, then center, each with a
        // matching icon. Any other value changes nothing, so alignment must start within 1 to 3.
        if (this.editor.alignment == 1) {
            this.editor.alignment = 2;
            // Example: alignment 2 on entry becomes 3 and aligns the text right, showing the
            // text_font_4 image.
            this.editor.customEditText.setGravity(Gravity.LEFT );
            this.editor.alignIcon.setImageResource(R.drawable.text_font_3);
        } else if (this.editor.alignment == 2) {
            this.editor.alignment = 3;
            this.editor.customEditText.setGravity(Gravity.RIGHT);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_4);
        } else if (this.editor.alignment == 3) {
            this.editor.alignment = 1;
            this.editor.customEditText.setGravity(Gravity.CENTER);
            this.editor.alignIcon.setImageResource(R.drawable.text_font_2);
        }
    }
}
