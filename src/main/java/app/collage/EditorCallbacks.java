package app.collage;

/**
 * The sticker adapters call this with the id of the clicked view.
 */
public interface EditorCallbacks {
    void onItemChanged(Object o);
    void onCategorySelected(int i);
    void onStickerSelected(int i);
    void onStickerRemoved(int i);
    void onStickerTapped(int i);
}
