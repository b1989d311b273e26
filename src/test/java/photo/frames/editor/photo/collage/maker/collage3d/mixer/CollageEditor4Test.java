/*
 * Exercises the fourth collage editor opened from home's third collage button, in the same style
 * as the other editor tests. It reaches further into the editor's fields: its dialogs, grids,
 * adapters and buttons. Most tests fill cells or pick from a dialog, then read pixels at points
 * mapped from frame coordinates. The helpers at the end supply the gap point, the clickable child
 * of a grid row, the expected picker colour, and a way to set and accept the hue picker.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.photo.collage.maker.phototool.PhotoPickActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.CollageApp3;
import app.collage.PhotoSlot;
import app.collage.StickerCatalog;

/** Collage editor 4 (frames pcmmix_*) opened from home's third collage button. */
public class CollageEditor4Test extends EditorTestSupport<CollageEditorActivity4> {
    public CollageEditor4Test() {
        // Passes the editor class, home's third collage button, and how to reach its collage view.
        super(CollageEditorActivity4.class, R.id.buttonCollage3, a -> a.collageView);
    }

    @Test
    public void startFrameHasCellsAndTheStripOf29FramesMovesThePhotos() throws Exception {
        assertCells(0);
        LinearLayout strip = ce.findViewById(R.id.linear_frame);
        assertEquals(29, strip.getChildCount());
        for (int i = 0; i < 29; i++) {
            // These thumbnails are BitmapDrawables, not resource drawables, so each is compared by
            // its top left pixel against the decoded frame image.
            Bitmap thumb = ((BitmapDrawable) ((ImageView) strip.getChildAt(i)).getDrawable()).getBitmap();
            assertEquals(BitmapFactory.decodeResource(ce.getResources(), CollageApp3.imageIds[i]).getPixel(0, 0), thumb.getPixel(0, 0));
        }
        for (PhotoSlot slot : ce.collageView.slots) {
            fill(slot, Color.RED);
        }
        click(R.id.imgclgclick);
        strip.getChildAt(5).performClick();
        idle();
        // frameIndex holds the resource id from CollageApp3.imageIds.
        assertEquals(CollageApp3.imageIds[5], ce.frameIndex);
        assertCells(5);
        PhotoSlot first = ce.collageView.slots.get(0);
        strip.getChildAt(5).performClick();
        // Clicking the frame that is already shown keeps the same slot objects and their photos,
        // so no rebuild happens.
        assertSame(first, ce.collageView.slots.get(0));
        assertTrue(first.filled);
        assertEquals(Color.RED, pixel(first.bounds.centerX(), first.bounds.centerY()));
    }

    /** A photo's top rows show at the top of its cell: the cell's outline closes on its own edge. */
    @Test
    public void aPhotoInACellOfFrame22Or28ShowsItsTopRows() throws Exception {
        // The test photo is 40 by 30 pixels, red with a blue band 3 rows tall at the top, so blue
        // only shows where the photo's top rows are visible.
        Bitmap banded = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        banded.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(banded).drawRect(0, 0, 40, 3, blue);
        File photo = new File(ce.getCacheDir(), "banded.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            banded.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LinearLayout strip = ce.findViewById(R.id.linear_frame);
        // Each row is {strip position, slot index, y of the cell's top in frame coordinates}; all
        // three use frame x 300.
        int[][] frameSlotTop = {{21, 4, 220}, {21, 7, 372}, {27, 4, 172}};
        for (int[] cell : frameSlotTop) {
            click(R.id.imgclgclick);
            strip.getChildAt(cell[0]).performClick();
            idle();
            fill(ce.collageView.slots.get(cell[1]), photo);
            // The sample point is the cell's top edge; finding blue there proves the photo is not
            // shifted down or cropped from above.
            PointF top = ce.collageView.mapPoint(ce.screenSize, 300, cell[2]);
            assertEquals(Color.BLUE, pixel(top.x, top.y));
        }
    }

    @Test
    public void editSendsThePhotoToTheEffectScreenAndShowsItsResult() throws Exception {
        File photo = image("photo", Color.RED, Color.RED);
        PhotoSlot slot = fill(ce.collageView.slots.get(0), photo);
        menu(slot, R.id.photo_menu_edit);
        IntentForResult effect = shadowOf(ce).getNextStartedActivityForResult();
        assertEquals(101, effect.requestCode);
        assertEquals(K0123457.class.getName(), effect.intent.getComponent().getClassName());
        // The effect screen gets the photo's own path.
        assertEquals(photo.getPath(), effect.intent.getStringExtra("inputpath"));
        shadowOf(ce).receiveResult(effect.intent, Activity.RESULT_OK,
                new Intent().putExtra("savepath", image("edited", Color.CYAN, Color.CYAN).getPath()));
        idle();
        assertEquals(Color.CYAN, pixel(slot.bounds.centerX(), slot.bounds.centerY()));
    }

    @Test
    public void flipMirrorsThePhotoInItsCell() throws Exception {
        PhotoSlot slot = fill(ce.collageView.slots.get(0), image("halves", Color.RED, Color.BLUE));
        float x = slot.bounds.centerX(), y = slot.bounds.centerY();
        // Before the flip the left half is red, so the later blue proves a mirror, not a recolour.
        assertEquals(Color.RED, pixel(x - 10, y));
        menu(slot, R.id.photo_menu_flip);
        assertEquals(Color.BLUE, pixel(x - 10, y));
        assertEquals(Color.RED, pixel(x + 10, y));
    }

    @Test
    public void replaceTakesANewPhotoFromThePicker() throws Exception {
        PhotoSlot slot = fill(ce.collageView.slots.get(1), Color.RED);
        menu(slot, R.id.photo_menu_replace);
        // This answer overload names the activity that receives the result for request 105.
        answer(ce, 105, image("new", 15, 40, Color.GREEN, Color.GREEN));
        assertCovers(slot, Color.GREEN);
    }

    @Test
    public void backgroundIsATexturePickedColourOrCutPhotoAndBlurs() throws Exception {
        // The gap is frame point (2, 2), outside every cell.
        PointF gap = gap();
        click(R.id.imgtextureclick);
        texture(0).performClick();
        // A hue of 240 from the background picker gives pure blue behind the cells.
        colourPicker(240);
        assertEquals(Color.BLUE, pixel(gap.x, gap.y));
        texture(1).performClick();
        answer(ce, 300, image("background", Color.RED, Color.RED));
        ShadowDialog.getLatestDialog().findViewById(R.id.cuttosave).performClick();
        idle();
        assertEquals(Color.RED, pixel(gap.x, gap.y));
        // Picking texture 3 after a cut photo swaps the background back to that texture.
        texture(3).performClick();
        Bitmap texture = BitmapFactory.decodeResource(ce.getResources(), GlobalApps.backgroundResIds[3]);
        assertEquals(texture.getPixel(0, 0), pixel(gap.x, gap.y));
        texture(1).performClick();
        answer(ce, 300, image("halves", Color.RED, Color.BLUE));
        ShadowDialog.getLatestDialog().findViewById(R.id.cuttosave).performClick();
        idle();
        // The blur check samples frame point (290, 2), near the top edge.
        assertBlurAcrossAFrameChange(ce.collageView.mapPoint(ce.screenSize, 290, 2), 5);
    }

    @Test
    public void drawingTakesWidthAndColourAndUndoesAndRedoes() {
        click(R.id.imgdrawclick);
        click(R.id.dummy4);
        ((SeekBar) ce.findViewById(R.id.dummy2)).setProgress(30);
        click(R.id.dummy6);
        colourPicker(240);
        // The brush picker keeps the stored colour's saturation and value, so only the hue moves
        // to 240.
        int blue = storedColourTurnedTo(240);
        float x = ce.collageView.imageRect.centerX(), y = ce.collageView.imageRect.centerY();
        // The stroke is sent as raw down, move and up events at the image centre's height.
        touch(MotionEvent.ACTION_DOWN, x - 60, y);
        touch(MotionEvent.ACTION_MOVE, x + 60, y);
        touch(MotionEvent.ACTION_UP, x + 60, y);
        assertEquals(30f, ce.collageView.paths.get(0).paint.getStrokeWidth(), 0);
        assertEquals(blue, pixel(x, y + 12));
        click(R.id.dummy8);
        assertNotEquals(blue, pixel(x, y + 12));
        click(R.id.dummy10);
        assertEquals(blue, pixel(x, y + 12));
    }

    @Test
    public void aStickerFromTheDialogLandsOnTheCollage() {
        click(R.id.imgstickerclick);
        // The food tab and then the emoji tab leave the adapter holding the very array
        // StickerCatalog.stickers.
        ce.stickerDialog.findViewById(R.id.imgstickerfood).performClick();
        ce.stickerDialog.findViewById(R.id.imgstickeremoji).performClick();
        assertSame(StickerCatalog.stickers, ce.stickerAdapter.stickerIds);
        // getView builds row 2 with the sticker grid as parent; clicking its first child adds that
        // sticker.
        item(ce.stickerAdapter.getView(2, null, ce.stickerGrid)).performClick();
        idle();
        assertFalse(ce.stickerDialog.isShowing());
        int colour = BitmapFactory.decodeResource(ce.getResources(), StickerCatalog.stickers[2]).getPixel(32, 32);
        // A new sticker is placed at the centre of imageRect.
        assertEquals(colour, pixel(ce.collageView.imageRect.centerX(), ce.collageView.imageRect.centerY()));
    }

    @Test
    public void theTextDialogStylesTheTextAndDoneAddsIt() {
        click(R.id.imgtextclick);
        ce.textInput.setText("Hi");
        ce.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // "Hi" plus the typed letter gives 3 characters.
        assertEquals(3, ce.textInput.length());
        click(ce.alignButton);
        assertEquals(Gravity.LEFT, ce.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(ce.fontButton);
        item(ce.fontAdapter.getView(1, null, ce.fontGrid)).performClick();
        assertNotNull(ce.textInput.getTypeface());
        click(ce.keyboardButton);
        // The keyboard button hides the font grid again.
        assertEquals(View.GONE, ce.fontGrid.getVisibility());
        click(ce.colorButton);
        item(ce.colorSource.getView(5, null, ce.colorGrid)).performClick();
        assertEquals(Color.BLUE, ce.textInput.getCurrentTextColor());
        click(ce.textureButton);
        item(ce.textureAdapter.getView(3, null, ce.freeColorGrid)).performClick();
        ce.opacitySeek.setProgress(128);
        // Texture 3 with an opacity of 128 becomes a half-transparent white background on the
        // input field.
        assertEquals(Color.argb(128, 255, 255, 255), ((ColorDrawable) ce.textInput.getBackground()).getColor());
        click(ce.textDoneButton);
        assertFalse(ce.dialog.isShowing());
        BitmapSticker text = (BitmapSticker) ce.collageView.items.get(ce.collageView.items.size() - 1);
        assertTrue(text.isSticker);
        // The added text bitmap's padding carries the same background as the input field.
        assertEquals(Color.argb(128, 255, 255, 255), text.bitmap.getPixel(1, 1));
    }

    @Test
    public void inlineTextTakesTheTextColourFromItsPicker() {
        click(R.id.colorText);
        colourPicker(240);
        ((android.widget.EditText) ce.findViewById(R.id.textEdit)).setText("Hello");
        click(R.id.imageViewDone);
        TextItem text = (TextItem) ce.collageView.items.get(ce.collageView.items.size() - 1);
        assertEquals("Hello", text.text);
        // The inline text uses the picked text colour, the stored colour turned to hue 240.
        assertEquals(storedColourTurnedTo(240), text.color);
        assertEquals(View.VISIBLE, ce.stickerTextPanel.getVisibility());
    }

    @Test
    public void aPhotoFromThePickerBecomesASticker() throws Exception {
        click(R.id.imgphototext);
        IntentForResult pick = shadowOf(ce).getNextStartedActivityForResult();
        assertEquals(500, pick.requestCode);
        Activity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick.intent).setup().get();
        answer(picker, 1, image("sticker", Color.GREEN, Color.GREEN));
        // The picker's result is passed back with null data, and the sticker still appears.
        shadowOf(ce).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
        idle();
        assertTrue(((BitmapSticker) ce.collageView.items.get(0)).isSticker);
        assertEquals(Color.GREEN, pixel(ce.collageView.imageRect.centerX(), ce.collageView.imageRect.centerY()));
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensTheShareScreen() throws Exception {
        fill(ce.collageView.slots.get(0), Color.GREEN);
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        for (PhotoSlot slot : ce.collageView.slots.subList(1, ce.collageView.slots.size())) {
            fill(slot, Color.GREEN);
        }
        click(R.id.imgsaveclick);
        Bitmap png = BitmapFactory.decodeFile(new File(GlobalApps.storageDir, GlobalApps.fileName + ".png").getPath());
        assertEquals(Math.round(ce.collageView.imageRect.width()), png.getWidth(), 2);
        // The cell's centre is shifted by imageRect's top left corner into the saved PNG's
        // coordinates.
        PointF cell = new PointF(ce.collageView.slots.get(0).bounds.centerX() - ce.collageView.imageRect.left,
                ce.collageView.slots.get(0).bounds.centerY() - ce.collageView.imageRect.top);
        assertEquals(Color.GREEN, png.getPixel((int) cell.x, (int) cell.y));
        assertEquals(NativeAdShareActivity.class.getName(), shadowOf(ce).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheTextDialogThenTheOpenPanelThenTheEditor() {
        click(R.id.imgtextclick);
        // The back key first closes the text dialog; the next back closes the draw panel without
        // finishing, and only the one after that finishes the editor.
        ce.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ce.dialog.isShowing());
        click(R.id.imgdrawclick);
        ce.onBackPressed();
        assertFalse(ce.drawView.isShown());
        assertFalse(ce.isFinishing());
        ce.onBackPressed();
        assertTrue(ce.isFinishing());
    }

    /**
     * Checks the cell count against getAnchors, but only each cell's x centre, within half a
     * pixel.
     */
    void assertCells(int frame) {
        float[][] anchors = ce.frameLayouts.getAnchors(CollageApp3.imageIds[frame]);
        assertEquals(anchors.length, ce.collageView.slots.size());
        for (int i = 0; i < anchors.length; i++) {
            PointF p = ce.collageView.mapPoint(ce.screenSize, anchors[i][0], anchors[i][1]);
            assertEquals(p.x, ce.collageView.slots.get(i).bounds.centerX(), 0.5);
        }
    }

    /** A point of the frame outside every cell: where the background shows. */
    PointF gap() {
        return ce.collageView.mapPoint(ce.screenSize, 2, 2);
    }

    /** The clickable swatch, sticker or font sample of a grid row. */
    static View item(View row) {
        return ((ViewGroup) row).getChildAt(0);
    }

    /** The brush and text pickers start at the stored colour, the default 0xfff31919. */
    static int storedColourTurnedTo(float hue) {
        float[] hsv = new float[3];
        Color.colorToHSV(0xfff31919, hsv);
        hsv[0] = hue;
        return Color.HSVToColor(hsv);
    }

    /** Sets the picker's first bar (hue) and presses OK. */
    static void colourPicker(int hue) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        firstSeekBar(picker.getWindow().getDecorView()).setProgress(hue);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the work that the click posts finish before pixels are read.
        idle();
    }
}
