/*
 * Subclass of com.google.android.gms.ads.c_2.a_2 built for Second_Main_Activity; its a() override
 * is empty.
 */
package app.collage;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.Second_Main_Activity;

public class EmptyAdCallbackI6 extends com.google.android.gms.ads.c_2.a_2 {
    public EmptyAdCallbackI6(Second_Main_Activity second_Main_Activity) {
    }

    @Override
    public void a() {
    }
}
