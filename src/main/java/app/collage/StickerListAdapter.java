/*
 * Feeds the color grid from an int array of colors. Each cell is an ImageView whose id is set to
 * its color, and each cell is filled with that color except the first, which shows an icon. A tap
 * sends the view's id, which is the color value, to EditorCallbacks.onTextColorPicked.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Adapter for the sticker/color selection grid.
 */
public class StickerListAdapter extends BaseAdapter {
    public EditorCallbacks callback;
    public Context context;
    /**
     * Color ints in grid order, and entry 0 is still sent on click even though it is drawn as an
     * icon.
     */
    public int[] stickerColors;

    public StickerListAdapter(Context context, int[] items, EditorCallbacks callback) {
        this.context = context;
        this.callback = callback;
        this.stickerColors = items;
    }

    @Override
    public int getCount() {
        return this.stickerColors.length;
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
        View view = LayoutInflater.from(this.context).inflate(R.layout.k7531_23, parent, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.imgrowsticker);
        // The color becomes the view id so the click listener can read it back with getId, and two
        // equal colors give two views with the same id.
        imageView.setId(this.stickerColors[position]);
        // The first entry shows an icon instead of a color swatch
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_font_12);
        } else {
            imageView.setBackgroundColor(this.stickerColors[position]);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StickerListAdapter.this.callback.onTextColorPicked(imageView.getId());
            }
        });
        return view;
    }
}
