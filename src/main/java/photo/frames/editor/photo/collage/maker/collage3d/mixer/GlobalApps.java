/*
 * Process-wide state that every screen reads through static fields. onCreate fills the save
 * folder, the screen size, the square background side and the background id row once at startup,
 * so these values hold only after the Application has been created. The bitmap slots are plain
 * shared fields with no owner here: whichever screen writes one replaces the value for all others.
 * The static helpers start the system image picker, turn its answer into a readable file path,
 * detect whether the soft keyboard is up and check connectivity before ads load.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.collage.ResourceIdLists;

/**
 * The app's Application: the state and helpers that every screen shares.
 */
public class GlobalApps extends Application {

    /** The folder the collages are saved to and listed from. */
    public static File storageDir;
    /** Name, without extension, of the collage saved last. */
    public static String fileName;
    /** The background as chosen, and as shown (blurred). */
    public static Bitmap backgroundBitmap;
    public static Bitmap currentBitmap;
    /** The photo being cut in the cut dialog. */
    public static Bitmap cutBitmap;
    /** The texture row: colour, own photo, then the background drawables. */
    public static int[] backgroundResIds;
    /**
     * Pixel size of the display as read in onCreate; only onCreate writes these here.
     */
    public static int screenWidth;
    public static int screenHeight;
    /** Side of a plain colour background. */
    public static int imageSize;

    @Override
    public void onCreate() {
        super.onCreate();
        // Pictures under external storage, the root that res/xml/file_paths.xml shares from.
        storageDir = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                getString(R.string.savefolderpath));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // A colour background is a square as wide as the screen, for example 1080×1080 on a
        // display 1080 pixels wide.
        imageSize = screenWidth;
        int[] backgrounds = ResourceIdLists.backgroundIds;
        // Three fixed entries come before the library list, so library index i lands at i + 3.
        // With 20 library backgrounds, the row has 23 entries.
        backgroundResIds = new int[backgrounds.length + 3];
        backgroundResIds[0] = R.drawable.colortheme;
        backgroundResIds[1] = R.drawable.changebackground;
        backgroundResIds[2] = R.drawable.colorfulltexture1;
        System.arraycopy(backgrounds, 0, backgroundResIds, 3, backgrounds.length);
    }

    /** Opens the device's image picker; its answer comes back to the activity with requestCode. */
    public static void pickImage(int requestCode, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of the image an image picker answered with: a file: Uri gives its path; a
     * content: Uri gives the media store's file, or else a copy of its content in the cache.
     */
    public static String getPath(Context context, Intent data) {
        // A cancelled pick can deliver no intent or no data, and both give null.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and accepts a null one. A provider that rejects the
        // DATA column throws, which lands in the catch below.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
                // The existence check turns down entries whose recorded path is stale or absent,
                // sending them to the copy step instead.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Not a media store Uri: its content is copied below.
        }
        // The millisecond timestamp gives each copy its own name, so repeated picks add new files
        // to the cache folder rather than overwriting one.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // A provider that opens no stream yields null, the same result as every other failure
            // here.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // The loop copies in 8 KB chunks until read stops returning a positive count.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the soft keyboard covers part of the window holding rootView. */
    public static boolean isKeyboardShown(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // The window root's height minus the bottom of the visible frame is the number of pixels
        // hidden at the bottom of the screen.
        int covered = rootView.getRootView().getHeight() - visible.bottom;
        // The threshold is 100 dp: on a density of 2.0, the keyboard counts as shown only when
        // more than 200 pixels are covered, so smaller strips at the bottom don't trigger it.
        return covered > 100 * rootView.getResources().getDisplayMetrics().density;
    }

    /** Whether a network connection is up: the gate for loading ads. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the info is null and the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
