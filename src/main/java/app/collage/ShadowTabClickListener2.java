package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class ShadowTabClickListener2 implements  View.OnClickListener{
    public final CollageEditorActivity editor;

    public ShadowTabClickListener2(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Only fontButton gets the highlight colour here, not shadowButton. The others reset to
        // the text_font drawable.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.color.color_text2);
        this.editor.shadowButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the sticker panel takes the space.
        this.editor.hideKeyboard(editor, this.editor.textEditor);
        // Exactly one panel ends up visible: stickerGrid.
        this.editor.stickerGrid.setVisibility(View.VISIBLE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.textureGrid.setVisibility(View.GONE);
        this.editor.textureLayout.setVisibility(View.GONE);
        // A new adapter over editor.stickerItems is built on every click, replacing
        // stickerAdapter.
        this.editor.stickerAdapter = new StickerPanelAdapter(editor, editor.stickerItems,editor);
        this.editor.stickerGrid.setAdapter(this.editor.stickerAdapter);
    }
}
