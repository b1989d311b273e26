/*
 * Feeds the font grid with one row per font asset path, each row drawn in the typeface loaded from
 * that path in the app's assets. Tapping a row hands its path back through
 * EditorCallbacks.onFontSelected, which the owning activity implements.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Adapter for the font selection grid.
 */
public class FontListAdapter extends BaseAdapter {
    /**
     * Asset paths in grid order, and getCount returns their length, so a null array fails as soon
     * as the grid asks for its size.
     */
    public String[] fontNames;
    public EditorCallbacks callback;
    public Context context;

    public FontListAdapter(Context context, String[] items, EditorCallbacks callback) {
        this.context = context;
        this.callback = callback;
        this.fontNames = items;
    }

    @Override
    public int getCount() {
        return this.fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed, because each row's click listener carries its own
        // path in the view tag.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, which the suppressed
        // ViewHolder lint allows.
        View view = LayoutInflater.from(this.context).inflate(R.layout.k7531_20, parent, false);
        final TextView textView = (TextView) view.findViewById(R.id.textViewFontItem);
        // The tag keeps the asset path so the click handler can pass it to onFontSelected as an
        // Object.
        textView.setTag(this.fontNames[position]);
        // createFromAsset loads the font file each time a row is built and throws if the path is
        // not found in assets.
        textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontNames[position]));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontListAdapter.this.callback.onFontSelected(textView.getTag());
            }
        });
        return view;
    }
}
