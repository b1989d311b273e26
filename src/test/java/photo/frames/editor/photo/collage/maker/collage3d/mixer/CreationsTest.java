/*
 * Checks the saved creations flow from the home screen. Files are saved with ImageUtils.saveBitmap
 * into GlobalApps.storageDir, and the grid is opened through the home button's intent. One
 * creation is then opened and deleted through its yes/no dialog. Each screen is built by hand from
 * the intent the previous one started, and the fields keep the current test's screens and files
 * for the helpers.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.effect.EffectItem;
import photo.effect.ImageUtils;

/** The saved creations grid, one creation's detail screen with its delete, and the saved photo screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    private Activity home;
    private ActivityController<SavedCreationsActivity> creations;
    private Activity detail;
    private File older;
    private File newer;

    /** Two saved collages, the newer one saved a minute later; then My creations from home. */
    private GridView openCreationsWithTwoSaved() {
        home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        older = save(home, "CollageMixer_1000", Color.RED);
        newer = save(home, "CollageMixer_2000", Color.BLUE);
        // Modification times 60,000 ms apart fix the order the grid must sort by, rather than
        // relying on write timing.
        assertTrue(older.setLastModified(1_700_000_000_000L));
        assertTrue(newer.setLastModified(1_700_000_060_000L));
        home.findViewById(R.id.buttonCreations).performClick();
        creations = Robolectric.buildActivity(SavedCreationsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return (GridView) creations.get().findViewById(R.id.collagegrid);
    }

    /**
     * A flat 30x20 image. The returned File is where the test expects saveBitmap to put a PNG of
     * that name.
     */
    private static File save(Activity activity, String name, int color) {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        assertTrue(ImageUtils.saveBitmap(activity.getApplicationContext(), bitmap, name));
        return new File(GlobalApps.storageDir, name + ".png");
    }

    /** Taps the first creation and taps delete on its detail screen: the yes/no dialog. */
    private Dialog askToDeleteFirst(GridView grid) {
        // Position 0 is the newest creation; the grid is expected to start ImageDetailActivity for
        // it.
        grid.performItemClick(null, 0, 0);
        detail = Robolectric.buildActivity(ImageDetailActivity.class,
                shadowOf(creations.get()).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.imgDeleteButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gridListsBothSavedCollagesNewestFirst() {
        GridView grid = openCreationsWithTwoSaved();
        // With files present, the empty-state text is hidden.
        assertEquals(View.GONE, creations.get().findViewById(R.id.textview_saved_item).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Items are EffectItems holding absolute paths, newest first.
        assertEquals(newer.getAbsolutePath(), ((EffectItem) grid.getAdapter().getItem(0)).path);
        assertEquals(older.getAbsolutePath(), ((EffectItem) grid.getAdapter().getItem(1)).path);
    }

    @Test
    public void deletingTheOpenedCreationLeavesOneInTheGrid() {
        GridView grid = openCreationsWithTwoSaved();
        Dialog dialog = askToDeleteFirst(grid);
        dialog.findViewById(R.id.imageviewYes).performClick();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // Confirming deletes only the opened file and closes the detail screen.
        assertTrue(detail.isFinishing());
        // The grid reloads only on resume, so the count drops to 1 only after pause and resume.
        creations.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void cancellingADeleteKeepsTheCreation() {
        Dialog dialog = askToDeleteFirst(openCreationsWithTwoSaved());
        // No closes the dialog but leaves the file and the detail screen in place.
        dialog.findViewById(R.id.imageviewNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(newer.exists());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void withNoSavedFileTheEmptyTextShowsUntilACollageIsSaved() {
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        home.findViewById(R.id.buttonCreations).performClick();
        creations = Robolectric.buildActivity(SavedCreationsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        Activity empty = creations.get();
        // With no file saved only the empty text shows. A save followed by resume swaps it for the
        // grid.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textview_saved_item).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.collagegrid).getVisibility());
        save(home, "CollageMixer_3000", Color.GREEN);
        creations.pause().resume();
        assertEquals(View.GONE, empty.findViewById(R.id.textview_saved_item).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.collagegrid).getVisibility());
    }

    @Test
    public void savedPhotoScreenFromHomeLeadsToTheSecondHomeScreen() {
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        home.findViewById(R.id.buttonSavedPhoto).performClick();
        Activity saved = Robolectric.buildActivity(SavedPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        saved.findViewById(R.id.imageViewSavedPhoto).performClick();
        // Tapping the saved photo opens the second home screen and finishes this one.
        assertEquals(Second_Main_Activity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }
}
