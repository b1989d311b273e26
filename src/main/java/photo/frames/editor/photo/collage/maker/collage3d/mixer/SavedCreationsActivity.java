/*
 * Lists the PNG files in the folder under GlobalApps.storageDir as a grid, newest first, each
 * labelled with its modification time, and opens ImageDetailActivity for a tapped item. onResume
 * rescans the folder each time the screen comes back, so files saved or deleted elsewhere show up.
 * The adapter is built on the first non-empty scan and is later only handed the new list. onCreate
 * sets the layout and, with a network, starts the native ad load, which fills fl_adplaceholder
 * through populateUnifiedNativeAdView. onDestroy clears the adapter's image caches and calls a()
 * on the held ad.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import h2.q_2;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import k3.an;
import k3.dq;
import k3.fn;
import k3.ly;
import k3.sn;
import k3.zm;

import app.effect.EffectItem;

import o2.s0_2;

import app.collage.EffectAdapter;
import app.collage.EmptyAdCallbackF;

import paths.PathUtils;

@SuppressLint("SimpleDateFormat")
public class SavedCreationsActivity extends Activity {
    /**
     * Gives the month abbreviation, day, 12-hour time and an AM/PM marker in the default locale;
     * one instance is shared by all activities of this class and used from onResume.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
    public GridView gridView;
    /**
     * Replaced by a new list on every onResume; the adapter is pointed at this same list, so a
     * grid position indexes it directly.
     */
    public ArrayList<EffectItem> savedItems = new ArrayList<>();
    /**
     * Null until the first resume that finds at least one file, then reused for the life of the
     * activity.
     */
    public EffectAdapter adapter;
    public t2.b_2 nativeAd;

    // Sorts files newest first.
    public class FileDateComparator implements Comparator<File> {
        @Override
        public int compare(File first, File second) {
            // The arguments are compared in reverse order (second before first), so larger
            // lastModified values sort first. Equal times compare as 0 and keep their order,
            // because Arrays.sort on objects is stable.
            return Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified()));
        }
    }

    /**
     * position is valid for savedItems because onResume gives the adapter this same list. The path
     * goes both into the static ImageDetailActivity.imagePath and into the "imgPath" extra, which
     * the detail screen reads in onCreate.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(SavedCreationsActivity.this, ImageDetailActivity.class);
            ImageDetailActivity.imagePath = SavedCreationsActivity.this.savedItems.get(position).path;
            intent.putExtra("imgPath", SavedCreationsActivity.this.savedItems.get(position).path);
            SavedCreationsActivity.this.startActivity(intent);
        }
    }

    /**
     * Matches on the name alone and ignores case: "a.PNG" and "b.png" pass, while "a.jpg" and
     * "a.png.bak" do not.
     */
    public class PngFileFilter implements FilenameFilter {
        @SuppressLint({"DefaultLocale"})
        @Override
        public boolean accept(File file, String name) {
            return name.toLowerCase().endsWith(".png");
        }
    }

    /**
     * Same flow as the detail screen's loader, but it inflates ad_unified_188. Call it after
     * setContentView, because the callback looks up fl_adplaceholder in this layout.
     */
    public final void loadNativeAd() {
        h2.d_2.a_2 builder = new h2.d_2.a_2(this, getResources().getString(R.string.admob_NativeAd));
        builder.b(new t2.b_2.c_2() {
            @Override
            public void a(t2.b_2 loadedAd) {
                // A load that finishes during teardown or a rotation only gets a() and is never
                // shown.
                if (SavedCreationsActivity.this.isDestroyed() || SavedCreationsActivity.this.isFinishing() || SavedCreationsActivity.this.isChangingConfigurations()) {
                    loadedAd.a();
                    return;
                }
                t2.b_2 previousAd = SavedCreationsActivity.this.nativeAd;
                if (previousAd != null) {
                    previousAd.a();
                }
                SavedCreationsActivity.this.nativeAd = loadedAd;
                FrameLayout frameLayout = (FrameLayout) SavedCreationsActivity.this.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) SavedCreationsActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                SavedCreationsActivity.this.populateUnifiedNativeAdView(loadedAd, nativeAdView);
                // Clearing the frame first makes a later load replace the shown ad rather than add
                // a second view.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }
        });
        q_2.a_2 videoOptionsBuilder = new q_2.a_2();
        videoOptionsBuilder.a = true;
        q_2 videoOptions = new q_2(videoOptionsBuilder);
        try {
            // A RemoteException is only logged; the request is still sent without these options.
            builder.b.R2(new dq(4, false, -1, false, 1, new sn(videoOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.j("Failed to specify native ad options", e);
        }
        builder.c(new h2.b_2() {
            @Override
            public void c(h2.k_2 adError) {
                String.format("domain: %s, code: %d, message: %s", new Object[]{adError.c, Integer.valueOf(adError.a), adError.b});
            }
        });
        h2.d_2 adLoader = builder.a();
        zm requestBuilder = new zm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new an(requestBuilder));
    }

    /**
     * Missing optional text assets set their view to INVISIBLE, which keeps the layout space.
     * A missing icon uses GONE, which collapses it.
     */
    public void populateUnifiedNativeAdView(t2.b_2 ad, NativeAdView adView) {
        // The getters below return exactly these registered views, so the layout must contain
        // every id, or a later call throws NullPointerException.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(ad.e());
        adView.getMediaView().setMediaContent(ad.f());
        if (ad.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.c());
        }
        if (ad.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.d());
        }
        // The icon is read from the ad implementation's fields.
        ly adImpl = (ly) ad;
        // ad must be an ly or the cast above throws ClassCastException; c is checked for null
        // before c.b is read.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.g());
        }
        if (ad.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.i());
        }
        // floatValue() narrows the number because RatingBar.setRating takes a float; the bar is
        // made visible only after its rating is set.
        if (ad.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
        com.google.android.gms.ads.c_2 videoController = ((fn) ad.f()).a();
        // The callback is registered only when the controller's a() returns true.
        if (videoController.a()) {
            videoController.b(new EmptyAdCallbackF(this));
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is null when no resume ever found a file, and then there is no cache to
        // clear; the caches are cleared before the ad release and before super.onDestroy.
        EffectAdapter effectAdapter = this.adapter;
        if (effectAdapter != null) {
            // Clear the adapter's image loader caches.
            effectAdapter.imageLoader.clearMemoryCache();
            effectAdapter.imageLoader.clearDiskCache();
            effectAdapter.imageLoader.clearDiskCache();
        }
        // The ad release is guarded, so an exception from it cannot stop super.onDestroy from
        // running.
        try {
            t2.b_2 nativeAd = this.nativeAd;
            if (nativeAd != null) {
                nativeAd.a();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list rather than clear(): the adapter keeps its old list until it is reassigned
        // below.
        this.savedItems = new ArrayList<>();
        File folder = new File(PathUtils.appendPath(GlobalApps.storageDir, new StringBuilder(), "/"));
        // A missing folder leaves the list empty, which leads to the empty-state text below.
        if (folder.exists()) {
            File[] files = folder.listFiles(new PngFileFilter());
            // Newest first: files modified at times 100, 300 and 200 end up in the order 300, 200,
            // 100, so the latest save is at index 0 and shows first in the grid.
            Arrays.sort(files, new FileDateComparator());
            for (int i = 0; i < files.length; i++) {
                // Each item pairs the formatted modification time with the absolute path; the
                // click handler passes the path on.
                this.savedItems.add(new EffectItem(dateFormat.format(new Date(files[i].lastModified())), files[i].getAbsolutePath()));
            }
        }
        this.gridView = (GridView) findViewById(R.id.collagegrid);
        TextView textView = (TextView) findViewById(R.id.textview_saved_item);
        // The adapter and click listener are created only once; later resumes swap in the new list
        // and call notifyDataSetChanged, so the grid redraws without a new adapter.
        if (this.savedItems.size() > 0) {
            textView.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
            EffectAdapter effectAdapter = this.adapter;
            if (effectAdapter == null) {
                this.adapter = new EffectAdapter(this, R.layout.k7531_21, this.savedItems);
                this.gridView.setAdapter(this.adapter);
                this.gridView.setOnItemClickListener(new ItemClickListener());
                return;
            }
            effectAdapter.items = this.savedItems;
            effectAdapter.notifyDataSetChanged();
            return;
        }
        // With no files, the grid is hidden and the text shown; an existing adapter keeps its
        // previous items but stays out of sight.
        this.gridView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.k7531_32);
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relAds);
            // With a network the method returns right after starting the load, so the collapse
            // below runs only offline; any exception, such as a missing relAds, is swallowed.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                h2.m_2.a(this, new l2.c_2() {
                    @Override
                    public void a(l2.b_2 initStatus) {
                    }
                });
                loadNativeAd();
                return;
            }
            relativeLayout.getLayoutParams().height = 0;
        } catch (Exception unused) {
        }
    }
}
