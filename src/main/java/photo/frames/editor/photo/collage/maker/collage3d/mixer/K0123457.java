/*
 * Lets the user pick a photo effect for the image at intent extra "inputpath", decoded to fit the
 * screen. One EffectLoader renders full-size results, and a second one at 100x100 fills
 * effectListView with one button per EffectCatalog.types entry. Thumbnails come from that loader's
 * cache when present; otherwise an EffectTask is queued for its worker thread. applyEffect marks
 * effectApplied and runs ApplyEffectTask off the UI thread to show the result in effectPreview.
 * Done saves through CropSaveTask when an effect was applied; onImageSaved returns the path as
 * "savepath" with RESULT_OK.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.photo.collage.effect.K96312;
import com.photo.collage.effect.K9638;

import app.callback.ImageSaveCallback;
import app.imaging.CropSaveTask;
import app.imaging.ScaledBitmapLoader;
import catalog.EffectCatalog;
import photo.effect.EffectLoader;

import java.lang.ref.WeakReference;

public class K0123457
extends Activity
implements K96312.OnItemLockedListener,
ImageSaveCallback {
    public boolean effectApplied;
    public K9638 effectPreview;
    public EffectLoader effectRenderer;
    public K96312 effectListView;
    public Bitmap sourceBitmap;
    public Point screenSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.k7531_24);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // screenSize bounds the decode, sizes the full-size renderer and sets the width of the
        // strip items.
        this.screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
        this.effectListView = this.findViewById(R.id.effectViewSub);
        this.effectListView.setOnItemLockedListener(this);
        this.effectPreview = this.findViewById(R.id.effectView);
        String inputPath = this.getIntent().getStringExtra("inputpath");
        this.sourceBitmap = ScaledBitmapLoader.decodeScaledBitmap(this, this.screenSize.x, this.screenSize.y, true, null, inputPath);
        this.effectRenderer = new EffectLoader(this.getApplicationContext(), 0, this.screenSize.x, this.screenSize.y, this.sourceBitmap);
        // The 100x100 center crop is both the input for the thumbnail renderer and the placeholder
        // image shown on every button.
        Bitmap thumbSource = ThumbnailUtils.extractThumbnail(this.sourceBitmap, 100, 100);
        // Fill the effect strip with one thumbnail button per effect
        K96312 listView = this.effectListView;
        EffectLoader thumbLoader = new EffectLoader(this.getApplicationContext(), 0, 100, 100, thumbSource);
        Point size = this.screenSize;
        EffectCatalog.EffectType[] types = EffectCatalog.types;
        listView.selectedIndex = 0;
        listView.removeAllViews();
        LinearLayout container = new LinearLayout(listView.getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        listView.addView(container);
        // Six square items span the screen width, e.g. 1080 / 6 = 180 px each.
        int itemSize = size.x / 6;
        // One item per entry of EffectCatalog.types.
        for (int index = 0; index <= types.length - 1; index++) {
            Context context = listView.getContext();
            Bitmap cachedBitmap = null;
            RelativeLayout item = (RelativeLayout) View.inflate(context, R.layout.k7531_11, null);
            item.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            ImageButton button = item.findViewById(R.id.imageView9);
            View progressBar = item.findViewById(R.id.progressBarLoading);
            // The button's id is its index in types and its tag is the EffectType itself.
            button.setId(index);
            button.setOnClickListener(listView.new ItemClickListener());
            button.setImageBitmap(thumbSource);
            button.setTag(types[index]);
            EffectCatalog.EffectType effectType = types[index];
            // The cache holds weak references, so an entry can exist while its bitmap has already
            // been collected; get() then returns null.
            WeakReference<Bitmap> reference = thumbLoader.cache.get(effectType);
            if (reference != null) {
                cachedBitmap = reference.get();
            }
            // extractThumbnail returns null for a null source, so a thumbnail that is absent or
            // collected reaches the queueing branch.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(cachedBitmap, 100, 100);
            if (thumbnail == null) {
                if (progressBar != null) {
                    // An entry whose bitmap was collected hides the spinner. Only a type with no
                    // cache entry at all shows it.
                    if (reference != null && thumbLoader.cache.containsKey(effectType)) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                // drop any pending task for this button before queueing a new one
                EffectLoader.TaskQueue queue = thumbLoader.queue;
                int position = 0;
                // After a remove, the next task shifts into the same position, so the index is
                // advanced only when nothing was removed. An exception ends the scan.
                while (position < queue.tasks.size()) {
                    try {
                        if (queue.tasks.get(position).target == button) {
                            queue.tasks.remove(position);
                            continue;
                        }
                        position++;
                        continue;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                }
                EffectLoader.EffectTask task = thumbLoader.new EffectTask(effectType, "", button, progressBar);
                // notifyAll must run while holding the list's monitor, or it throws
                // IllegalMonitorStateException. It wakes any thread waiting on that list.
                synchronized (thumbLoader.queue.tasks) {
                    thumbLoader.queue.tasks.push(task);
                    thumbLoader.queue.tasks.notifyAll();
                }
                // A Thread can be started only once, so it starts only while still NEW. This keeps
                // later items from throwing IllegalThreadStateException.
                if (thumbLoader.worker.getState() == Thread.State.NEW) {
                    thumbLoader.worker.start();
                }
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                button.setImageBitmap(thumbnail);
            }
            container.addView(item);
        }
        // The first effect is applied on open, and applyEffect sets effectApplied, so Done saves
        // even if the user picks nothing.
        listView.selectedIndex = 0;
        listView.listener.applyEffect(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onClickEffectDone(View view) {
        // When no effect was ever applied, Done just closes without setting a result.
        if (this.effectApplied) {
            new CropSaveTask(this, this.effectPreview.getResultBitmap()).execute(new Void[0]);
        } else {
            this.finish();
        }
    }

    @Override
    public void onImageSaved(String path) {
        Intent intent = new Intent();
        intent.putExtra("savepath", path);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    public void applyEffect(int index) {
        // The flag is set before rendering, so it stays true even if the render returns null.
        this.effectApplied = true;
        EffectCatalog.EffectType effectType = EffectCatalog.types[index];
        // Each call starts its own task for a single type.
        new ApplyEffectTask().execute(new EffectCatalog.EffectType[]{effectType});
    }

    public class ApplyEffectTask
            extends AsyncTask<EffectCatalog.EffectType, Void, Bitmap> {
        public ProgressDialog progressDialog;

        @Override
        public Bitmap doInBackground(EffectCatalog.EffectType... types) {
            // Only the first argument is rendered, matching the single-element array passed by
            // applyEffect.
            return K0123457.this.effectRenderer.applyEffect(types[0]);
        }

        @Override
        @SuppressLint(value={"InlinedApi"})
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(K0123457.this, AlertDialog.THEME_HOLO_DARK);
            this.progressDialog.setTitle("Please Wait");
            this.progressDialog.setMessage("Loading Photo Effect...");
            this.progressDialog.setIndeterminate(false);
            // A non-cancelable dialog blocks the screen until onPostExecute dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // A null render leaves the previous preview in place, but the dialog is still
            // dismissed.
            if (result != null) {
                K0123457.this.effectPreview.setBitmap(result);
            }
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        }
    }
}
