/*
 * Drives the photo effect screen under Robolectric: a solid 12 by 8 PNG is written to the cache
 * folder and passed as the inputpath extra, then the tests tap effect buttons, read the preview,
 * and check what done or back returns. Another test seeds the effects folder with two files of
 * different ages and follows the home screen's effects button to the gallery. Background tasks run
 * inline and the main looper is idled after each step, so every check sees finished work.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.collage.EffectsStorage;
import catalog.EffectCatalog;
import catalog.EffectCatalog.EffectType;
import files.FileDeleter;

/** The effect screen as an editor opens it on a photo, and the effect gallery from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectScreenTest {

    /**
     * Solid test colour whose channels each invert to a distinct value: 255 minus (200, 100, 50)
     * gives the (55, 155, 205) that the invert checks expect.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);

    /**
     * Runs each AsyncTask's background work on the calling thread, so a task finishes inside the
     * click that starts it and only what it posts to the main thread waits for the looper to be
     * idled.
     */
    @Before
    public void runTasksInTurn() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void twoEffectsChangeThePreviewAndDoneReturnsTheSavedEffect() throws Exception {
        K0123457 screen = openOnPhoto();
        LinearLayout strip = (LinearLayout) screen.effectListView.getChildAt(0);
        assertEquals(EffectCatalog.types.length, strip.getChildCount());
        assertEquals(PHOTO, previewPixel(screen));

        pick(screen, EffectType.Sepia);
        int sepia = previewPixel(screen);
        assertNotEquals(PHOTO, sepia);
        // Invert after Sepia yields the inverse of the original colour, not of the sepia one, so
        // each pick is applied to the photo afresh rather than stacked on the previous effect.
        pick(screen, EffectType.Invert);
        assertEquals(Color.rgb(55, 155, 205), previewPixel(screen));

        screen.findViewById(R.id.buttonEffectDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String saved = shadowOf(screen).getResultIntent().getExtras().getString("savepath");
        // The file named by savepath holds the last pick, the inverted colour, not the sepia one.
        assertEquals(Color.rgb(55, 155, 205), BitmapFactory.decodeFile(saved).getPixel(3, 3));
    }

    @Test
    public void backAfterPickingAnEffectReturnsNothing() throws Exception {
        K0123457 screen = openOnPhoto();
        pick(screen, EffectType.Gray);
        // Back after a pick is expected to discard it: the result stays cancelled and no Intent
        // carries a save path.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
    }

    @Test
    public void effectsButtonOpensTheGalleryOfSavedEffectsNewestFirst() throws Exception {
        FileDeleter.delete(EffectsStorage.effectsDir);
        File older = write(new File(EffectsStorage.effectsDir, "effect_1.png"), Color.RED);
        // Pushes the first file one minute into the past so the two modification times differ
        // however fast they are written; the gallery should then list effect_2 (blue) before
        // effect_1 (red).
        older.setLastModified(older.lastModified() - 60000);
        write(new File(EffectsStorage.effectsDir, "effect_2.png"), Color.BLUE);

        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        home.findViewById(R.id.buttonEffects).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(K0123456.class.getName(), next.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(K0123456.class, next).setup().get();
        LinearLayout items = gallery.findViewById(R.id.linear_gallery);
        assertEquals(2, items.getChildCount());
        int[] colours = {Color.BLUE, Color.RED};
        for (int i = 0; i < 2; i++) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) items.getChildAt(i)).getDrawable()).getBitmap();
            assertEquals(colours[i], shown.getPixel(2, 2));
        }
    }

    /** Starts the effect screen the way the editors' photo menu does. */
    private static K0123457 openOnPhoto() throws Exception {
        File photo = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), PHOTO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), K0123457.class)
                .putExtra("inputpath", photo.getPath());
        K0123457 screen = Robolectric.buildActivity(K0123457.class, intent).setup().get();
        // setup() runs create through resume; idling then lets whatever the screen posted while
        // loading the photo finish, so the preview holds a bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void pick(K0123457 screen, EffectType type) {
        screen.findViewById(type.ordinal()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int previewPixel(K0123457 screen) {
        // Point (3, 3) lies inside the 12 by 8 test photo; since the photo is one colour, this one
        // pixel stands for the whole preview.
        return screen.effectPreview.getResultBitmap().getPixel(3, 3);
    }

    private static File write(File file, int colour) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
