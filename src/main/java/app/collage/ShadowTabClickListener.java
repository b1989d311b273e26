/*
 * Switches a CollageEditorActivity text editor to its colour grid when tapped. It highlights
 * colorButton and hides the keyboard for textInput. It then makes colorGrid the only visible
 * option panel and gives it a fresh adapter over StickerCatalog.colors, stored in colorAdapter.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class ShadowTabClickListener implements  View.OnClickListener{
    public final CollageEditorActivity editor;

    public ShadowTabClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // colorButton alone gets color_text2; every other toolbar button is reset to text_font.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.color.color_text2);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        this.editor.hideKeyboard(editor, this.editor.textInput);
        // After these four visibility calls, colorGrid is the only option panel shown.
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.VISIBLE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter over StickerCatalog.colors is built on every click, replacing the previous
        // one.
        this.editor.colorAdapter=new StickerListAdapter(editor, StickerCatalog.colors,editor);
        this.editor.colorGrid.setAdapter(this.editor.colorAdapter);
    }
}
