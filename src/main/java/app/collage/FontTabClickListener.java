/*
 * Switches a CollageEditorActivity text editor to its font grid when tapped. It highlights
 * fontButton and hides the keyboard for textInput. It then leaves fontGrid as the only visible
 * option panel and rebuilds that grid's adapter from the editor's fontPaths.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class FontTabClickListener implements  View.OnClickListener{
    public final CollageEditorActivity editor;

    public FontTabClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // fontButton alone receives the color_text2 background; the remaining five buttons go back
        // to text_font.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.color.color_text2);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard is hidden first, and then all four panels have their visibility set so that
        // only fontGrid stays shown.
        this.editor.hideKeyboard(editor, this.editor.textInput);
        this.editor.fontGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter over editor.fontPaths is built on every click, replacing fontAdapter.
        this.editor.fontAdapter = new FontListAdapter(editor, editor.fontPaths,editor);
        this.editor.fontGrid.setAdapter(this.editor.fontAdapter);
    }
}
