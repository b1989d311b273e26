/*
 * Runs the start path the launcher takes. It builds the splash screen, moves the main looper's
 * clock past the splash delay, and reads the intent the splash sent. It then builds the home
 * screen from that same intent. The test checks the home screen's entry buttons and the width it
 * records. It saves a PNG of each screen on the way.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does: the splash, then the home screen it leads to. Each
 * screen is also written to target/ as a PNG (README: the start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashLeadsToHomeScreenWithItsEntries() throws Exception {
        // setup() runs create, start and resume, so any delayed start the splash posts is already
        // queued.
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        screenshot(splash, "screen-1-splash");
        // Advancing the looper by exactly SPLASH_MILLIS runs the posted task that starts the home
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Activity_Splash.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityMain_Launcher.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the intent the splash sent means the home screen gets whatever extras the
        // splash put in it.
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class, next).setup().get();
        // screenWidth is a static set while the home screen is created, and later screens read it.
        assertTrue(ActivityMain_Launcher.screenWidth > 0);
        int[] entries = {R.id.buttonCollage1, R.id.buttonCollage2, R.id.buttonCollage3,
                R.id.buttonCreations, R.id.buttonEffects};
        for (int id : entries) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        screenshot(home, "screen-2-home");
    }

    /** Draws the window's decor view into target/NAME.png and prints the path. */
    static File screenshot(Activity activity, String name) throws Exception {
        // Idling first runs pending layout, so the decor view has its real size before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // A decor view that has not been laid out reports 0 by 0, and createBitmap rejects that;
        // max(1) yields a 1 by 1 image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        return file;
    }
}
