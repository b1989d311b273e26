/*
 * Supplies an ad listener with an empty callback; the constructor's activity argument is not
 * stored.
 */
package app.collage;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.NativeAdShareActivity;

/**
 * Ad listener whose callback does nothing.
 */
public class NoOpAdListener2 extends com.google.android.gms.ads.c_2.a_2 {
	public NoOpAdListener2(NativeAdShareActivity nativeAdShareActivity) {}

	@Override
	public void a() {
	}
}
