/*
 * Builds grid cells from an int array. Each getView call inflates a new cell. Positions 0 and 1
 * get fixed icons, and every later position is painted with its array value. The click handler
 * reads the value back from the view id, so the array alone drives both what a cell shows and what
 * it reports.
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
 * Grid of swatches. Each cell's view id holds its array value, and a click reports that id through
 * onBackgroundColorPicked.
 */
public class StickerGridAdapter extends BaseAdapter {
    public Context context;
    public int[] stickerIds;
    public EditorCallbacks listener;
    public StickerGridAdapter(Context context, int[] stickerIds, EditorCallbacks listener) {
        this.context = context;
        this.listener = listener;
        this.stickerIds = stickerIds;
    }
    @Override
    public int getCount() {
        // The cell count is the array length, so an empty array gives an empty grid.
        return this.stickerIds.length;
    }
    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers must read
        // the value from the clicked view's id instead.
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
        // convertView is never reused, which is why the ViewHolder lint warning is suppressed.
        // Every call inflates a fresh cell.
        View v = inflater.inflate(R.layout.k7531_23, parent, false);
        final ImageView imageView = (ImageView) v.findViewById(R.id.imgrowsticker);
        // The id is set for every position, including 0 and 1, so the icon cells still report
        // their array value when clicked. For example, stickerIds[0] is reported even though the
        // cell shows text_font_13.
        imageView.setId(this.stickerIds[position]);
        // the first two cells show icons, the rest show their value as a colour
        if (position == 0)
            imageView.setImageResource(R.drawable.text_font_13);
        else if (position == 1)
            imageView.setImageResource(R.drawable.text_font_12);
        else
            imageView.setBackgroundColor(this.stickerIds[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported value equals stickerIds[position] for the cell that was bound,
                // because the id was set from it above.
                listener.onBackgroundColorPicked(imageView.getId());
            }
        });
        return v;
    }
}
