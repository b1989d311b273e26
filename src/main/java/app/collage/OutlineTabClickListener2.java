/*
 * Switches a CollageEditorActivity text editor to its texture panel when tapped. It marks
 * textureButton as active and hides the keyboard for textInput. It then shows freeColorGrid and
 * textColorLayout while hiding fontGrid and colorGrid, and rebinds freeColorGrid to a new adapter
 * kept in gridAdapter.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class OutlineTabClickListener2 implements  View.OnClickListener{
    public final CollageEditorActivity editor;

    public OutlineTabClickListener2(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // All six toolbar buttons are reset on each tap, with color_text2 on textureButton only,
        // so the previous tab's highlight is cleared.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.color.color_text2);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        this.editor.hideKeyboard(editor, this.editor.textInput);
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        // Two panels end up visible, freeColorGrid and textColorLayout, while fontGrid and
        // colorGrid are hidden.
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorLayout.setVisibility(View.VISIBLE);
        // A new StickerGridAdapter is built on every click, replacing the previous
        // gridAdapter.
        this.editor.gridAdapter=new StickerGridAdapter(editor, StickerCatalog.colors,editor);
        this.editor.freeColorGrid.setAdapter(this.editor.gridAdapter);
    }
}
