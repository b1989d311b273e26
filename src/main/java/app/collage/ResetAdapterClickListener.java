/*
 * On click, points the owner's sticker adapter back at StickerCatalog.stickers and calls
 * notifyDataSetChanged so its grid rebuilds every cell from that array.
 */
package app.collage;

import android.view.View;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.CollageEditorActivity4;

public class ResetAdapterClickListener implements View.OnClickListener {
    public final CollageEditorActivity4 owner;
    public ResetAdapterClickListener(CollageEditorActivity4 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.stickerAdapter.stickerIds = StickerCatalog.stickers;
        owner.stickerAdapter.notifyDataSetChanged();
    }
}
