/*
 * Share screen built in onCreate. The layout is set, the native ad starts loading only when a
 * network is up, and a preview of the image to share is shown. Four buttons each send that image
 * as a FileProvider content Uri in an ACTION_SEND intent. The image comes from PickMode.mode:
 * ImageDetailActivity.imagePath in mode 1, else the PNG named GlobalApps.fileName in
 * GlobalApps.storageDir. loadNativeAd registers a callback that binds each delivered ad into
 * fl_adplaceholder and keeps it in nativeAd. That field links the callback, which releases the ad
 * it replaces, with onDestroy, which releases the last one.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import strings.StringUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import h2.q_2;

import java.io.File;

import app.collage.NoOpAdListener2;
import app.collage.PickMode;
import app.image.DisplayOptions;
import app.image.ImageLoader;

import k3.an;
import k3.dq;
import k3.fn;
import k3.ly;
import k3.sn;
import k3.zm;

import o2.s0_2;

/**
 * Share screen for the saved collage. It offers Instagram, Facebook, WhatsApp and general share
 * buttons, and shows a native ad above them when ads are allowed.
 */
public class NativeAdShareActivity
extends Activity {
    public static final int defaultIndex = 0;
    /**
     * The ad bound to the screen, or null until the first delivery. Only the load callback writes
     * it, and onDestroy releases it.
     */
    public t2.b_2 nativeAd;
    public ImageLoader imageLoader;
    public DisplayOptions options;
    public ImageView instagramButton;
    public ImageView facebookButton;
    public ImageView whatsappButton;
    public ImageView shareAllButton;
    public ImageView sharePreview;
    /**
     * The image resolved in onCreate. The click handlers resolve the path again instead of reading
     * this field, so they follow PickMode.mode and GlobalApps.fileName as they are at click time.
     */
    public File file;

    /**
     * Requests one native ad and binds it into the fl_adplaceholder frame. Each delivered ad
     * replaces the previous one, so only one ad is held at a time.
     */
    public final void loadNativeAd() {
        // The builder takes the native ad unit id from resources. The ad callback, the options and
        // the failure listener all go onto it before the loader is built further down.
        h2.d_2.a_2 adLoaderBuilder = new h2.d_2.a_2(this, this.getResources().getString(R.string.admob_NativeAd));
        adLoaderBuilder.b(new t2.b_2.c_2(){

            // Each delivered ad arrives here. Failures go to the empty listener further down, so
            // this callback is the only place the screen changes.
            @Override
            public void a(t2.b_2 nativeAd) {
                // The ad can arrive after the activity has started finishing or is being
                // recreated. In that case nothing is bound, and the ad is released at the end of
                // the callback.
                if (!NativeAdShareActivity.this.isDestroyed() && !NativeAdShareActivity.this.isFinishing() && !NativeAdShareActivity.this.isChangingConfigurations()) {
                    t2.b_2 previousAd = NativeAdShareActivity.this.nativeAd;
                    // Release the ad already shown before keeping the new one, because onDestroy
                    // only releases whatever nativeAd holds at that moment.
                    if (previousAd != null) {
                        previousAd.a();
                    }
                    // The ad is stored before any binding, so if a later step throws, onDestroy
                    // still releases it.
                    NativeAdShareActivity.this.nativeAd = nativeAd;
                    // The placeholder is looked up on every delivery, so the act_share layout must
                    // contain fl_adplaceholder.
                    FrameLayout adPlaceholder = (FrameLayout)NativeAdShareActivity.this.findViewById(R.id.fl_adplaceholder);
                    // Every asset view is registered on the NativeAdView before setNativeAd is
                    // called further down.
                    NativeAdView adView = (NativeAdView)NativeAdShareActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
                    adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView)adView.getHeadlineView()).setText(nativeAd.e());
                    // The headline and media content are set with no null check, unlike the
                    // optional assets below.
                    adView.getMediaView().setMediaContent(nativeAd.f());
                    // Optional assets that come back null are hidden with INVISIBLE, so the
                    // layout keeps their space. Only the icon uses GONE.
                    if (nativeAd.c() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getBodyView()).setText(nativeAd.c());
                    }
                    if (nativeAd.d() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button)adView.getCallToActionView()).setText(nativeAd.d());
                    }
                    // The icon is read through the concrete ly type, so a delivered ad of any
                    // other type throws ClassCastException here.
                    ly nativeAdImpl = (ly)nativeAd;
                    // A null c on the concrete ad hides the icon completely; otherwise its b is
                    // the drawable shown.
                    if (nativeAdImpl.c == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView)adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.g() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getPriceView()).setText(nativeAd.g());
                    }
                    if (nativeAd.i() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getStoreView()).setText(nativeAd.i());
                    }
                    if (nativeAd.h() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
                        // The rating is applied before the view is made visible, so the stars
                        // never show an old value.
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.b() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView)adView.getAdvertiserView()).setText(nativeAd.b());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    // Attach the ad only after every asset view has been filled in and registered.
                    adView.setNativeAd(nativeAd);
                    // The media content is cast to fn as well. A media content of another type
                    // throws ClassCastException here, after setNativeAd has already run.
                    com.google.android.gms.ads.c_2 videoController = ((fn)nativeAd.f()).a();
                    if (videoController.a()) {
                        videoController.b(new NoOpAdListener2(NativeAdShareActivity.this));
                    }
                    // Clear the frame first so a newly delivered ad replaces the earlier view
                    // instead of stacking on it.
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);
                    // Returning here skips the release below, because the ad now belongs to
                    // nativeAd.
                    return;
                }
                // Reached only when the activity is going away. The ad is released at once instead
                // of being kept.
                nativeAd.a();
            }
        });
        // The video options are built first, because the options call below wraps them in sn.
        q_2.a_2 videoOptionsBuilder = new q_2.a_2();
        videoOptionsBuilder.a = true;
        q_2 videoOptions = new q_2(videoOptionsBuilder);
        // A RemoteException here is only logged, and the loader is still built and run.
        try {
            // native ad options carrying the video options built above
            adLoaderBuilder.b.R2(new dq(4, false, -1, false, 1, new sn(videoOptions), false, 0));
        }
        catch (RemoteException remoteException) {
            s0_2.j("Failed to specify native ad options", remoteException);
        }
        // Load failures are ignored, which leaves the placeholder empty.
        adLoaderBuilder.c(new h2.b_2(){

            @Override
            public void c(h2.k_2 error) {
            }
        });
        // The loader is built only after the callback, options and failure listener are all on the
        // builder.
        h2.d_2 adLoader = adLoaderBuilder.a();
        // The request builder gets one entry in its d list and is wrapped in an. The result comes
        // back later through the callback, so loadNativeAd returns before any ad is shown.
        zm requestBuilder = new zm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new an(requestBuilder));
    }

    @Override
    @SuppressLint(value={"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before any findViewById here and in the ad callback, or
        // every lookup returns null.
        this.setContentView(R.layout.act_share);
        // Any failure in ad setup is swallowed so the share buttons below are always wired up.
        try {
            // relAds is looked up before the network check so that the offline branch can collapse
            // it.
            RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.relAds);
            // When ads are off, the relAds container is collapsed to zero height rather than
            // leaving an empty band.
            if (GlobalApps.isNetworkAvailable(this.getApplicationContext())) {
                // The initialization status is ignored, and the ad load starts without waiting for
                // it.
                h2.m_2.a(this, new l2.c_2(){

                    @Override
                    public void a(l2.b_2 status) {
                    }
                });
                // The load starts right after the initialization call, without waiting for its
                // status callback.
                this.loadNativeAd();
            } else {
                // The height is changed on the existing LayoutParams without a layout request.
                // This takes effect because it runs in onCreate, before the first layout pass.
                relativeLayout.getLayoutParams().height = 0;
            }
        }
        catch (Exception exception) {
        }
        // The preview and share buttons are wired even when ad setup failed above.
        this.sharePreview = (ImageView)this.findViewById(R.id.imageViewShareItem);
        this.imageLoader = ImageLoader.getInstance();
        // The builder's fields are set directly, then build() freezes them into the options every
        // displayImage call here uses.
        DisplayOptions.DisplayOptionsBuilder optionsBuilder = new DisplayOptions.DisplayOptionsBuilder();
        // Preview placeholders: the app's empty icon and the system gallery icon.
        optionsBuilder.imageForEmptyUri = R.drawable.ic_empty;
        optionsBuilder.imageOnFail = android.R.drawable.ic_menu_gallery;
        optionsBuilder.imageOnLoading = android.R.drawable.ic_menu_gallery;
        this.options = optionsBuilder.build();
        this.instagramButton = (ImageView)this.findViewById(R.id.imageViewInstagram);
        this.facebookButton = (ImageView)this.findViewById(R.id.imageViewFacebook);
        this.whatsappButton = (ImageView)this.findViewById(R.id.imageViewWhatsapp);
        this.shareAllButton = (ImageView)this.findViewById(R.id.imageViewShareAll);
        String imagePath;
        // PickMode.mode 1 shares the file at ImageDetailActivity.imagePath. Every other mode shares
        // saveDir/fileName.png; for example, fileName collage_1 gives saveDir/collage_1.png. Each
        // click handler below repeats this rule, so all copies must change together.
        if (PickMode.mode == 1) {
            this.file = new File(ImageDetailActivity.imagePath);
            this.imageLoader.displayImage(new StringBuilder("file://").append(this.file).toString(), this.sharePreview, this.options);
            imagePath = ImageDetailActivity.imagePath;
        } else {
            this.file = new File(StringUtils.append(new StringBuilder().append(GlobalApps.storageDir.getAbsolutePath()).append("/"), GlobalApps.fileName, ".png"));
            this.imageLoader.displayImage(new StringBuilder("file://").append(this.file).toString(), this.sharePreview, this.options);
            imagePath = StringUtils.append(new StringBuilder().append(GlobalApps.storageDir.getAbsolutePath()).append("/"), GlobalApps.fileName, ".png");
        }
        BitmapFactory.decodeFile(imagePath);
        // Each button has its own full handler. The first three differ only in the pinned package;
        // the fourth uses a chooser.
        this.instagramButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The activity serves as the Context for FileProvider, the string resources and
                // startActivity.
                Activity activity = NativeAdShareActivity.this;
                try {
                    // The file is resolved again at click time, using the same rule as onCreate.
                    File file = PickMode.mode == 1 ? new File(ImageDetailActivity.imagePath)
                            : new File(GlobalApps.storageDir.getAbsolutePath() + "/" + GlobalApps.fileName + ".png");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The authority must match the app's declared FileProvider, and the file must
                    // lie under one of its configured paths. Otherwise getUriForFile throws
                    // IllegalArgumentException, which is caught and logged below.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
                    intent.setType("image/*");
                    // The text extra pairs a credit line with the app's store listing address,
                    // built from getPackageName so it follows the installed package.
                    intent.putExtra(Intent.EXTRA_TEXT,
                            " Created By : " + activity.getResources().getString(R.string.app_name)
                            + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Pinning the Instagram package makes startActivity throw when that app is
                    // missing. The exception lands in the catch block.
                    intent.setPackage("com.instagram.android");
                    // A copy of the pinned intent is started, not a chooser, so the named app
                    // opens directly with no picker.
                    Intent shareIntent = new Intent(intent);
                    shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                    activity.startActivity(shareIntent);
                }
                catch (Exception exception) {
                    // Every failure, whether a missing app or a file outside the provider's paths,
                    // ends here: it is logged at info level and the click has no visible effect.
                    Log.i("Exception", exception.getMessage().toString());
                }
            }
        });
        this.facebookButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Activity activity = NativeAdShareActivity.this;
                try {
                    // Same rule as in onCreate and the first handler. A path change must be made
                    // in all four handlers and in onCreate.
                    File file = PickMode.mode == 1 ? new File(ImageDetailActivity.imagePath)
                            : new File(GlobalApps.storageDir.getAbsolutePath() + "/" + GlobalApps.fileName + ".png");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            " Created By : " + activity.getResources().getString(R.string.app_name)
                            + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Pinned to the Facebook package; if it is not installed, the exception is
                    // caught below.
                    intent.setPackage("com.facebook.katana");
                    // As with the first button, the copy is started directly, with no chooser.
                    Intent shareIntent = new Intent(intent);
                    shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                    activity.startActivity(shareIntent);
                }
                catch (Exception exception) {
                    // As above, a failed share is only logged.
                    Log.i("Exception", exception.getMessage().toString());
                }
            }
        });
        this.whatsappButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Activity activity = NativeAdShareActivity.this;
                try {
                    // Same file rule as the other handlers.
                    File file = PickMode.mode == 1 ? new File(ImageDetailActivity.imagePath)
                            : new File(GlobalApps.storageDir.getAbsolutePath() + "/" + GlobalApps.fileName + ".png");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            " Created By : " + activity.getResources().getString(R.string.app_name)
                            + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Pinned to the WhatsApp package; if it is not installed, the exception is
                    // caught below.
                    intent.setPackage("com.whatsapp");
                    // Started directly, so the pinned app opens with no picker.
                    Intent shareIntent = new Intent(intent);
                    shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, "Share image using");
                    activity.startActivity(shareIntent);
                }
                catch (Exception exception) {
                    // As above, a failed share is only logged.
                    Log.i("Exception", exception.getMessage().toString());
                }
            }
        });
        this.shareAllButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Activity activity = NativeAdShareActivity.this;
                try {
                    // Same file rule as the other handlers.
                    File file = PickMode.mode == 1 ? new File(ImageDetailActivity.imagePath)
                            : new File(GlobalApps.storageDir.getAbsolutePath() + "/" + GlobalApps.fileName + ".png");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            " Created By : " + activity.getResources().getString(R.string.app_name)
                            + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    Intent shareIntent = Intent.createChooser(intent, "Share image using");
                    activity.startActivity(shareIntent);
                }
                catch (Exception exception) {
                    // Errors such as a FileProvider path mismatch are still possible here and are
                    // only logged.
                    Log.i("Exception", exception.getMessage().toString());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the native ad that is held when the activity is destroyed.
        t2.b_2 currentAd = this.nativeAd;
        // Null when no ad was ever delivered, for example when offline or after a failed load.
        if (currentAd != null) {
            currentAd.a();
        }
        // The ad is released before the superclass teardown, while the activity still exists.
        super.onDestroy();
    }
}
