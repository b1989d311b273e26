package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.collage.PickMode;
import photo.effect.ImageUtils;

/** Sharing a collage: the share screen after a save, and from a saved creation's detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    @Before
    public void saveFolderUnderExternalStorage() throws Exception {
        // As on a device, Pictures lies under external storage, the root the FileProvider shares
        // from (Robolectric keeps the two apart, and gives each test a new folder, while the
        // FileProvider keeps the roots it read for the life of the process).
        GlobalApps.storageDir = new File(Environment.getExternalStorageDirectory(), "Pictures/CollageMixer");
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void savedCollageIsPreviewedAndSentToEachOfTheFourButtons() throws Exception {
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        // What an editor's save does: the file under a fresh name, mode 2, then the share screen.
        GlobalApps.fileName = home.getString(R.string.savefolderpath) + "_" + 1000;
        File saved = save(home, GlobalApps.fileName, Color.RED);
        PickMode.mode = 2;
        Activity share = Robolectric.buildActivity(NativeAdShareActivity.class,
                new Intent(home, NativeAdShareActivity.class)).setup().get();
        awaitImage((ImageView) share.findViewById(R.id.imageViewShareItem), Color.RED);

        int[] buttons = {R.id.imageViewInstagram, R.id.imageViewFacebook, R.id.imageViewWhatsapp, R.id.imageViewShareAll};
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(share.getString(R.string.app_name)));
            assertSharesFile(share, sent, saved);
        }
    }

    @Test
    public void detailScreenSharesTheCreationItShows() throws Exception {
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        File opened = save(home, "CollageMixer_2000", Color.BLUE);
        home.findViewById(R.id.buttonCreations).performClick();
        Activity creations = Robolectric.buildActivity(SavedCreationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) creations.findViewById(R.id.collagegrid);
        grid.performItemClick(null, 0, 0);
        Activity detail = Robolectric.buildActivity(ImageDetailActivity.class,
                shadowOf(creations).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.imgShareButton).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NativeAdShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PickMode.mode);
        Activity share = Robolectric.buildActivity(NativeAdShareActivity.class, next).setup().get();
        awaitImage((ImageView) share.findViewById(R.id.imageViewShareItem), Color.BLUE);
        share.findViewById(R.id.imageViewShareAll).performClick();
        assertSharesFile(share, shadowOf(share).getNextStartedActivity(), opened);
    }

    static File save(Activity activity, String name, int color) {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        assertTrue(ImageUtils.saveBitmap(activity.getApplicationContext(), bitmap, name));
        return new File(GlobalApps.storageDir, name + ".png");
    }

    /** The Intent's stream is the app's content Uri of file: reading it gives the file's bytes. */
    static void assertSharesFile(Activity activity, Intent sent, File file) throws Exception {
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getString(R.string.file_provider_authority), uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** Waits for the image loader to put a 30x20 image of the colour into view. */
    static void awaitImage(ImageView view, int color) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
                if (shown.getWidth() == 30 && shown.getHeight() == 20 && shown.getPixel(5, 5) == color) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the image was not shown");
    }
}
