/*
 * Subclass of com.google.android.gms.ads.c_2.a_2 built for SavedCreationsActivity; its a()
 * override is empty.
 */
package app.collage;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.SavedCreationsActivity;

public class EmptyAdCallbackF extends com.google.android.gms.ads.c_2.a_2 {
    public EmptyAdCallbackF(SavedCreationsActivity savedCreationsActivity) {
    }

    @Override
    public void a() {
    }
}
