package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.TextEditorActivity2;

/**
 * Points the sticker grid at the catalog array and redraws it. The array reference is shared, not
 * copied.
 */
public class ResetAdapterClickListener implements View.OnClickListener {
    public final TextEditorActivity2 owner;
    public ResetAdapterClickListener(TextEditorActivity2 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCatalog.stickers;
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
