package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.app.Application;

/**
 * The app's Application: the state and helpers that every screen shares.
 */
public class GlobalApps extends Application {
}
