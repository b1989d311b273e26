/*
 * Declares the callbacks that editor pickers use to report a chosen font, frame, colour or
 * sticker.
 */
package app.collage;

public interface EditorCallbacks {
    void onFontSelected(Object fontPath);
    void onFrameSelected(int frameId);
    void onBackgroundColorPicked(int color);
    void onTextColorPicked(int color);
    void onStickerSelected(int resId);
}
