/*
 * Adapter over drawable resource ids: each row inflates a fresh layout and sets its one ImageView
 * to the id at that position.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

public class ImageResourceAdapter extends ArrayAdapter<Integer> {

    public ImageResourceAdapter(Context context, int textViewResourceId, ArrayList<Integer> imgResources) {
        super(context, textViewResourceId, imgResources);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The Integer is unboxed here, so a null entry throws a NullPointerException.
        int imageRes = getItem(position);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The passed convertView is replaced, so every position inflates a new row.
        convertView = inflater.inflate(R.layout.k7531_38, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
        imageView.setImageResource(imageRes);
        return convertView;
    }
}
