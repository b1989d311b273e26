/*
 * Shows one saved image from the path in the "imgPath" extra, with a delete button that opens a
 * confirmation dialog and a share button that opens NativeAdShareActivity. onCreate decodes the
 * file into bitmap and wires both buttons. With a network, it also starts loadNativeAd, whose
 * callback keeps one ad at a time in nativeAd and fills fl_adplaceholder through
 * populateUnifiedNativeAdView. SavedCreationsActivity also writes the static imagePath before it
 * starts this screen. onDestroy calls a() on the held ad and recycles the bitmap.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import h2.q_2;

import k3.an;
import k3.dq;
import k3.fn;
import k3.ly;
import k3.sn;
import k3.zm;

import o2.s0_2;

import app.collage.DeleteCreationClickListener;
import app.collage.DialogDismissClickListener;
import app.collage.InterstitialAdLoader;
import app.collage.NoOpAdListener;
import app.collage.PickMode;

public class ImageDetailActivity extends Activity {
    /**
     * Static, so another screen can set it before this one exists; onCreate then overwrites it
     * from the intent extra, and the delete click reads it from here.
     */
    public static String imagePath;
    public Bitmap bitmap;
    public ImageView previewImage;
    public ImageView shareButton;
    public ImageView deleteButton;

    /**
     * Nothing in this class assigns it; the share click calls d() on it only when it is non-null.
     */
    public p2.a_2 interstitialAd;
    /**
     * The ad attached to the placeholder; a newer load calls a() on it before replacing it, and
     * onDestroy does the same for the last one.
     */
    public t2.b_2 nativeAd;

    /**
     * Builds a loader for the admob_NativeAd unit, sets the load callback, video options and an
     * empty error callback, then sends one request. Call it after setContentView, because the
     * callback looks up fl_adplaceholder.
     */
    public final void loadNativeAd() {
        h2.d_2.a_2 builder = new h2.d_2.a_2(this, getResources().getString(R.string.admob_NativeAd));
        builder.b(new t2.b_2.c_2() {
            @Override
            public void a(t2.b_2 loadedAd) {
                // A load may finish after the user has left or during a rotation; then the ad only
                // gets a() and is never attached, so nothing is inflated into a closing window.
                if (ImageDetailActivity.this.isDestroyed() || ImageDetailActivity.this.isFinishing() || ImageDetailActivity.this.isChangingConfigurations()) {
                    loadedAd.a();
                    return;
                }
                t2.b_2 previousAd = ImageDetailActivity.this.nativeAd;
                if (previousAd != null) {
                    previousAd.a();
                }
                ImageDetailActivity.this.nativeAd = loadedAd;
                FrameLayout frameLayout = (FrameLayout) ImageDetailActivity.this.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) ImageDetailActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
                ImageDetailActivity.this.populateUnifiedNativeAdView(loadedAd, nativeAdView);
                // Clearing first makes a later load replace the shown ad instead of stacking
                // beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }
        });
        q_2.a_2 videoOptionsBuilder = new q_2.a_2();
        videoOptionsBuilder.a = true;
        q_2 videoOptions = new q_2(videoOptionsBuilder);
        try {
            // A RemoteException here is only logged; the loader is still built and the request
            // still sent, just without these options.
            builder.b.R2(new dq(4, false, -1, false, 1, new sn(videoOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.j("Failed to specify native ad options", e);
        }
        builder.c(new h2.b_2() {
            @Override
            public void c(h2.k_2 adError) {
            }
        });
        h2.d_2 adLoader = builder.a();
        zm requestBuilder = new zm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new an(requestBuilder));
    }

    /**
     * Absent text assets are made INVISIBLE and keep their space. A missing icon is GONE.
     */
    public void populateUnifiedNativeAdView(t2.b_2 ad, NativeAdView adView) {
        // Registering each view first makes the getters below return these same views; a layout
        // missing any of these ids makes a later setText or setVisibility throw
        // NullPointerException.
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
        // The cast above throws ClassCastException for an ad of any other class; checking c before
        // reading c.b keeps the drawable lookup off a null.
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
        // floatValue() narrows the number because RatingBar.setRating takes a float.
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
        // The listener is attached only when the controller's a() returns true; otherwise no video
        // callback is registered.
        com.google.android.gms.ads.c_2 videoController = ((fn) ad.f()).a();
        if (videoController.a()) {
            videoController.b(new NoOpAdListener(this));
        }
    }

    /**
     * Builds a new untitled dialog on each call with a transparent window background; touching
     * outside does not cancel it, so it closes through its buttons or the back key. Both listeners
     * receive this activity and the dialog.
     */
    public void showDeleteDialog(String path) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.k753133_);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button yesButton = (Button) dialog.findViewById(R.id.imageviewYes);
        Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
        ((TextView) dialog.findViewById(R.id.textview_dialog))
                .setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");
        yesButton.setOnClickListener(new DeleteCreationClickListener(this, dialog));
        noButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede setContentView; Android throws AndroidRuntimeException if a window feature
        // is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_delete_share);
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relAds);
            // Offline, no ad is requested and relAds is collapsed to zero height; any exception in
            // this block is swallowed so the image screen still loads.
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                h2.m_2.a(this, new l2.c_2() {
                    @Override
                    public void a(l2.b_2 initStatus) {
                    }
                });
                loadNativeAd();
            } else {
                relativeLayout.getLayoutParams().height = 0;
            }
        } catch (Exception unused) {
        }
        try {
            // Runs whatever the network state, so h2.m_2.a may be called twice and the
            // interstitial request is made even offline.
            h2.m_2.a(this, new l2.c_2() {
                @Override
                public void a(l2.b_2 initStatus) {
                }
            });

            h2.e_2.a_2 requestBuilder = new h2.e_2.a_2();
            h2.e_2 adRequest = new h2.e_2(requestBuilder);

            p2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialAdLoader(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.previewImage = (ImageView) findViewById(R.id.imgShare);
        this.deleteButton = (ImageView) findViewById(R.id.imgDeleteButton);
        this.shareButton = (ImageView) findViewById(R.id.imgShareButton);
        // The extra replaces any value a caller put in the static field; if the file cannot be
        // decoded, bitmap stays null and the preview is empty.
        imagePath = getIntent().getStringExtra("imgPath");
        this.bitmap = BitmapFactory.decodeFile(imagePath);
        this.previewImage.setImageBitmap(this.bitmap);
        this.previewImage.invalidate();
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageDetailActivity.this.showDeleteDialog(ImageDetailActivity.imagePath);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // PickMode.mode is set before the share screen starts, and d() runs after
                    // startActivity; an exception anywhere in this block is swallowed.
                    PickMode.mode = 1;
                    ImageDetailActivity.this.startActivity(new Intent(ImageDetailActivity.this, NativeAdShareActivity.class));
                    p2.a_2 interstitialAd = ImageDetailActivity.this.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.d(ImageDetailActivity.this);
                    }
                } catch (Exception unused) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            t2.b_2 nativeAd = this.nativeAd;
            if (nativeAd != null) {
                nativeAd.a();
            }
        } catch (Exception unused) {
        }
        // recycle() frees the pixel memory at once, and setting the field to null prevents a
        // second recycle. System.gc() is only a request to the runtime.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        System.gc();
        super.onDestroy();
    }

}
