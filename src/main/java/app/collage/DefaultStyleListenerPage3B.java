package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity2;

/**
 * Resets the sticker adapter to the default items for the Page 3 text editor panel.
 */
public class DefaultStyleListenerPage3B implements View.OnClickListener {

    public final CollageEditorActivity2 editor;

    public DefaultStyleListenerPage3B(CollageEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The adapter now shares the default array rather than a copy. notifyDataSetChanged makes
        // the grid redraw with it.
        editor.stickerAdapter.stickerIds = StickerDefaults.stickerIds;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
