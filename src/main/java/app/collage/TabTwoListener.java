/*
 * Opens the color tab of the CollageEditorActivity2 text editor. colorIcon takes the color_text2
 * highlight and the keyboard for customEditText is hidden. Only colorGrid is shown, and it gets a
 * new StickerListAdapter over StickerDefaults.textColors.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class TabTwoListener implements View.OnClickListener {
    public final CollageEditorActivity2 editor;
    public TabTwoListener(CollageEditorActivity2 editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {
        editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        // Only colorIcon gets color_text2; the other five icons get text_font.
        editor.colorIcon.setBackgroundResource(R.color.color_text2);
        editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        editor.doneIcon.setBackgroundResource(R.drawable.text_font);
        // The keyboard goes down through the activity's static helper, which is passed the
        // activity and customEditText.
        CollageEditorActivity2.hideKeyboard(editor, editor.customEditText);
        editor.fontGrid.setVisibility(View.GONE);
        // colorGrid is the only panel left visible; textColorLayout is hidden here, not shown.
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter over StickerDefaults.textColors is built and stored in colorAdapter on every
        // click.
        editor.colorAdapter=new StickerListAdapter(editor, StickerDefaults.textColors,editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
