/*
 * Shows an int array of drawable resource ids as grid cells. A shared ImageLoader loads each cell
 * from a drawable URI using display options that are built once in the constructor. Each
 * ImageView's id is set to its resource id, and the click handler reads that id back, so the
 * listener receives exactly the array entry shown in that cell.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.DisplayOptions;
import app.image.ImageLoader;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Grid of drawable stickers loaded through ImageLoader. A click reports the drawable id through
 * onStickerSelected.
 */
public class StickerImageAdapter extends BaseAdapter {
    public ImageLoader imageLoader;
    public DisplayOptions displayOptions;
    public Context context;
    public int[] stickerIds;
    public EditorCallbacks listener;
    public StickerImageAdapter(Context context, int id, int[] stickerIds, EditorCallbacks listener) {
        this.context = context;
        this.listener = listener;
        this.stickerIds = stickerIds;
        // The loader instance is shared through getInstance. Only the display options belong to
        // this adapter.
        this.imageLoader = ImageLoader.getInstance();
        DisplayOptions.DisplayOptionsBuilder builder = new DisplayOptions.DisplayOptionsBuilder();
        // While an image loads, the cell shows ic_empty. If loading fails or the URI is empty, it
        // shows the platform gallery icon.
        builder.imageOnLoading = R.drawable.ic_empty;
        builder.imageOnFail = android.R.drawable.ic_menu_gallery;
        builder.imageForEmptyUri = android.R.drawable.ic_menu_gallery;
        this.displayOptions = builder.build();
    }
    @Override
    public int getCount() {
        // The cell count is the array length. getItem and getItemId return null and 0 for every
        // position, so the clicked view's id is the only way back to the sticker.
        return this.stickerIds.length;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A new cell is inflated on every call and convertView is ignored.
        View v = inflater.inflate(R.layout.k7531_23, parent, false);
        final ImageView imageView = (ImageView) v.findViewById(R.id.imgrowsticker);
        imageView.setId(this.stickerIds[position]);
        this.imageLoader.displayImage("drawable://" + this.stickerIds[position], imageView, this.displayOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id was set from stickerIds[position] above, so this reports the same
                // resource id that the loader displayed.
                StickerImageAdapter.this.listener.onStickerSelected(imageView.getId());
            }
        });
        return v;
    }
}
