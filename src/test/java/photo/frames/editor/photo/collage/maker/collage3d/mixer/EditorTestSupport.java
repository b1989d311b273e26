/*
 * Holds the setup and gestures the collage editor tests share. Before each test it opens the
 * editor the way the app does: it presses a home button and builds the activity from the intent
 * that started, then keeps its CollageView in collage. Helpers write small two-colour PNGs, return
 * them as picker results, send touch events to the CollageView and read its pixels by drawing it
 * into a fresh bitmap. Every action drains the main looper afterwards, so posted work has finished
 * before the next step or assertion.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Function;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.collage.PhotoSlot;

/** What the collage editor tests share: the editor as a home button opens it, and taps, photos and pixels on its CollageView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestSupport<A extends Activity> {
    private final Class<A> editor;
    private final int homeButton;
    /**
     * Picks the CollageView out of the opened editor, since each editor class keeps it in its own
     * field.
     */
    private final Function<A, CollageView> collageOf;
    A ce;
    CollageView collage;

    EditorTestSupport(Class<A> editor, int homeButton, Function<A, CollageView> collageOf) {
        this.editor = editor;
        this.homeButton = homeButton;
        this.collageOf = collageOf;
    }

    @Before
    public void openFromHome() {
        // Runs AsyncTasks at once on the calling thread, so background image loading has finished
        // once the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        home.findViewById(homeButton).performClick();
        // Building from the started intent gives the editor the same extras the home button sends.
        ce = Robolectric.buildActivity(editor, shadowOf(home).getNextStartedActivity()).setup().get();
        collage = collageOf.apply(ce);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(ce.findViewById(id));
    }

    /**
     * Every tap drains the looper, so click handlers that post work are done before the test
     * checks anything.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Opens a tab of the text dialog and taps the cell of its grid. */
    static void tab(Dialog dialog, int tab, int grid, int cell) {
        dialog.findViewById(tab).performClick();
        idle();
        ((ViewGroup) ((GridView) dialog.findViewById(grid)).getChildAt(cell)).getChildAt(0).performClick();
        idle();
    }

    View texture(int row) {
        return ((LinearLayout) ce.findViewById(R.id.lintextures)).getChildAt(row);
    }

    /**
     * Depth-first search for the first SeekBar in the tree; returns null when there is none.
     */
    static SeekBar firstSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar bar = firstSeekBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }

    /** Lets the blur bar go at the level. */
    void blur(int level) {
        SeekBar bar = ce.findViewById(R.id.seekBar_blur);
        bar.setProgress(level);
        // setProgress alone does not call onStopTrackingTouch, so the release is sent by hand; the
        // blur is expected to apply only on release.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Blurs the background at the point, lets the bar go at 0 and picks the frame from the strip:
     * the plain background shows, and a new blur is again of the chosen background.
     */
    void assertBlurAcrossAFrameChange(PointF at, int frame) {
        int plain = pixel(at.x, at.y);
        blur(20);
        int blurred = pixel(at.x, at.y);
        assertNotEquals(plain, blurred);
        // A blurred background must be a new bitmap, not the stored background itself.
        assertNotSame(GlobalApps.backgroundBitmap, GlobalApps.currentBitmap);
        blur(0);
        click(R.id.imgclgclick);
        ((LinearLayout) ce.findViewById(R.id.linear_frame)).getChildAt(frame).performClick();
        idle();
        // Level 0 plus a frame change are expected to bring back the plain pixel. A new blur must
        // then give the same colour, showing it starts from the chosen background and not an
        // earlier blurred one.
        assertEquals(plain, pixel(at.x, at.y));
        blur(20);
        assertEquals(blurred, pixel(at.x, at.y));
    }

    /** A 40x30 PNG, left half one colour and right half another. */
    File image(String name, int left, int right) throws Exception {
        return image(name, 40, 30, left, right);
    }

    File image(String name, int width, int height, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        // The right half starts at width / 2. For a 40 px image, columns 0 to 19 keep the left
        // colour and 20 to 39 get the right one.
        new Canvas(b).drawRect(width / 2f, 0, width, height, paint);
        // Files go into the cache directory, and reusing a name overwrites the earlier file.
        File f = new File(ce.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0. The event goes through
        // dispatchTouchEvent, so the view's own touch handling runs.
        collage.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        idle();
    }

    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    void tap(PhotoSlot slot) {
        // A down and an up at the same point, with no move between, is taken as a tap on the cell.
        touch(MotionEvent.ACTION_DOWN, slot.bounds.centerX(), slot.bounds.centerY());
        touch(MotionEvent.ACTION_UP, slot.bounds.centerX(), slot.bounds.centerY());
    }

    /** Taps the cell's photo and presses a button of its menu. */
    void menu(PhotoSlot slot, int button) {
        tap(slot);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    void answer(int request, File file) {
        answer(ce, request, file);
    }

    static void answer(Activity activity, int request, File file) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Fails if the next started activity used another request code. The reply is RESULT_OK
        // with the file's URI as data.
        assertEquals(request, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Taps the empty cell and answers the picker with the photo. */
    PhotoSlot fill(PhotoSlot slot, File photo) {
        tap(slot);
        // Request code 100 is what an empty cell's picker is expected to use.
        answer(100, photo);
        return slot;
    }

    PhotoSlot fill(PhotoSlot slot, int colour) throws Exception {
        return fill(slot, image("p" + slot.index, colour, colour));
    }

    int pixel(float x, float y) {
        // Coordinates are truncated to ints. Every call redraws the whole view, so loops should
        // take one snapshot instead.
        return snapshot().getPixel((int) x, (int) y);
    }

    Bitmap snapshot() {
        Bitmap b = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(b));
        return b;
    }

    /** The photo in the slot's cell shows the colour all over the cell, two pixels in from its outline. */
    void assertCovers(PhotoSlot slot, int colour) {
        Path cell = collage.itemAt(slot.bounds.centerX(), slot.bounds.centerY()).clipPath;
        RectF r = new RectF();
        cell.computeBounds(r, true);
        Region region = new Region();
        // The region is the cell's clip path, limited to its bounds.
        region.setPath(cell, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
        Bitmap shown = snapshot();
        for (int x = (int) r.left; x < r.right; x++) {
            for (int y = (int) r.top; y < r.bottom; y++) {
                // Only points whose four diagonal neighbours 2 px away lie inside the cell are
                // checked, which skips anti-aliased edges.
                if (region.contains(x - 2, y - 2) && region.contains(x + 2, y + 2)
                        && region.contains(x - 2, y + 2) && region.contains(x + 2, y - 2)) {
                    assertEquals("at " + x + ", " + y, colour, shown.getPixel(x, y));
                }
            }
        }
    }
}
