package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Shows the color/sticker selection panel for Page 6 (CollageEditorActivity4).
 */
public class StickerPanelShowListenerPage6 implements View.OnClickListener {

    public final CollageEditorActivity4 editor;

    public StickerPanelShowListenerPage6(CollageEditorActivity4 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only the color button gets the highlight color.
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the color grid is shown so the two never share the screen.
        CollageEditorActivity4.hideKeyboard(editor, editor.textInput);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorPanel.setVisibility(View.GONE);
        // A new adapter is built on each tap. Its position 0 shows an icon instead of a swatch,
        // and every click reaches the activity's onTextColorPicked.
        editor.colorSource = new StickerListAdapter(editor, StickerDefaults.textColors, editor);
        editor.colorGrid.setAdapter(editor.colorSource);
    }
}
