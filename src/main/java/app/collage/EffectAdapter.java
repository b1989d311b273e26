/*
 * Fills a list with one row per EffectItem, showing the item's name and a thumbnail loaded from
 * its file path. The constructor builds one set of display options with placeholder drawables, and
 * getView reuses them for every row.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.effect.EffectItem;
import app.image.DisplayOptions;
import app.image.ImageLoader;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.ActivityMain_Launcher;
import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * ArrayAdapter that shows a thumbnail and a title for each item.
 */
public class EffectAdapter extends ArrayAdapter<EffectItem> {

    public Context context;
    public ArrayList<EffectItem> items = new ArrayList<>();
    public ImageLoader imageLoader;
    public DisplayOptions displayOptions;

    public EffectAdapter(Context context, int resource, ArrayList<EffectItem> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
        DisplayOptions.DisplayOptionsBuilder builder = new DisplayOptions.DisplayOptionsBuilder();
        // A missing path shows the app's empty icon, while load failure and loading both show the
        // stock gallery icon.
        builder.imageForEmptyUri = R.drawable.ic_empty;
        builder.imageOnFail = android.R.drawable.ic_menu_gallery;
        builder.imageOnLoading = android.R.drawable.ic_menu_gallery;
        displayOptions = builder.build();
    }

    @Override
    public int getCount() {
        // Counts the list in items, which the constructor sets to the same list it gives the
        // superclass.
        return items.size();
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed view is never reused; each call inflates a new row, hence the ViewHolder lint
        // suppression.
        view = LayoutInflater.from(this.context).inflate(R.layout.k7531_21, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewItem9);
        TextView textView = (TextView) view.findViewById(R.id.textViewItem9);
        // The thumbnail is square, at screen width divided by 2.5 and truncated: a 1080 px screen
        // gives 432 px per side.
        imageView.getLayoutParams().width = (int) (ActivityMain_Launcher.screenWidth / 2.5);
        imageView.getLayoutParams().height = (int) (ActivityMain_Launcher.screenWidth / 2.5);

        EffectItem item = items.get(position);
        textView.setText(item.name);
        imageLoader.displayImage("file://" + item.path, imageView, displayOptions);
        return view;
    }
}
