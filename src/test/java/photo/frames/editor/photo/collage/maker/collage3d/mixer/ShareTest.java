/*
 * Follows a collage saved from the first collage editor into the share screen, reached either
 * straight after saving or through the creations grid and image detail screen. Editor setup,
 * filling cells and clicking come from EditorTestSupport, which save drives. Each send Intent is
 * checked by action, package, type and text, and its stream is read back through the content
 * resolver and compared byte for byte with the saved file. awaitImage polls, since the image
 * loader works on other threads.
 */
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
import org.robolectric.Robolectric;

import app.collage.PhotoSlot;
import app.collage.PickMode;

/** Sharing a collage saved from collage editor 1: on the share screen its save opens, and from the saved creation's detail screen. */
public class ShareTest extends EditorTestSupport<CollageEditorActivity> {
    /**
     * Passes the editor class, the home-screen button that opens it, and how to reach its collage
     * view from the activity.
     */
    public ShareTest() {
        super(CollageEditorActivity.class, R.id.buttonCollage1, a -> a.collageView);
    }

    @Before
    public void forgetTheRootsOfEarlierTests() throws Exception {
        // The FileProvider keeps the roots it read for the life of the process, while the host
        // gives each test a new external storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The private static sCache is reached by reflection and its map cleared before each test;
        // if the field name differs, getDeclaredField throws NoSuchFieldException and every test
        // fails in setup.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void savedCollageIsPreviewedAndSentToEachOfTheFourButtons() throws Exception {
        File saved = save(Color.RED);
        // The editor is expected to start the share screen after saving, so its next started
        // Intent is replayed into a new share activity.
        Activity share = Robolectric.buildActivity(NativeAdShareActivity.class,
                shadowOf(ce).getNextStartedActivity()).setup().get();
        awaitImage((ImageView) share.findViewById(R.id.imageViewShareItem), Color.RED);

        int[] buttons = {R.id.imageViewInstagram, R.id.imageViewFacebook, R.id.imageViewWhatsapp, R.id.imageViewShareAll};
        // The three app buttons target fixed packages; null marks the share-all button, which
        // sends a chooser instead, so its inner Intent is unwrapped first.
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            if (packages[i] == null) {
                sent = chosen(sent);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(share.getString(R.string.app_name)));
            assertSharesFile(share, sent, saved);
        }
    }

    @Test
    public void detailScreenSharesTheCreationItShows() throws Exception {
        File saved = save(Color.BLUE);
        Activity home = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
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
        // The detail screen is expected to set PickMode.mode to 1 before starting the share
        // screen.
        assertEquals(1, PickMode.mode);
        Activity share = Robolectric.buildActivity(NativeAdShareActivity.class, next).setup().get();
        awaitImage((ImageView) share.findViewById(R.id.imageViewShareItem), Color.BLUE);
        share.findViewById(R.id.imageViewShareAll).performClick();
        assertSharesFile(share, chosen(shadowOf(share).getNextStartedActivity()), saved);
    }

    /** Fills every cell with the colour and saves, as a user does: the file the editor wrote. */
    File save(int colour) throws Exception {
        for (PhotoSlot slot : collage.slots) {
            fill(slot, colour);
        }
        click(R.id.imgsaveclick);
        // The editor writes into storageDir under the static fileName it set during the save, so
        // the path is rebuilt from the two after the click.
        File saved = new File(GlobalApps.storageDir, GlobalApps.fileName + ".png");
        assertTrue(saved.isFile());
        return saved;
    }

    /** The Intent that the chooser, titled as the share screen asks, offers. */
    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The Intent's stream is the app's content Uri of file: reading it gives the file's bytes. */
    static void assertSharesFile(Activity activity, Intent sent, File file) throws Exception {
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content Uri under the app's own FileProvider authority, rather than a file Uri, is
        // what other apps can open; reading it through the resolver proves it maps back to this
        // very file.
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getString(R.string.file_provider_authority), uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** Waits for the image loader to put the collage, of the colour at its centre, into view. */
    static void awaitImage(ImageView view, int color) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: each idles the main looper so the
        // loader's posted display runs, then sleeps so its worker threads can decode.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
                // The centre colour, not merely a BitmapDrawable, marks success, as another bitmap
                // may sit in the view before the collage arrives.
                if (shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == color) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the image was not shown");
    }
}
