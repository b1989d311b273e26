package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Background colour tab of the CollageEditorActivity text dialog: the background swatches and the
 * opacity bar.
 */
public class TextureTabClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public TextureTabClickListener(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.color.color_text2);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity.hideKeyboard(editor, this.editor.textInput);
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorLayout.setVisibility(View.VISIBLE);
        this.editor.gridAdapter = new StickerGridAdapter(editor, StickerCatalog.items, editor);
        this.editor.freeColorGrid.setAdapter(this.editor.gridAdapter);
    }
}
