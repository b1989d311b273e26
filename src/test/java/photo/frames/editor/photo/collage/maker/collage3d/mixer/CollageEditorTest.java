/*
 * Drives collage editor 1 end to end under Robolectric, starting each test from the editor the
 * home screen opened. Each test acts through real views, dialogs and touch events, then checks
 * state fields and the pixels the CollageView draws. Photos come from answering the image picker
 * with small flat-colour PNGs, so cells, backgrounds and stickers show known colours. Pixel checks
 * sample slot-bound centres or frame points mapped with mapPoint, away from the edges where
 * colours blend. Saving writes a PNG to GlobalApps.storageDir, which some tests decode to check
 * the composed image.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.CollageApp2;
import app.collage.PhotoSlot;
import app.collage.ResourceIdLists;
import app.collage.StickerDefaults;
import com.photo.collage.maker.phototool.PhotoPickActivity;

/** Collage editor 1 as the home screen opens it; the image picker is answered with real files. */
public class CollageEditorTest extends EditorTestSupport<CollageEditorActivity> {
    /**
     * Tells the base class which editor to open, which home button opens it, and where its
     * CollageView lives.
     */
    public CollageEditorTest() {
        super(CollageEditorActivity.class, R.id.buttonCollage1, a -> a.collageView);
    }

    @Test
    public void theFrameFromHomeHasCellsAndTheStripSwitchesFrames() throws Exception {
        // Frame 0 is expected to be the one the home screen opens with. Filling every cell red
        // before switching checks that the photos carry over into the new frame's cells instead of
        // being dropped.
        assertCellsOf(0);
        fillAll(Color.RED);
        click(R.id.imgclgclick);
        ((LinearLayout) ce.findViewById(R.id.linear_frame)).getChildAt(3).performClick();
        idle();
        assertEquals(CollageApp2.templateIds[3], ce.frameIndex);
        assertCellsOf(3);
        // Slot bounds are recomputed for the new frame, so the centre sample lands inside each new
        // cell.
        for (PhotoSlot slot : ce.collageView.slots) {
            assertTrue(slot.filled);
            assertEquals(Color.RED, pixel(slot.bounds.centerX(), slot.bounds.centerY()));
        }
    }

    @Test
    public void everyCellFilledFromThePickerShowsItsPhoto() throws Exception {
        // Slots are numbered from 1, so slot.index - 1 picks the colour. With five colours the
        // frame can have at most five cells, or the array lookup throws.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        for (PhotoSlot slot : ce.collageView.slots) {
            fill(slot, image("p" + slot.index, colors[slot.index - 1], colors[slot.index - 1]));
        }
        for (PhotoSlot slot : ce.collageView.slots) {
            assertTrue(slot.filled);
            assertEquals(colors[slot.index - 1], pixel(slot.bounds.centerX(), slot.bounds.centerY()));
        }
        // After five picks the editor's next index is expected to be one past the last cell, 6.
        assertEquals(6, ce.nextIndex);
    }

    @Test
    public void editingAPhotoSendsItToTheEffectScreenAndShowsTheResult() throws Exception {
        File photo = image("photo", Color.RED, Color.RED);
        PhotoSlot slot = fill(ce.collageView.slots.get(0), photo);
        // The menu's edit button is expected to launch K0123457 for a result with request code
        // 101, passing the photo's path as "inputpath".
        menu(slot, R.id.photo_menu_edit);
        ShadowActivity.IntentForResult effect = shadowOf(ce).getNextStartedActivityForResult();
        assertEquals(101, effect.requestCode);
        assertEquals(K0123457.class.getName(), effect.intent.getComponent().getClassName());
        assertEquals(photo.getPath(), effect.intent.getStringExtra("inputpath"));
        // The reply carries the edited file's path as "savepath". Once the looper drains, the cell
        // shows the cyan edited image instead of the red original.
        shadowOf(ce).receiveResult(effect.intent, Activity.RESULT_OK,
                new Intent().putExtra("savepath", image("edited", Color.CYAN, Color.CYAN).getPath()));
        idle();
        assertEquals(Color.CYAN, pixel(slot.bounds.centerX(), slot.bounds.centerY()));
    }

    @Test
    public void flippingAPhotoMirrorsItInItsCell() throws Exception {
        // A red left half and a blue right half, so points 20 px either side of the cell centre
        // land in different halves.
        PhotoSlot slot = fill(ce.collageView.slots.get(0), image("halves", Color.RED, Color.BLUE));
        float x = slot.bounds.centerX(), y = slot.bounds.centerY();
        assertEquals(Color.RED, pixel(x - 20, y));
        // The mirror swaps the sides: blue left of centre and red right of it.
        menu(slot, R.id.photo_menu_flip);
        assertEquals(Color.BLUE, pixel(x - 20, y));
        assertEquals(Color.RED, pixel(x + 20, y));
    }

    @Test
    public void replacingAPhotoTakesANewOneFromThePicker() throws Exception {
        PhotoSlot slot = fill(ce.collageView.slots.get(1), image("old", Color.RED, Color.RED));
        menu(slot, R.id.photo_menu_replace);
        // The replacement is 15x40, a shape unlike the cell. assertCovers then checks that it is
        // scaled to fill the whole cell, with every interior pixel green.
        answer(105, image("new", 15, 40, Color.GREEN, Color.GREEN));
        assertCovers(slot, Color.GREEN);
    }

    @Test
    public void backgroundIsATextureAPickedColourOrTheUsersCutPhoto() throws Exception {
        // Frame point (5, 5) mapped to the screen lies in the gap between cells, where only the
        // background shows.
        PointF gap = ce.collageView.mapPoint(ce.screenSize, 5, 5);
        click(R.id.imgtextureclick);
        // The fourth texture row is expected to apply the first background resource. Its top-left
        // pixel is compared with the gap pixel.
        texture(3).performClick();
        Bitmap texture = BitmapFactory.decodeResource(ce.getResources(), ResourceIdLists.backgroundIds[0]);
        assertEquals(texture.getPixel(0, 0), pixel(gap.x, gap.y));

        // The first row opens a colour dialog; confirming it without changes is expected to give
        // red.
        texture(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, pixel(gap.x, gap.y));

        // The last background source: a uniformly blue photo, picked and cut, becomes the
        // background.
        cutPhoto(Color.BLUE, Color.BLUE);
        assertEquals(Color.BLUE, pixel(gap.x, gap.y));
    }

    @Test
    public void blurSoftensTheBackgroundWhenTheBarIsLetGo() throws Exception {
        // With red on the left and blue on the right, a sample just left of where the halves meet
        // stays red until the blur mixes in the blue.
        cutPhoto(Color.RED, Color.BLUE);
        // The photo's two halves meet in the gap above the two top cells.
        PointF nearEdge = ce.collageView.mapPoint(ce.screenSize, 290, 5);
        assertEquals(Color.RED, pixel(nearEdge.x, nearEdge.y));
        // The blur must change that pixel, level 0 must reset it, and the same blurred colour must
        // return after switching to frame 3.
        assertBlurAcrossAFrameChange(nearEdge, 3);
    }

    @Test
    public void drawingTakesWidthAndColourAndUndoesAndRedoes() {
        // As the assertions below show, the dummy-named views act as the width control, the width
        // bar, the colour picker, undo and redo.
        click(R.id.imgdrawclick);
        click(R.id.dummy4);
        ((SeekBar) ce.findViewById(R.id.dummy2)).setProgress(30);
        click(R.id.dummy6);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's first SeekBar at 240 is expected to give blue; the test does not read the
        // bar's range.
        firstSeekBar(picker.getWindow().getDecorView()).setProgress(240);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A 120 px horizontal stroke through the centre of the image area.
        float x = ce.collageView.imageRect.centerX(), y = ce.collageView.imageRect.centerY();
        touch(MotionEvent.ACTION_DOWN, x - 60, y);
        touch(MotionEvent.ACTION_MOVE, x + 60, y);
        touch(MotionEvent.ACTION_UP, x + 60, y);
        assertEquals(1, ce.collageView.paths.size());
        Paint paint = ce.collageView.paths.get(0).paint;
        assertEquals(30f, paint.getStrokeWidth(), 0);
        assertEquals(Color.BLUE, paint.getColor());
        // A point 12 px below the line lies inside a 30 px wide stroke (half-width 15), so it is
        // blue. Undo must remove the stroke and redo must restore it.
        assertEquals(Color.BLUE, pixel(x, y + 12));
        click(R.id.dummy8);
        assertNotEquals(Color.BLUE, pixel(x, y + 12));
        click(R.id.dummy10);
        assertEquals(Color.BLUE, pixel(x, y + 12));
    }

    @Test
    public void savingAFullCollageWritesThePngAndOpensTheShareScreen() throws Exception {
        for (PhotoSlot slot : ce.collageView.slots) {
            // Only slot 3 differs. The test expects it to cover the PNG's centre, while the point
            // at a quarter of the width and a sixth of the height lies in a green cell.
            int color = slot.index == 3 ? Color.MAGENTA : Color.GREEN;
            fill(slot, color);
        }
        click(R.id.imgsaveclick);
        File saved = new File(GlobalApps.storageDir, GlobalApps.fileName + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG's width is expected to match the on-screen image area within 2 px.
        assertEquals(Math.round(ce.collageView.imageRect.width()), png.getWidth(), 2);
        assertEquals(Color.MAGENTA, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertEquals(Color.GREEN, png.getPixel(png.getWidth() / 4, png.getHeight() / 6));
        // After writing the file the editor moves on to the share screen.
        assertEquals(NativeAdShareActivity.class.getName(), shadowOf(ce).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingWithAnEmptyCellIsRefused() throws Exception {
        // Only one cell is filled, so saving must stop with a toast and write nothing. list() can
        // return null when the directory does not exist, hence both checks.
        fill(ce.collageView.slots.get(0), image("one", Color.RED, Color.RED));
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalApps.storageDir.list() == null || GlobalApps.storageDir.list().length == 0);
    }

    @Test
    public void aStickerFromATabGoesOnTheCanvasWhereItsHandlesMoveTurnAndRemoveIt() {
        click(R.id.imgstickerclick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The emoji tab fills the grid; the first cell's child is the tappable sticker.
        dialog.findViewById(R.id.imgstickeremoji).performClick();
        idle();
        GridView grid = dialog.findViewById(R.id.gridviewstickers);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        BitmapSticker sticker = (BitmapSticker) ce.collageView.items.get(0);
        // The expected colour is pixel (32, 32) of the first sticker resource, which should appear
        // at the canvas centre where the sticker is placed.
        int color = BitmapFactory.decodeResource(ce.getResources(), StickerDefaults.stickerIds[0]).getPixel(32, 32);
        float x = ce.collageView.imageRect.centerX(), y = ce.collageView.imageRect.centerY();
        assertEquals(color, pixel(x, y));
        // A drag that does not move acts as a tap: it selects the sticker and shows its border.
        drag(x, y, x, y);
        assertTrue(sticker.showBorder);
        drag(x, y, x + 40, y);
        assertEquals(x + 40, sticker.centerX, 0.01);
        assertEquals(color, pixel(x + 40, y));
        // corners() returns x,y pairs. The test uses the pair at index 4 as the scale-and-turn
        // handle and the pair at index 0 as the remove handle.
        float[] corners = sticker.corners();
        float dx = corners[4] - sticker.centerX, dy = corners[5] - sticker.centerY;
        float scale = sticker.scaleX;
        // Moving the handle from offset (dx, dy) to centre plus (-2dy, 2dx) turns the offset by 90
        // degrees and doubles its length. For example, offset (10, 0) goes to (0, 20), so the
        // scale should double and the angle reach 90.
        drag(corners[4], corners[5], sticker.centerX - 2 * dy, sticker.centerY + 2 * dx);
        assertEquals(2 * scale, sticker.scaleX, 0.01);
        assertEquals(90, sticker.angle, 0.5);
        corners = sticker.corners();
        // Tapping the corner at index 0 is expected to delete the sticker, leaving no items.
        drag(corners[0], corners[1], corners[0], corners[1]);
        assertTrue(ce.collageView.items.isEmpty());
    }

    @Test
    public void typedTextBecomesAStickerInTheChosenStyle() throws Exception {
        // Green cells add no red to the saved PNG, so a red pixel found by hasRed can only come
        // from the text.
        fillAll(Color.GREEN);
        click(R.id.imgtextclick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        HideKeyboardEditText field = dialog.findViewById(R.id.customedittext);
        field.setText("Hey");
        // The dialog is expected to route key presses into the field, so "Hey" plus one key makes
        // 4 characters.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals(4, field.length());
        // Each tab call opens a tab and taps a grid cell: font cell 2, then colour cell 3
        // (expected red), then texture cell 7.
        tab(dialog, R.id.imgfont, R.id.gridviewfont, 2);
        assertNotNull(field.getTypeface());
        tab(dialog, R.id.imgcolor, R.id.gridviewcolor, 3);
        assertEquals(Color.RED, field.getCurrentTextColor());
        tab(dialog, R.id.imgtexture, R.id.girdviewfreecolor, 7);
        ((SeekBar) dialog.findViewById(R.id.seektextopocity)).setProgress(128);
        dialog.findViewById(R.id.imgalighment).performClick();
        assertEquals(Gravity.LEFT, field.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        dialog.findViewById(R.id.imgtextdones).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Index 5 because the five photo items come first, making the text sticker the sixth.
        Bitmap text = ((BitmapSticker) ce.collageView.items.get(5)).bitmap;
        assertEquals(Color.argb(128, 255, 255, 0), text.getPixel(1, 1));
        Bitmap png = save();
        assertTrue(hasRed(png));
    }

    @Test
    public void aPickedPhotoBecomesASticker() throws Exception {
        fillAll(Color.GREEN);
        click(R.id.imgphototext);
        ShadowActivity.IntentForResult pick = shadowOf(ce).getNextStartedActivityForResult();
        // Request 500 goes to PhotoPickActivity, which in turn asks the gallery. Both results are
        // fed back by hand.
        assertEquals(500, pick.requestCode);
        Activity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("sticker", Color.BLUE, Color.BLUE))));
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are handed to the editor, as the system would do
        // when the picker finishes.
        shadowOf(ce).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        Bitmap png = save();
        // The photo sticker is expected at the centre of the saved image, covering the green.
        assertEquals(Color.BLUE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void backClosesTheOpenPanelsFirst() {
        // Enters text with the collage panel open. Done adds a TextItem and shows both the style
        // panel and the text-type panel.
        click(R.id.imgclgclick);
        ((EditText) ce.findViewById(R.id.textEdit)).setText("Hey");
        click(R.id.imageViewDone);
        assertTrue(ce.collageView.items.get(0) instanceof TextItem);
        View style = ce.findViewById(R.id.includestyle), textTypes = ce.findViewById(R.id.includestickertexttypes);
        assertTrue(style.isShown() && textTypes.isShown());
        // Each back press closes one layer: first the text types, then the style panel. Only the
        // third press finishes the editor.
        ce.onBackPressed();
        assertFalse(textTypes.isShown());
        assertTrue(style.isShown());
        ce.onBackPressed();
        assertFalse(style.isShown() || ce.isFinishing());
        ce.onBackPressed();
        assertTrue(ce.isFinishing());
    }

    void assertCellsOf(int frame) {
        // Slot centres come in frame coordinates and mapPoint scales them to the view. Each must
        // match its slot's bound centre within half a pixel, in the same order.
        float[][] centres = ce.frameTable.getSlotCenters(CollageApp2.templateIds[frame]);
        assertEquals(centres.length, ce.collageView.slots.size());
        for (int i = 0; i < centres.length; i++) {
            PointF p = ce.collageView.mapPoint(ce.screenSize, centres[i][0], centres[i][1]);
            assertEquals(p.x, ce.collageView.slots.get(i).bounds.centerX(), 0.5);
            assertEquals(p.y, ce.collageView.slots.get(i).bounds.centerY(), 0.5);
        }
    }

    /** Saves and reads the PNG back. */
    Bitmap save() {
        click(R.id.imgsaveclick);
        // Reads back the file the save wrote; decodeFile returns null if nothing was written.
        return BitmapFactory.decodeFile(new File(GlobalApps.storageDir, GlobalApps.fileName + ".png").getPath());
    }

    static boolean hasRed(Bitmap b) {
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                // Loose thresholds let blended or compressed red still count. The method returns
                // at the first match and returns false only after scanning every pixel.
                if (Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The own-photo texture: the picker's photo goes through the cut dialog. */
    void cutPhoto(int left, int right) throws Exception {
        click(R.id.imgtextureclick);
        // The second texture row starts the own-photo flow with request code 300. After the picker
        // reply a cut dialog opens, and its save button applies the photo.
        texture(1).performClick();
        answer(300, image("background", left, right));
        Dialog cut = ShadowDialog.getLatestDialog();
        cut.findViewById(R.id.cuttosave).performClick();
        idle();
    }

    void fillAll(int color) throws Exception {
        // Uses the base class's solid-colour fill, one file per slot named by its index.
        for (PhotoSlot slot : ce.collageView.slots) {
            fill(slot, color);
        }
    }
}
