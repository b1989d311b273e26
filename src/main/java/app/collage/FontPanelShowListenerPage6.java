/*
 * Switches the Page 6 text panel to font picking. It highlights the font button, hides the
 * keyboard, shows the font grid and hides the color grids and the text color panel, then installs
 * a fresh FontListAdapter over the activity's font asset paths.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Shows the font selection panel for Page 6 (CollageEditorActivity4).
 */
public class FontPanelShowListenerPage6 implements View.OnClickListener {

    public final CollageEditorActivity4 editor;

    public FontPanelShowListenerPage6(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // Only the font button gets the highlight color, and the other five are reset to the plain
        // background so one tab looks active.
        editor.fontButton.setBackgroundResource(R.color.color_text2);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity4.hideKeyboard(editor, editor.textInput);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorPanel.setVisibility(View.GONE);
        // A new adapter over fontAssets is built on every tap. The activity receives the chosen
        // path through onFontSelected.
        editor.fontAdapter = new FontListAdapter(editor, editor.fontAssets, editor);
        // Setting the adapter replaces the list left from any earlier tap.
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
