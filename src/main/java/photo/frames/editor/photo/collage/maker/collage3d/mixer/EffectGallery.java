/*
 * Builds a vertical strip of the saved pictures, all in the constructor. It lists
 * EffectsStorage.effectsDir and keeps names ending in .png in any letter case, so "a.PNG" counts
 * too. It sorts them by modification time, newest first, then replaces every child of the
 * container with one full-width ImageView per picture that decodes. Nothing refreshes afterwards,
 * so a picture saved later appears only when a new EffectGallery is built.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.collage.EffectsStorage;
import app.imaging.ScaledBitmapLoader;

/**
 * The effect gallery: the pictures the effect screen saved (PNGs in EffectsStorage.effectsDir),
 * newest first, one under another in the given LinearLayout, each fitted to the screen width.
 */
public class EffectGallery {

    /** The screen that hosts the gallery. */
    public interface GalleryListener {
    }

    public final LinearLayout container;
    public final GalleryListener listener;
    /** The saved pictures, newest first. */
    public final ArrayList<File> items = new ArrayList<>();

    public EffectGallery(LinearLayout container, GalleryListener listener) {
        this.container = container;
        this.listener = listener;
        // listFiles returns null when the folder is missing or unreadable. The check then leaves
        // items empty, and the container below is just cleared.
        File[] files = new File(EffectsStorage.effectsDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(".png")) {
                    items.add(file);
                }
            }
        }
        Collections.sort(items, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a gives descending order: a file modified at 2000 ms sorts
                // ahead of one at 1000 ms. Long.compare avoids the int overflow a subtraction of
                // the two longs could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        Context context = container.getContext();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Old children are removed first, so building a second gallery on the same container
        // replaces the strip instead of appending to it.
        container.removeAllViews();
        for (File file : items) {
            // The display width, not the container's, is passed as both bounds. A file that fails
            // to decode is skipped but stays in items, so items can hold more files than the
            // container has views.
            Bitmap bitmap = ScaledBitmapLoader.decodeScaledBitmap(context, width, width, true, null, file.getPath());
            if (bitmap == null) {
                continue;
            }
            ImageView view = new ImageView(context);
            // With MATCH_PARENT width and WRAP_CONTENT height, adjusting view bounds lets each
            // view's height follow its bitmap's aspect ratio instead of leaving empty bands.
            view.setAdjustViewBounds(true);
            view.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The container's padding also parts the pictures.
            params.bottomMargin = container.getPaddingTop();
            view.setLayoutParams(params);
            container.addView(view);
        }
    }
}
