// Stand-in for the ad SDK: it never serves an ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** View for the main image or video of a native ad. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the content, unlike the SDK's MediaView, which displays it.
     */
    public void setMediaContent(k3.fn content) {
    }
}
