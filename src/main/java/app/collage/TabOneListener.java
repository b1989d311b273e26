package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.PhotoCollageActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Font tab of the PhotoCollageActivity2 text editor. It highlights the font tab, drops the
 * keyboard and shows only fontGrid.
 */
public class TabOneListener implements View.OnClickListener {
    public final PhotoCollageActivity2 editor;
    public TabOneListener(PhotoCollageActivity2 editor)
    {
        this.editor=editor;
    }
    @Override
    public void onClick(View v) {
        editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        editor.fontIcon.setBackgroundResource(R.color.color_text2);
        editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        editor.textDoneIcon.setBackgroundResource(R.drawable.text_font);

        // The keyboard goes down before the grid is shown, so the two are never up together.
        PhotoCollageActivity2.hideKeyboard(editor,editor.textEditor);

        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click from editor.fontPaths as it is at that moment.
        editor.fontAdapter=new FontListAdapter(editor, editor.fontPaths,editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);

    }
}
