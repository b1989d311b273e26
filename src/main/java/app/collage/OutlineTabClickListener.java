/*
 * Switches a CollageEditorActivity2 text editor to its texture panel when tapped. It highlights
 * textureIcon and hides the keyboard for customEditText. It then shows freeColorGrid together with
 * textColorLayout, hides the font and colour grids, and installs a new grid adapter.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class OutlineTabClickListener implements  View.OnClickListener{
    public final CollageEditorActivity2 editor;

    public OutlineTabClickListener(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // textureIcon is the only icon set to color_text2; the other five reset to text_font.
        this.editor.keyboardIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.fontIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.colorIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.textureIcon.setBackgroundResource(R.color.color_text2);
        this.editor.alignIcon.setBackgroundResource(R.drawable.text_font);
        this.editor.doneIcon.setBackgroundResource(R.drawable.text_font);

        this.editor.hideKeyboard(editor, this.editor.customEditText);
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        // Unlike the font and colour tabs, two panels stay visible here: freeColorGrid and
        // textColorLayout.
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorLayout.setVisibility(View.VISIBLE);
        // A new StickerGridAdapter over StickerCatalog.colors replaces textureAdapter on each tap.
        this.editor.textureAdapter=new StickerGridAdapter(editor, StickerCatalog.colors,editor);
        this.editor.freeColorGrid.setAdapter(this.editor.textureAdapter);
    }
}
