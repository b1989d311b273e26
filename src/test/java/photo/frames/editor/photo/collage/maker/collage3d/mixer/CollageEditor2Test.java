/*
 * Drives the second collage editor through its whole feature set, opened as the home button opens
 * it. The editor's state is read straight from its fields (collageView, slots, items, paths,
 * frameIndex). The rendered result is read with pixel() at points mapped from frame coordinates
 * through mapPoint and screenSize. Every test begins with the start frame's cells, so the first
 * test checks those cells before changing anything. Helpers such as fill, click, menu, answer and
 * idle come from EditorTestSupport, and ce is the editor under test.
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
import android.graphics.PointF;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.photo.collage.maker.phototool.PhotoPickActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.CollageApp;
import app.collage.PhotoSlot;
import app.collage.StickerCatalog;
import app.collage.StickerDefaults;

/** Collage editor 2 (72 frames pcm4_*) as the home screen's second collage button opens it. */
public class CollageEditor2Test extends EditorTestSupport<CollageEditorActivity2> {
    /**
     * Passes the editor class, the home button that opens it, and how to reach the editor's
     * collage view.
     */
    public CollageEditor2Test() {
        super(CollageEditorActivity2.class, R.id.buttonCollage2, a -> a.collageView);
    }

    @Test
    public void theStripShowsThe72FramesAndCarriesThePhotosIntoTheChosenOne() throws Exception {
        assertCellsOf(0);
        LinearLayout strip = ce.findViewById(R.id.linear_frame);
        assertEquals(72, strip.getChildCount());
        for (int i = 0; i < 72; i++) {
            ImageView thumb = (ImageView) strip.getChildAt(i);
            // The strip holds one thumbnail per frame, in the same order as
            // CollageApp.frameResIds, each made from that resource id.
            assertEquals(CollageApp.frameResIds[i], shadowOf(thumb.getDrawable()).getCreatedFromResId());
        }
        for (PhotoSlot slot : ce.collageView.slots) {
            fill(slot, Color.RED);
        }
        click(R.id.imgclgclick);
        // The strip shows after imgclgclick; clicking its last thumbnail switches to frame 71.
        strip.getChildAt(71).performClick();
        idle();
        // frameIndex holds the frame's resource id, not its position in the strip.
        assertEquals(CollageApp.frameResIds[71], ce.frameIndex);
        assertCellsOf(71);
        for (PhotoSlot slot : ce.collageView.slots) {
            // Every new cell is still filled and shows the red photo, so a frame change carries
            // the photos across.
            assertTrue(slot.filled);
            assertEquals(Color.RED, pixel(slot.bounds.centerX(), slot.bounds.centerY()));
        }
    }

    @Test
    public void eachCellTakesThePickedPhoto() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (PhotoSlot slot : ce.collageView.slots) {
            // slot.index counts from 1, so the colours are read at index - 1.
            fill(slot, colors[slot.index - 1]);
        }
        for (PhotoSlot slot : ce.collageView.slots) {
            assertEquals(colors[slot.index - 1], pixel(slot.bounds.centerX(), slot.bounds.centerY()));
        }
        // After four photos are filled, nextId reads 5, one past the last id handed out.
        assertEquals(5, ce.nextId);
    }

    @Test
    public void thePhotoMenuEditsFlipsAndReplaces() throws Exception {
        File photo = image("halves", Color.RED, Color.BLUE);
        PhotoSlot slot = fill(ce.collageView.slots.get(0), photo);
        float x = slot.bounds.centerX(), y = slot.bounds.centerY();
        // The test photo has red on one half and blue on the other; after the flip, blue is left
        // of centre and red is right of it.
        menu(slot, R.id.photo_menu_flip);
        assertEquals(Color.BLUE, pixel(x - 20, y));
        assertEquals(Color.RED, pixel(x + 20, y));

        menu(slot, R.id.photo_menu_edit);
        ShadowActivity.IntentForResult effect = shadowOf(ce).getNextStartedActivityForResult();
        // Request code 101 sends the cell's photo to the effect screen as a PNG path; its
        // "savepath" result replaces the photo.
        assertEquals(101, effect.requestCode);
        assertEquals(K0123457.class.getName(), effect.intent.getComponent().getClassName());
        assertTrue(effect.intent.getStringExtra("inputpath").endsWith(".png"));
        shadowOf(ce).receiveResult(effect.intent, Activity.RESULT_OK,
                new Intent().putExtra("savepath", image("edited", Color.CYAN, Color.CYAN).getPath()));
        idle();
        assertEquals(Color.CYAN, pixel(x, y));

        menu(slot, R.id.photo_menu_replace);
        // The replacement is 15 by 40 pixels, yet assertCovers expects green across the whole
        // cell, so the photo is scaled to fill the cell.
        answer(105, image("new", 15, 40, Color.GREEN, Color.GREEN));
        assertCovers(slot, Color.GREEN);
        // Replacing leaves one item on the canvas; the new photo does not add a second one.
        assertEquals(1, ce.collageView.items.size());
    }

    @Test
    public void theBackgroundIsATextureAColourOrACutPhotoAndBlurs() throws Exception {
        // Frame point (290, 280) lies outside every cell, so the background shows there.
        PointF gap = ce.collageView.mapPoint(ce.screenSize, 290, 280);
        click(R.id.imgtextureclick);
        LinearLayout textures = ce.findViewById(R.id.lintextures);
        textures.getChildAt(3).performClick();
        // Texture 3 is GlobalApps.backgroundResIds[3]; its top left pixel is what the gap shows.
        Bitmap texture = BitmapFactory.decodeResource(ce.getResources(), GlobalApps.backgroundResIds[3]);
        assertEquals(texture.getPixel(0, 0), pixel(gap.x, gap.y));

        textures.getChildAt(0).performClick();
        // Texture 0 opens a colour dialog; pressing OK without changes gives red.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, pixel(gap.x, gap.y));

        textures.getChildAt(1).performClick();
        // Texture 1 asks for a photo with request code 300; cuttosave confirms the cut, and the
        // photo's red half then shows just left of the gap.
        answer(300, image("background", Color.RED, Color.BLUE));
        ShadowDialog.getLatestDialog().findViewById(R.id.cuttosave).performClick();
        idle();
        assertEquals(Color.RED, pixel(gap.x - 3, gap.y));
        assertBlurAcrossAFrameChange(new PointF(gap.x - 3, gap.y), 7);
    }

    @Test
    public void drawingTakesWidthAndColourAndUndoesAndRedoes() {
        click(R.id.imgdrawclick);
        // dummy4 shows the width bar dummy2, and dummy6 opens the brush colour picker.
        click(R.id.dummy4);
        ((SeekBar) ce.findViewById(R.id.dummy2)).setProgress(30);
        click(R.id.dummy6);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        firstSeekBar(picker.getWindow().getDecorView()).setProgress(120);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The picker starts at the stored brush colour, the default 0xfff31919, and turns its hue.
        float[] hsv = new float[3];
        Color.colorToHSV(0xfff31919, hsv);
        hsv[0] = 120;
        int green = Color.HSVToColor(hsv);
        float x = ce.collageView.imageRect.centerX(), y = ce.collageView.imageRect.centerY();
        // The horizontal stroke passes through the image centre, so the sample point sits 12
        // pixels below the line.
        drag(x - 60, y, x + 60, y);
        assertEquals(30f, ce.collageView.paths.get(0).paint.getStrokeWidth(), 0);
        // With a width of 30, the stroke reaches 15 pixels each side of the line, so y + 12 is
        // still inside it.
        assertEquals(green, pixel(x, y + 12));
        // dummy8 undoes the stroke and dummy10 redoes it; the colour at the sample point follows.
        click(R.id.dummy8);
        assertNotEquals(green, pixel(x, y + 12));
        click(R.id.dummy10);
        assertEquals(green, pixel(x, y + 12));
    }

    @Test
    public void stickerTabsSwitchTheGridAndAStickerGoesOnTheCanvas() {
        click(R.id.imgstickerclick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog first shows StickerCatalog.stickers; the emoji tab swaps in
        // StickerDefaults.stickerIds.
        assertArrayEquals(StickerCatalog.stickers, ce.stickerAdapter.stickerIds);
        dialog.findViewById(R.id.imgstickeremoji).performClick();
        idle();
        assertArrayEquals(StickerDefaults.stickerIds, ce.stickerAdapter.stickerIds);
        GridView grid = dialog.findViewById(R.id.gridviewstickers);
        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        BitmapSticker sticker = (BitmapSticker) ce.collageView.items.get(0);
        assertTrue(sticker.isSticker);
        int color = BitmapFactory.decodeResource(ce.getResources(), StickerDefaults.stickerIds[1]).getPixel(32, 32);
        // The sticker's centre shows the pixel at (32, 32) of its source image.
        assertEquals(color, pixel(sticker.centerX, sticker.centerY));
    }

    @Test
    public void textFromTheDialogAndFromTheBarGoesOnTheCanvas() throws Exception {
        click(R.id.imgtextclick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        HideKeyboardEditText field = dialog.findViewById(R.id.customedittext);
        field.setText("Hey");
        // The key goes to the focused field and appends one letter: "Hey" becomes 4 characters.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals(4, field.length());
        // Each tab call opens a tab and picks the given grid position: font 2, colour 3 (red) and
        // free colour 5.
        tab(dialog, R.id.imgfont, R.id.gridviewfont, 2);
        assertNotNull(field.getTypeface());
        tab(dialog, R.id.imgcolor, R.id.gridviewcolor, 3);
        assertEquals(Color.RED, field.getCurrentTextColor());
        tab(dialog, R.id.imgtexture, R.id.girdviewfreecolor, 5);
        ((SeekBar) dialog.findViewById(R.id.seektextopocity)).setProgress(128);
        dialog.findViewById(R.id.imgalighment).performClick();
        // One press of the alignment button turns the text to left alignment.
        assertEquals(Gravity.LEFT, field.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        dialog.findViewById(R.id.imgtextdones).performClick();
        idle();
        assertFalse(dialog.isShowing());
        BitmapSticker text = (BitmapSticker) ce.collageView.items.get(0);
        assertTrue(text.isSticker);
        // Pixel (1, 1) lies in the text bitmap's padding, so it shows the chosen background at
        // opacity 128, not the red text.
        assertEquals(Color.argb(128, 0, 255, 0), text.bitmap.getPixel(1, 1));

        ((EditText) ce.findViewById(R.id.textEdit)).setText("Hi");
        click(R.id.imageViewDone);
        assertEquals("Hi", ((TextItem) ce.collageView.items.get(1)).text);
        assertTrue(ce.findViewById(R.id.includestickertexttypes).isShown());
    }

    @Test
    public void aPickedPhotoBecomesASticker() throws Exception {
        click(R.id.imgphototext);
        ShadowActivity.IntentForResult pick = shadowOf(ce).getNextStartedActivityForResult();
        // Request code 500 opens PhotoPickActivity, which in turn starts a gallery request. The
        // test answers that request with a file Uri, then passes the picker's result back to the
        // editor.
        assertEquals(500, pick.requestCode);
        Activity picker = Robolectric.buildActivity(PhotoPickActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("sticker", Color.BLUE, Color.BLUE))));
        shadowOf(ce).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        BitmapSticker sticker = (BitmapSticker) ce.collageView.items.get(0);
        assertTrue(sticker.isSticker);
        assertEquals(Color.BLUE, pixel(sticker.centerX, sticker.centerY));
    }

    @Test
    public void savingNeedsEveryCellThenWritesThePngAndOpensTheShareScreen() throws Exception {
        fill(ce.collageView.slots.get(0), Color.GREEN);
        // With only one cell filled, saving shows a toast and writes nothing to storageDir.
        click(R.id.imgsaveclick);
        assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalApps.storageDir.list() == null || GlobalApps.storageDir.list().length == 0);
        for (int i = 1; i < 4; i++) {
            // Cell 3, the last one, is magenta and the rest are green, so the saved file can tell
            // cells apart.
            fill(ce.collageView.slots.get(i), i == 3 ? Color.MAGENTA : Color.GREEN);
        }
        click(R.id.imgsaveclick);
        Bitmap png = BitmapFactory.decodeFile(new File(GlobalApps.storageDir, GlobalApps.fileName + ".png").getPath());
        // The PNG is as wide as imageRect, within 2 pixels, so only the collage area is saved.
        assertEquals(Math.round(ce.collageView.imageRect.width()), png.getWidth(), 2);
        assertEquals(Color.GREEN, png.getPixel(png.getWidth() / 4, png.getHeight() / 4));
        // In the start frame the fourth cell covers the lower right quarter, and the first covers
        // the upper left.
        assertEquals(Color.MAGENTA, png.getPixel(png.getWidth() * 3 / 4, png.getHeight() * 3 / 4));
        assertEquals(NativeAdShareActivity.class.getName(), shadowOf(ce).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Maps each frame point from getFrameQuads through mapPoint and expects the slot in the same
     * position to be centred on it, within half a pixel.
     */
    void assertCellsOf(int frame) {
        float[][] points = ce.layoutSource.getFrameQuads(CollageApp.frameResIds[frame]);
        assertEquals(points.length, ce.collageView.slots.size());
        for (int i = 0; i < points.length; i++) {
            PointF p = ce.collageView.mapPoint(ce.screenSize, points[i][0], points[i][1]);
            assertEquals(p.x, ce.collageView.slots.get(i).bounds.centerX(), 0.5);
            assertEquals(p.y, ce.collageView.slots.get(i).bounds.centerY(), 0.5);
        }
    }
}
