package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Color tab of the CollageEditorActivity text editor. It highlights the color tab, drops the
 * keyboard and shows only colorGrid.
 */
public class TabFiveListener implements View.OnClickListener {
    public final CollageEditorActivity editor;
    public TabFiveListener(CollageEditorActivity editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard goes down before the grid is shown, so the two are never up together.
        CollageEditorActivity.hideKeyboard(editor, editor.textInput);

        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // The adapter over StickerDefaults.textColors is stored in colorAdapter but attached to
        // colorGrid. A new one is built on every click.
        editor.colorAdapter =new StickerListAdapter(editor, StickerDefaults.textColors,editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
