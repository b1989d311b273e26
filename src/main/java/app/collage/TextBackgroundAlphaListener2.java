/*
 * Updates the background of a CollageEditorActivity4's textInput as a seek bar moves. It keeps the
 * red, green and blue of the editor's bgColor and takes the bar's progress as the alpha. The start
 * and stop tracking callbacks are empty.
 */
package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

public class TextBackgroundAlphaListener2 implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity4 editor;

    public TextBackgroundAlphaListener2(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int alpha, boolean fromUser) {
        // Example: with bgColor 0xFF336699 and progress 128, the background becomes 0x80336699;
        // bgColor is read again on every change.
        editor.textInput.setBackgroundColor(Color.argb(alpha,Color.red(editor.bgColor),Color.green(editor.bgColor),Color.blue(editor.bgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
