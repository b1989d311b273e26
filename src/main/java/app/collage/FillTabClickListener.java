/*
 * Switches a CollageEditorActivity2 text editor to its colour grid when tapped. It marks colorIcon
 * as active and hides the soft keyboard for customEditText. It then leaves colorGrid as the only
 * visible option panel and fills that grid with a fresh adapter.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class FillTabClickListener implements  View.OnClickListener{
    public final CollageEditorActivity2 editor;

    public FillTabClickListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Only colorIcon takes the color_text2 background; the other five return to text_font, so
        // exactly one tab looks selected.
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.colorIcon.setBackgroundResource(R.color.color_text2);
        this.editor.textureIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.doneIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.hideKeyboard(editor, this.editor.customEditText);
        // Of fontGrid, colorGrid, freeColorGrid and textColorLayout, only colorGrid is left
        // visible once these four calls finish.
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.VISIBLE);
        this.editor.freeColorGrid.setVisibility(View.GONE);
        this.editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter over StickerCatalog.colors is built on every click, replacing colorAdapter.
        this.editor.colorAdapter=new StickerListAdapter(editor, StickerCatalog.colors,editor);
        this.editor.colorGrid.setAdapter(this.editor.colorAdapter);
    }
}
