package app.collage;

/**
 * The sticker adapters call this with the id of the clicked view.
 */
public interface EditorCallbacks {
    void onItemChanged(Object fontPath);
    void onCategorySelected(int frameId);
    void onStickerSelected(int color);
    void onStickerRemoved(int color);
    void onStickerTapped(int resId);
}
