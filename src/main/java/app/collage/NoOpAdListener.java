/*
 * Supplies an ad listener whose single callback does nothing; the constructor ignores its activity
 * argument.
 */
package app.collage;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.ImageDetailActivity;

/**
 * Ad listener whose callback does nothing.
 */
public class NoOpAdListener extends com.google.android.gms.ads.c_2.a_2 {
	public NoOpAdListener(ImageDetailActivity imageDetailActivity) {}

	@Override
	public void a() {
	}
}
