/*
 * Checks three app-wide helpers against real files and pixels: saving a bitmap under
 * GlobalApps.fileName into GlobalApps.storageDir, turning a picked-image Intent into a readable
 * path, and BlurUtils' blur radius. Native graphics mode keeps real pixel data, which the blur
 * check needs to see how far one white pixel spreads.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import blur.BlurUtils;
import photo.effect.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app-wide rules: where a collage is saved, picked image paths, the background blur. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlobalAppsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savingTwiceUnderOneNameLeavesOnlyTheLastImageInTheSaveFolder() {
        // A second save under the same name must replace the first: the 8 wide read-back and the
        // folder's single entry show the 4 by 4 file left nothing behind.
        GlobalApps.fileName = "collage_1";
        assertTrue(ImageUtils.saveBitmap(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), GlobalApps.fileName));
        assertTrue(ImageUtils.saveBitmap(context, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), GlobalApps.fileName));
        File saved = new File(GlobalApps.storageDir, GlobalApps.fileName + ".png");
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(8, read.getWidth());
        assertEquals(1, GlobalApps.storageDir.list().length);
    }

    @Test
    public void getPathReadsFileUrisAndCopiesContentUris() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(photo.getPath(), GlobalApps.getPath(context, new Intent().setData(Uri.fromFile(photo))));

        // A content Uri has no file path, so getPath is expected to copy its stream into a file;
        // the 2 bytes read back are the ones registered with the shadow resolver.
        Uri content = Uri.parse("content://media.picker/images/7");
        shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[]{4, 5}));
        String copy = GlobalApps.getPath(context, new Intent().setData(content));
        assertEquals(2, Files.readAllBytes(new File(copy).toPath()).length);
    }

    @Test
    public void blurSpreadsAPixelAsFarAsItsRadius() {
        Bitmap dot = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        dot.eraseColor(Color.BLACK);
        dot.setPixel(10, 10, Color.WHITE);
        assertEquals(Color.BLACK, BlurUtils.blur(context, dot, 0).getPixel(11, 10));
        Bitmap small = BlurUtils.blur(context, dot, 2);
        // With radius 2, (12, 12) is 2 away on each axis and changes while (13, 10), 3 away on one
        // axis, stays black, so the reach is counted per axis rather than as the straight-line
        // distance of about 2.8.
        assertNotEquals(Color.BLACK, small.getPixel(12, 12));
        assertEquals(Color.BLACK, small.getPixel(13, 10));
        assertNotEquals(Color.BLACK, BlurUtils.blur(context, dot, 4).getPixel(13, 10));
    }
}
