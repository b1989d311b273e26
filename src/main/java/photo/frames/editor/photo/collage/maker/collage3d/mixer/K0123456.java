/*
 * Sets up a full-screen, title-less screen from layout k7531_7 that shows an EffectGallery plus a
 * view held in bannerAdView. Inside one try block it configures h2.m_2 with a list of ID strings,
 * then defers building an h2.h_2 view until the placeholder container has been posted to, sizes it
 * to the container's width in dp, makes it the container's only child and hands it a request built
 * from zm and an. The lifecycle overrides forward destroy, pause and resume to bannerAdView once
 * it exists.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ScreenUtils;

import k3.an;
import k3.zm;

public class K0123456
extends Activity
implements EffectGallery.GalleryListener {
    public static final int defaultIndex = 0;
    public FrameLayout adContainer;
    public h2.h_2 bannerAdView;

    @Override
    @SuppressLint(value={"NewApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.k7531_7);
        try {
            h2.m_2.a(this, new l2.c_2(){

                @Override
                public void a(l2.b_2 status) {
                }
            });
            ArrayList<String> testDevices = new ArrayList<>();
            List<String> testDeviceIds = Arrays.asList(new String[]{"122C76AD90B20654B9CA2B4DE80F1CDB"});
            testDevices.clear();
            if (testDeviceIds != null) {
                testDevices.addAll(testDeviceIds);
            }
            h2.m_2.b(new h2.o_2(-1, -1, null, testDevices));
            this.adContainer = this.findViewById(R.id.fl_adplaceholder);
            // post() defers the block until the container is attached and queued for layout, so
            // getWidth() has a chance to return the real width instead of 0.
            this.adContainer.post(new Runnable(){

                @Override
                public void run() {
                    K0123456 activity = K0123456.this;
                    (activity.bannerAdView = new h2.h_2(activity)).setAdUnitId(activity.getResources().getString(R.string.admob_Banner));
                    // Clearing first keeps the view as the container's only child.
                    activity.adContainer.removeAllViews();
                    activity.adContainer.addView(activity.bannerAdView);
                    DisplayMetrics displayMetrics = ScreenUtils.getMetrics(activity.getWindowManager().getDefaultDisplay());
                    float density = displayMetrics.density;
                    float containerWidth = activity.adContainer.getWidth();
                    // banner width in dp: the container's width, or the screen's while the container is not laid out yet
                    h2.f_2 adSize = h2.f_2.a(activity, (int)((containerWidth == 0.0f ? displayMetrics.widthPixels : containerWidth) / density));
                    activity.bannerAdView.setAdSize(adSize);
                    zm requestBuilder = new zm();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    an adRequest = new an(requestBuilder);
                    activity.bannerAdView.d.d(adRequest);
                }
            });
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // This sits outside the try, so the gallery is built even when the setup above throws.
        new EffectGallery(this.findViewById(R.id.linear_gallery), this);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish() so the caller receives RESULT_CANCELED.
        this.setResult(RESULT_CANCELED);
        this.finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        System.gc();
        try {
            // bannerAdView is only assigned inside the posted block, so it is still null if the
            // activity goes away before that block runs or if setup threw. Any exception is
            // swallowed so super.onDestroy() is always reached.
            com.google.android.gms.ads.b_2 adView = this.bannerAdView;
            if (adView != null) {
                adView.a();
            }
        }
        catch (Exception exception) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            com.google.android.gms.ads.b_2 adView = this.bannerAdView;
            if (adView != null) {
                // This is called before super.onPause(), while onResume forwards to d() only after
                // super.onResume().
                adView.c();
            }
        }
        catch (Exception exception) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            com.google.android.gms.ads.b_2 adView = this.bannerAdView;
            if (adView != null) {
                adView.d();
            }
        }
        catch (Exception exception) {
        }
    }

}
