/*
 * Does what TabFourListener does on CollageEditorActivity2 and opens the font tab. fontIcon is
 * highlighted, the keyboard for customEditText is hidden, and fontGrid alone is shown and refilled
 * from fontPaths.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class TabOneListener implements View.OnClickListener {
    public final CollageEditorActivity2 editor;
    public TabOneListener(CollageEditorActivity2 editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {
        editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        // Only fontIcon gets color_text2; the other five icons get text_font.
        editor.fontIcon.setBackgroundResource(R.color.color_text2);
        editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        editor.doneIcon.setBackgroundResource(R.drawable.text_font);

        CollageEditorActivity2.hideKeyboard(editor,editor.customEditText);

        // The three other panels are hidden so that only the font list shows.
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // Rebuilt on each click, replacing whatever fontAdapter held before.
        editor.fontAdapter=new FontListAdapter(editor, editor.fontPaths,editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);

    }
}
