/*
 * Opens the texture tab of the CollageEditorActivity4 text editor. textureButton is highlighted
 * and the keyboard for textInput is hidden. freeColorGrid and textColorPanel are shown while
 * fontGrid and colorGrid are hidden.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class TabThreeListener implements View.OnClickListener {
    public final CollageEditorActivity4 editor;
    public TabThreeListener(CollageEditorActivity4 editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {

    editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
    editor.fontButton.setBackgroundResource(R.drawable.text_font);
    editor.colorButton.setBackgroundResource(R.drawable.text_font);
    // color_text2 marks the texture tab; the other five buttons keep text_font.
    editor.textureButton.setBackgroundResource(R.color.color_text2);
    editor.alignButton.setBackgroundResource(R.drawable.text_font);
    editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity4.hideKeyboard(editor, editor.textInput);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        // Unlike the font and color tabs, two views become visible here: this grid and
        // textColorPanel.
        editor.freeColorGrid.setVisibility(View.VISIBLE);
        editor.textColorPanel.setVisibility(View.VISIBLE);
        // A new adapter over StickerCatalog.colors (picker, none, then colours) is built on every
        // click.
        editor.textureAdapter =new StickerGridAdapter(editor, StickerCatalog.colors,editor);
        // The adapter is kept in textureAdapter and attached to freeColorGrid, not colorGrid.
        editor.freeColorGrid.setAdapter(editor.textureAdapter);
    }
}
