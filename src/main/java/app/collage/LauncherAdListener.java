/*
 * Subclass of a_2 whose constructor keeps nothing of the launcher and whose a() override does
 * nothing.
 */
package app.collage;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.ActivityMain_Launcher;

public class LauncherAdListener extends com.google.android.gms.ads.c_2.a_2 {
    public LauncherAdListener(ActivityMain_Launcher launcher) {
    }

    @Override
    public void a() {
    }
}
