/*
 * Click handler that points the activity's sticker adapter back at the shared
 * StickerDefaults.stickerIds and asks the grid to redraw.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity;

/**
 * Resets the sticker adapter to the default items for Page 1 (CollageEditorActivity).
 */
public class DefaultStyleListenerPage1 implements View.OnClickListener {

    public final CollageEditorActivity editor;

    public DefaultStyleListenerPage1(CollageEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter.stickerIds = StickerDefaults.stickerIds;
        // Without this call the grid keeps drawing the previous items until it is rebuilt.
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
