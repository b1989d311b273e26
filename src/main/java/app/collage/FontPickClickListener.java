/*
 * Forwards a tap on a font tile to an EditorCallbacks receiver, using the tile's view id as an
 * index into FontTables2.fontIds.
 */
package app.collage;

import android.view.View;
import android.widget.ImageView;

public class FontPickClickListener implements View.OnClickListener {
    public final EditorCallbacks selector;

    public final ImageView tile;

    public FontPickClickListener(
            EditorCallbacks selector,
            ImageView tile) {
        this.selector = selector;
        this.tile = tile;
    }

    @Override
    public void onClick(View view) {
        // The tile's id is used directly as the array index, so it must lie within
        // FontTables2.fontIds; the value found there goes to onFrameSelected.
        selector.onFrameSelected(FontTables2.fontIds[tile.getId()]);
    }
}
