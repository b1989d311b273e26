/*
 * Updates the background of a CollageEditorActivity's textInput as a seek bar moves. It keeps the
 * red, green and blue of the editor's bgColor and uses the bar's progress as the alpha. The start
 * and stop tracking callbacks do nothing.
 */
package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

public class TextBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity editor;

    public TextBackgroundAlphaListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int alpha, boolean fromUser) {
        // Example: with bgColor 0xFF336699 and progress 128, the background becomes 0x80336699;
        // bgColor is read on each change, so a later colour pick is picked up.
        editor.textInput.setBackgroundColor(Color.argb(alpha,Color.red(editor.bgColor),Color.green(editor.bgColor),Color.blue(editor.bgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
