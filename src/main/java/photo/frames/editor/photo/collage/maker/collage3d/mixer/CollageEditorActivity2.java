/*
 * Runs a frame-collage editor screen: the user picks a frame, fills its cells with photos, and
 * adds stickers, text and freehand drawing on a CollageView, then saves a cropped PNG. A frame
 * choice drives the layout: onFrameSelected builds 1-based PhotoSlot cells from the frame's quads,
 * masks the background against the frame image, and lays the existing photos back into clip paths
 * scaled by mapToCanvas. Taps on cells and photos store frameSlot, touchPoint and sourceItem, then
 * start picker or editor activities. Their results come back in onActivityResult and are loaded by
 * AsyncTasks that change the view's items on the UI thread. GlobalApps.backgroundBitmap holds the
 * base background and GlobalApps.currentBitmap the one shown; the blur, texture and cut tools
 * share both. Saving needs every cell filled, snapshots the view, trims transparent edges and
 * passes the file to the media scanner.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.photo.collage.maker.phototool.PhotoPickActivity;
import com.photo.collage.view.CutImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import app.collage.AlignmentCycleClickListener2;
import app.collage.BackKeyPanelListenerPage4;
import app.collage.BlankClickListenerF3;
import app.collage.BlankClickListenerG3;
import app.collage.BlankClickListenerH3;
import app.collage.CollageApp;
import app.collage.DefaultStyleListenerPage4;
import app.collage.EffectClickListenerA3;
import app.collage.EffectClickListenerB3;
import app.collage.EffectClickListenerC3;
import app.collage.EffectClickListenerD3;
import app.collage.EffectClickListenerE3;
import app.collage.EffectsStorage;
import app.collage.FontListAdapter;
import app.collage.FourthEditorInterstitialLoader;
import app.collage.PhotoSlot;
import app.collage.ImageIndexClickListener2;
import app.collage.IconIdTable2;
import app.collage.KeyboardHideOnFocusListener2;
import app.collage.KeyboardToggleListenerPage4;
import app.collage.NoOpClickListenerH;
import app.collage.OutlineTabClickListener;
import app.collage.PickMode;
import app.collage.ResourceIdLists;
import app.collage.NoOpClickListenerD;
import app.collage.StickerCatalog;
import app.collage.StickerGridAdapter;
import app.collage.StickerImageAdapter;
import app.collage.StickerListAdapter;
import app.collage.EditorCallbacks;
import app.collage.TabFourListener;
import app.collage.TabTwoListener;
import app.collage.TextAddClickListener;
import app.collage.TextWatcherAdapter;
import app.collage.AlphaSeekBarListener;
import app.collage.ThemeItemClickListener3;
import app.imaging.ScaledBitmapLoader;
import utils.BitmapHolder;
import blur.BlurUtils;
import colorpicker.ColorPickerDialog;
import files.FileDeleter;
import k3.an;
import k3.zm;
import paths.PathUtils;
import photo.effect.ImageUtils;
import strings.StringUtils;

/**
 * Toolbar views, the CollageView's tap and button listeners, and the adapters and dialogs given
 * EditorCallbacks all report to this one instance, so nearly every user action ends up in a method
 * of this class.
 */
public class CollageEditorActivity2 extends Activity implements
        View.OnClickListener, CollageView.OnTapListener, CollageView.OnButtonClickListener,
        EditorCallbacks {

    /**
     * Static, so it is shared by every instance; onCreate points it at EffectsStorage.effectsDir
     * and creates the directory if it does not exist yet.
     */
    public static File outputDir;
    public GridView stickerGrid;
    public StickerImageAdapter stickerAdapter;
    public Dialog stickerDialog;
    public ImageView emojiIcon;
    public ImageView snapIcon;
    public ImageView loveicon;
    public ImageView imgemoticon;
    public ImageView imgfood;
    public ImageView imgflower;
    public ImageView imghand;
    public ImageView imgcomic;
    public ImageView imgvector;
    public ImageView imgflag;
    public ImageView imgfestival;
    public ProgressDialog progressDialog;
    /**
     * Holds the unflipped photo decoded by FlipPhotoClickListener; FlipPhotoTask recycles it once
     * the flipped copy has been written to disk.
     */
    public Bitmap cachedBitmap;
    /**
     * Written by FlipPhotoTask.doInBackground and read in its onPostExecute; it names the temp PNG
     * just written, or is null when the write threw.
     */
    public String savedPath;
    /**
     * 1-based cell number from the last tap; code reads quads[frameSlot - 1] and
     * slots.get(frameSlot - 1), so a value of 0 would index -1 and throw.
     */
    public int frameSlot;
    public CollageApp layoutSource;
    public LinearLayout textureContainer;
    public EditText textInput;
    public TextItem currentTextItem;
    public boolean isSecondaryColor;
    public View texturePanel;
    public View drawPanel;
    public int strokeWidth;
    public View stylePanel;
    /**
     * The photo picked in onPhotoClicked; LoadImageTask, LoadPhotoTask and FlipTask dereference it
     * and its clipPath, so a photo tap must come before any of them runs.
     */
    public BitmapSticker sourceItem;
    public LinearLayout textPanel;
    public FrameLayout adContainer;
    public LinearLayout textTypePanel;
    public i2.b_2 bannerAdView;
    public View stickerPanel;
    public p2.a_2 interstitialAd;
    public SeekBar blurSeekBar;
    /**
     * scaleX and scaleY are written only by mapToCanvas; path-building code multiplies frame
     * vertices by them, so mapToCanvas has to run before each path is built.
     */
    public float scaleX;
    public float scaleY;
    public ImageView keyboardIcon;
    /**
     * Display size in pixels, set in onCreate; it bounds photo decoding and gives the centre used
     * to place new text.
     */
    public Point screenSize;
    public ImageView fontIcon;
    /**
     * Used in two ways: loadBitmap takes it as a drawable resource id, and getFrameQuads and
     * getFramePaths take it as the key of the frame layout.
     */
    public int frameIndex;
    public ImageView colorIcon;
    /**
     * A random entry of GlobalApps.backgroundResIds picked in onCreate; onFrameSelected decodes it
     * again when backgroundBitmap is null.
     */
    public int defaultTexture;
    public ImageView textureIcon;
    public float density;
    public ImageView alignIcon;
    public SeekBar strokeSeekBar;
    public ImageView doneIcon;
    /**
     * Position of the last tap in view coordinates; addPathPhoto acts only if this point lies
     * inside the cell's clip region.
     */
    public TouchController.StickerCallback touchPoint;
    public HideKeyboardEditText customEditText;
    public Bitmap addPhotoBitmap;
    public Dialog textDialog;
    public GridView fontGrid;
    public CollageView collageView;
    public FontListAdapter fontAdapter;
    public StickerListAdapter colorAdapter;
    public Dialog cutDialog;
    public GridView colorGrid;
    public StickerGridAdapter textureAdapter;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    /**
     * Background colour for new text, set from the colour grid in onBackgroundColorPicked; 0 means
     * fully transparent.
     */
    public int backgroundColor;
    /**
     * Follows the blur seek bar while it is dragged; the blur itself is applied only when the
     * thumb is released.
     */
    public int blurLevel = 0;
    public int alignment = 1;
    public ArrayList<String> pathList = new ArrayList<String>();
    /**
     * Paths relative to the app's assets folder, the form Typeface.createFromAsset expects, as
     * used in onFontSelected.
     */
    public String[] fontPaths = {"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf", "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf", "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf", "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf", "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf", "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf", "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};
    /**
     * Starts at 1 and grows by one for each photo loaded into an empty cell; saving needs nextId >
     * slots.size(). Example: in a three-cell frame, three fills take it from 1 to 4, and 4 > 3
     * allows the save.
     */
    public int nextId = 1;
    public Boolean enabled = Boolean.TRUE;

    /**
     * Replaces the photo of the frame cell containing the current touch point with the image at
     * the given path, keeping the previous photo's transform.
     */
    public static void addPathPhoto(CollageEditorActivity2 activity, String imagePath, Path path, Object item) {
        // Each row of quads is a cell anchor point in frame-image coordinates; frameSlot is
        // 1-based, so cell 2 reads row 1.
        float[][] quads = activity.layoutSource.getFrameQuads(activity.frameIndex);
        int slot = activity.frameSlot;
        float x = quads[slot - 1][0];
        boolean rotate = true;
        float y = quads[slot - 1][1];
        // A zero-size rectangle at the anchor; mapToCanvas turns it into view coordinates and, as
        // a side effect, refreshes scaleX and scaleY.
        RectF rect = new RectF(x - 0.0F, y - 0.0F, x + 0.0F, y + 0.0F);
        Point size = activity.screenSize;
        // The new photo is decoded scaled to the screen size, so a large camera image is not
        // loaded at full resolution.
        Bitmap bitmap = ScaledBitmapLoader.decodeScaledBitmap(activity, size.x, size.y, true, null, imagePath);
        RectF mapped = activity.mapToCanvas(activity.screenSize, rect);
        Region region = new Region();
        RectF pathBounds = new RectF();
        // Region.setPath needs a clip region; the path's own bounding box is used, so the region
        // covers the path's interior and nothing outside it.
        path.computeBounds(pathBounds, true);
        region.setPath(path, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right,
                (int) pathBounds.bottom));
        int i = 0;
        while (i < quads.length) {
            TouchController.StickerCallback touchPoint = activity.touchPoint;
            // The loop makes no change unless the stored touch point falls inside the cell's clip
            // region; in that case the photo stays as it was.
            if (!region.contains((int) touchPoint.touchX, (int) touchPoint.touchY)) {
                i++;
                continue;
            }
            BitmapSticker sticker = new BitmapSticker(bitmap, activity.getResources());
            BitmapSticker source = (BitmapSticker) item;
            // A saved ItemState is reused as it is; otherwise one is built from the item's current
            // centre, scale and angle so the new photo lands where the old one was.
            BitmapSticker.ItemState transform = source.state;
            if (transform == null) {
                CollageView collageView = activity.collageView;
                transform = new BitmapSticker.ItemState();
                float centerX;
                float centerY;
                float itemScaleX;
                float itemScaleY;
                float angle;
                if (item instanceof TextItem) {
                    TextItem textItem = (TextItem) item;
                    centerX = textItem.centerX;
                    centerY = textItem.centerY;
                    itemScaleX = textItem.scaleX;
                    itemScaleY = textItem.scaleY;
                    angle = textItem.angle;
                } else {
                    centerX = source.centerX;
                    centerY = source.centerY;
                    itemScaleX = source.scaleX;
                    itemScaleY = source.scaleY;
                    angle = source.angle;
                }
                int flags = collageView.flags;
                // In flags, bit 2 selects separate x and y scaling and bit 1 allows
                // rotation. With bit 2 clear the uniform scale is the mean of the two, e.g. scaleX
                // 1.2 and scaleY 0.8 give 1.0.
                boolean uniformScale = (flags & 2) == 0;
                if ((flags & 1) == 0) {
                    rotate = false;
                }
                transform.set(centerX, centerY, uniformScale, (itemScaleX + itemScaleY) / 2.0F, !uniformScale,
                        itemScaleX, itemScaleY, rotate, angle);
            }
            // Copied to a local that is never reassigned so the lambda below can capture it.
            BitmapSticker.ItemState carried = transform;
            // The view's items and layout are touched only on the UI thread, while this method is
            // called from AsyncTask.doInBackground, so the swap is posted. The old item is removed
            // first so the cell does not end up holding two photos.
            activity.runOnUiThread(() -> {
                activity.collageView.getItems().remove(item);
                // isSticker false marks this as a frame photo. onFrameSelected therefore moves it
                // into the new frame's cells instead of keeping it as a free item.
                sticker.imagePath = imagePath;
                sticker.isSticker = false;
                sticker.selected = false;
                activity.collageView.items.add(sticker);
                // applyState runs after layoutItem, so the carried centre, scale and angle are
                // applied last on top of the fresh layout.
                activity.collageView.layoutItem(activity.getBaseContext(), mapped, path);
                sticker.applyState(carried);
            });
            // Stops after the first match, so one call replaces at most one photo.
            break;
        }
    }

    /**
     * isSecondaryColor selects which stored colour is edited: "color_1" is the drawing colour,
     * "color_2" the text colour. Both default to the same opaque red.
     */
    public void showColorPicker() {
        final SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int color;

        if (isSecondaryColor)
            color = sharedPrefs.getInt("color_2", 0xfff31919);
        else
            color = sharedPrefs.getInt("color_1", 0xfff31919);

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, color,
                true, new ColorPickerDialog.ColorPickedListener() {

                    @Override
                    public void onColorPicked(ColorPickerDialog dialog,
                                                int selectedColor) {

                        // commit writes the preference at once; only the drawing colour is pushed
                        // to the view straight away, while the text colour is read from
                        // preferences when the next text item is created.
                        if (isSecondaryColor) {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putInt("color_2", selectedColor);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putInt("color_1", selectedColor);
                            editor.commit();
                            collageView.pathColor = selectedColor;
                            collageView.pathPaint.setColor(collageView.pathColor);
                            collageView.invalidate();
                        }
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                });
        colorPickerDialog.dialog.show();
    }

    /**
     * Switches to another frame. It rebuilds the cell markers, swaps the frame bitmap, re-masks
     * the background, and moves the existing frame photos into the new cells in order. Choosing
     * the current frame does nothing once it has cells.
     */
    @Override
    public void onFrameSelected(int frameIndex) {
        // Rebuilds when the frame really changes, and also when the view has no cells yet.
        // onCreate clears the slots so that its call with the same frame still goes through.
        if (this.frameIndex != frameIndex || collageView.slots.isEmpty()) {
            this.frameIndex = frameIndex;
            // Loaded with density scaling, unlike the unscaled bitmap onCreate sets up for a
            // non-zero starting frame, which this call then replaces.
            Bitmap baseImage = loadBitmap(this.frameIndex, true);

            // rebuild the frame slots of the collage view for the new frame
            collageView.frameId = this.frameIndex;
            float[][] framePoints = layoutSource.getFrameQuads(collageView.frameId);
            ArrayList<PhotoSlot> slots = new ArrayList<PhotoSlot>();
            // i is increased before index is set, so indices run 1..n. Example: three quads give
            // cells numbered 1, 2 and 3, matching the 1-based frameSlot.
            for (int i = 0; i < framePoints.length; ) {
                PointF point = collageView.mapPoint(collageView.screenSize, framePoints[i][0], framePoints[i][1]);
                PhotoSlot frameSlot = new PhotoSlot(collageView.addPhotoBitmap, point.x, point.y);
                i++;
                frameSlot.index = i;
                slots.add(frameSlot);
            }
            // The view's list is cleared and refilled in place, so anything holding a reference to
            // collageView.slots sees the new cells.
            collageView.slots.clear();
            collageView.slots.addAll(slots);
            collageView.frameChanged = true;
            Bitmap oldFrame = collageView.frameBitmap;
            // The previous frame bitmap is recycled before the new one is assigned; the isRecycled
            // check avoids a second recycle of the same bitmap.
            if (oldFrame != null && !oldFrame.isRecycled()) {
                collageView.frameBitmap.recycle();
                collageView.frameBitmap = null;
                System.gc();
            }
            collageView.frameBitmap = baseImage;
            collageView.invalidate();

            // backgroundBitmap keeps the chosen texture, colour or cut photo, so the blur bar still
            // works on it. A non-null currentBitmap, such as a blurred background, is what gets shown.
            if (GlobalApps.backgroundBitmap == null) {
                GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(getResources(), defaultTexture);
            }
            // The background is masked again only after the new frame bitmap has been set, so its
            // transparent areas follow the new frame's shape.
            if (GlobalApps.currentBitmap != null) {
                collageView.setImages(addShadow(maskWithImage(new BitmapDrawable(getResources(), GlobalApps.currentBitmap))));
            } else {
                blurLevel = 0;
                collageView.setImages(addShadow(maskWithImage(new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap))));
            }
            blurSeekBar.setProgress(0);

            float[][] quads = layoutSource.getFrameQuads(this.frameIndex);

            float[][][] specs = CollageApp.getFramePaths(this.frameIndex);

            // Snapshot taken before the frame photos are removed, so they can be added back in
            // their old order.
            ArrayList<Object> old = new ArrayList<Object>(collageView.getItems());

            // drop the frame photos, keep the items the user added
            for (int i = 0; i < collageView.items.size(); i++) {
                if (collageView.items.get(i) instanceof BitmapSticker
                        && !((BitmapSticker) collageView.items.get(i)).isSticker) {
                    collageView.items.remove(i);
                    // Stepping back re-checks the position that the next item has just shifted
                    // into; without it, two frame photos in a row would leave the second one in
                    // place.
                    i--;
                }
            }

            int index = 0;
            for (Object item : old) {
                if (item instanceof BitmapSticker) {
                    BitmapSticker sticker = (BitmapSticker) item;
                    // Photos beyond the new frame's cell count are not added back. Example: moving
                    // four photos to a three-cell frame keeps the first three in list order and
                    // drops the fourth from items.
                    if (!sticker.isSticker && index < specs.length) {
                        float x = quads[index][0];
                        float y = quads[index][1];
                        RectF rect = new RectF(x - 0, y - 0, x + 0, y + 0);
                        // Called for each photo, which also refreshes scaleX and scaleY before
                        // this cell's path vertices are scaled.
                        rect = mapToCanvas(screenSize, rect);

                        Path path = new Path();

                        boolean has_move = true;
                        // Each vertex is scaled into view space and shifted by the image's
                        // top-left corner. Example: vertex (100, 50) with scales 1.0 and 1.2 and
                        // imageRect left 40, top 120 maps to (140, 180). The first vertex starts
                        // the outline and the rest extend it.
                        for (int i = 0; i < specs[index].length; i++) {
                            if (has_move) {
                                has_move = false;

                                path.moveTo(
                                        specs[index][i][0] * scaleX + collageView.imageRect.left,
                                        specs[index][i][1] * scaleY + collageView.imageRect.top
                                );

                            } else {
                                path.lineTo(
                                        specs[index][i][0] * scaleX + collageView.imageRect.left,
                                        specs[index][i][1] * scaleY + collageView.imageRect.top
                                );
                            }
                        }

                        sticker.selected = false;

                        collageView.items.add(sticker);

                        collageView.layoutItem(getBaseContext(), rect, path);
                        collageView.slots.get(index).filled = true;
                        collageView.invalidate();
                        index++;
                    }
                }
            }

            collageView.invalidate();
        }
    }

    @Override
    public void onBackgroundColorPicked(int nColor) {
        // A swatch with exactly this colour is not applied; it opens a full colour picker for a
        // custom background instead.
        if (Color.parseColor("#f2f1f0") == nColor) {
            new ColorPickerDialog(this, Color.RED, true, new ColorPickerDialog.ColorPickedListener() {
                @Override
                public void onColorPicked(ColorPickerDialog dialog, int selectedColor) {
                    backgroundColor = selectedColor;
                    customEditText.setBackgroundColor(selectedColor);
                }

                @Override
                public void onCancel(ColorPickerDialog dialog) {
                }
            }
            ).dialog.show();
        } else {

            // This other swatch value is turned into 0, so the text background becomes fully
            // transparent.
            if (Color.parseColor("#123123") == nColor) nColor = 0;
            backgroundColor = nColor;
            customEditText.setBackgroundColor(nColor);

        }
        // Runs in both branches right away, before any picker result, putting the text opacity
        // back to fully opaque (255).
        opacitySeekBar.setProgress(255);
    }

    @Override
    public void onStickerSelected(int res) {

        // Decoded from the resource at its default density scaling; isSticker is set so
        // onFrameSelected keeps this item instead of moving it into a cell.
        BitmapSticker sticker = new BitmapSticker(BitmapFactory.decodeResource(getResources(), res), getResources());

        collageView.items.add(sticker);
        sticker.showBorder = false;
        // isSticker true keeps this sticker in items when the frame changes.
        sticker.isSticker = true;

        collageView.placeSticker(this, true);

        // The picker dialog is closed after a pick, so one pick adds one sticker and the user is
        // back on the canvas.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }

        collageView.invalidate();
    }

    @Override
    public void onTextColorPicked(int color) {
        // Here the sentinel swatch opens a custom text-colour picker, while in
        // onBackgroundColorPicked the same value means transparent.
        if (Color.parseColor("#123123") == color) {
            new ColorPickerDialog(this, Color.RED, true, new ColorPickerDialog.ColorPickedListener() {
                @Override
                public void onColorPicked(ColorPickerDialog dialog, int selectedColor) {
                    customEditText.setTextColor(selectedColor);
                }

                @Override
                public void onCancel(ColorPickerDialog dialog) {
                }
            }).dialog.show();
        } else {
            customEditText.setTextColor(color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_4);

        // Ad setup sits in its own try block with an empty catch, so a failure there leaves the
        // rest of onCreate running and the editor still opens.
        try {

            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {

                h2.m_2.a(this, new l2.c_2() {
                    @Override
                    public void a(l2.b_2 status) {
                    }
                });
                ArrayList<String> testDeviceIds = new ArrayList<String>();
                h2.m_2.b(new h2.o_2(-1, -1, null, testDeviceIds));
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // The container is usually not laid out yet during onCreate and reports width 0,
                // so the screen width in pixels is used instead.
                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // The banner width is given in dp. Example: 1080 px at density 2.75 gives (int)
                // 392.7, which is 392 dp.
                int adWidth = (int) (adWidthPixels / density);

                loadBannerAd(h2.f_2.a(this, adWidth));

            } else {
                adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
                // With no network the banner is never built and its container takes no space.
                adContainer.getLayoutParams().height = 0; //Make the ad container 0px height
            }
        } catch (Exception ignored) { }

        // The interstitial request is made whether or not the network check above passed;
        // FourthEditorInterstitialLoader receives this activity for the load result.
        try {
            h2.m_2.a(this, new l2.c_2() {
                @Override
                public void a(l2.b_2 status) {
                }
            });
            h2.e_2.a_2 builder = new h2.e_2.a_2();
            h2.e_2 adRequest = new h2.e_2(builder);
            p2.a_2.a(this, getResources()
                    .getString(R.string.ads_Interstitial), adRequest, new FourthEditorInterstitialLoader(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

        backgroundColor = 0;

        layoutSource = new CollageApp();
        outputDir = new File(EffectsStorage.effectsDir);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // Both the effects directory and its variant with a trailing separator are created if
        // missing; mkdirs also creates any parent folders.
        File orgOutDir = new File(EffectsStorage.effectsDirWithSeparator);
        if (!orgOutDir.exists()) {
            orgOutDir.mkdirs();
        }
        this.stylePanel = findViewById(R.id.includestyle);
        this.frameIndex = 0;

        // The launching intent may pass the frame in the "frame" extra; without it frameIndex
        // stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("frame")) {
                this.frameIndex = extras.getInt("frame");
            }
        }

        collageView = (CollageView) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // The saved drawing colour is restored into both pathColor and the paint, because strokes
        // are drawn with pathPaint.
        int color = sharedPrefs.getInt("color_1", 0xfff31919);
        collageView.pathColor = color;
        collageView.pathPaint.setColor(color);
        collageView.invalidate();

        strokeSeekBar = ((SeekBar) this
                .findViewById(R.id.dummy2));
        // The stroke bar runs from 0 to 50 and starts at 10; with the clamp below, widths 0 to 9
        // act as 10.
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);

        this.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                  @Override
                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                      // the stroke never gets thinner than 10
                      if (progress < 10) {
                          progress = 10;
                      }
                      strokeWidth = progress;
                      collageView.strokeWidth = progress;
                      collageView.pathPaint.setStrokeWidth(progress);
                      collageView.invalidate();
                  }

                  @Override
                  public void onStartTrackingTouch(SeekBar seekBar) {
                  }

                  @Override
                  public void onStopTrackingTouch(SeekBar seekBar) {
                  }
              }
        );

        this.texturePanel = findViewById(R.id.includetexture);
        this.stickerPanel = findViewById(R.id.includesticker);
        this.textTypePanel = ((LinearLayout) findViewById(R.id.includestickertexttypes));
        this.textureContainer = ((LinearLayout) findViewById(R.id.lintextures));

        this.blurSeekBar = ((SeekBar) this
                .findViewById(R.id.seekBar_blur));

        this.blurSeekBar.setProgress(0);
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                  @Override
                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                      blurLevel = progress;
                  }

                  // The blur is computed once, when the thumb is released, rather than on every
                  // progress step.
                  @Override
                  public void onStopTrackingTouch(SeekBar seekBar) {
                      BitmapDrawable drawable;
                      // Releasing at 0 shows the unblurred base background and makes it the
                      // current bitmap again.
                      if (blurLevel == 0) {
                          blurLevel = 1;
                          GlobalApps.currentBitmap = GlobalApps.backgroundBitmap;
                          drawable = new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap);
                      } else {
                          // currentBitmap keeps the blurred bitmap, so a frame change re-masks the
                          // blurred background rather than the plain one.
                          GlobalApps.currentBitmap = BlurUtils.blur(CollageEditorActivity2.this, GlobalApps.backgroundBitmap, blurLevel);
                          drawable = new BitmapDrawable(getResources(), GlobalApps.currentBitmap);
                      }
                      collageView.setImages(addShadow(maskWithImage(drawable)));
                  }

                  @Override
                  public void onStartTrackingTouch(SeekBar seekBar) {
                  }
              });

        if (this.textureContainer != null) {
            this.textureContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One row per background drawable; ThemeItemClickListener3 receives the activity, and each
        // row carries its array position as its view id.
        for (int i = 0; i < GlobalApps.backgroundResIds.length; i++) {
            RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.k7531_10, null);
            // The row's position in backgroundResIds is stored as its view id.
            row.setId(i);
            row.setOnClickListener(new ThemeItemClickListener3(this));
            ImageView imageView = (ImageView) row.findViewById(R.id.imageView9);
            imageView.setImageResource(GlobalApps.backgroundResIds[i]);
            textureContainer.addView(row);

        }
        texturePanel.setVisibility(View.GONE);

        this.drawPanel = findViewById(R.id.meaningless3);

        Display display = ((WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Display.getSize is missing on old platform versions; the catch falls back to the older
        // width and height getters.
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        this.screenSize = size;
        // Loaded without density scaling, so it keeps the drawable's pixel size; every PhotoSlot
        // built in onFrameSelected draws with it until a photo fills the cell.
        this.addPhotoBitmap = loadBitmap(R.drawable.addphoto, false);

        // Frame 0 gets no bitmap here; the onFrameSelected call at the end of onCreate loads and
        // sets the frame in every case.
        if (this.frameIndex != 0) {
            Bitmap image = loadBitmap(this.frameIndex, false);
            collageView.frameBitmap = image;
            collageView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.textEdit);
        textInput.addTextChangedListener(new TextWatcherAdapter(this));
        textInput.setOnFocusChangeListener(new KeyboardHideOnFocusListener2(this));

        pathList.clear();

        textPanel = (LinearLayout) findViewById(R.id.incudetext);

        textPanel.setVisibility(View.INVISIBLE);

        collageView.frameId = frameIndex;
        collageView.addPhotoBitmap = addPhotoBitmap;
        collageView.screenSize = screenSize;
        // Emptying the cells makes the final onFrameSelected(frameIndex) call rebuild them, even
        // though frameIndex already equals this.frameIndex.
        collageView.slots.clear();
        density = this.getResources().getDisplayMetrics().density;

        // A random background drawable is chosen; two entries of the array are not used as the
        // starting texture and are swapped for a fixed one.
        defaultTexture = GlobalApps.backgroundResIds[new Random().nextInt(GlobalApps.backgroundResIds.length)];

        if (defaultTexture == R.drawable.colortheme || defaultTexture == R.drawable.changebackground) {
            defaultTexture = R.drawable.colorfulltexture1;
        }

        // backgroundBitmap and currentBitmap start as the same bitmap, so "no blur yet" and "blur 0" show
        // the same image.
        GlobalApps.currentBitmap = GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(getResources(), defaultTexture);

        blurLevel = 0;
        blurSeekBar.setProgress(0);

        // The first background is masked against the frame image that is current now;
        // onFrameSelected masks it again once the chosen frame is loaded.
        collageView.setImages(addShadow(maskWithImage((BitmapDrawable) getResources().getDrawable(defaultTexture))));

        collageView.invalidate();

        LinearLayout linearFrame = (LinearLayout) findViewById(R.id.linear_frame);

        // Thumbnails are square, sized from the textureSize dimension, with a 5 px margin on each
        // side.
        int thumbSize = (int) getResources().getDimension(R.dimen.textureSize);

        if (linearFrame != null) {
            linearFrame.removeAllViewsInLayout();
        }

        // iconIds and spareIds are static tables that ImageIndexClickListener2 and the loop below
        // both rely on, so they are filled before the thumbnails are built.
        IconIdTable2.iconIds = CollageApp.frameResIds;
        IconIdTable2.spareIds = ResourceIdLists.frameIds;

        // Each thumbnail's view id is its index into iconIds; spareIds holds the same frames' drawables
        // in the same order, so each thumbnail shows its own frame.
        for (int i = 0; i < IconIdTable2.iconIds.length; i++) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(IconIdTable2.spareIds[i]);
            imageView.setId(i);
            imageView.setOnClickListener(new ImageIndexClickListener2(this, imageView));
            linearFrame.addView(imageView);
        }

        // The frame passed in gets its cells.
        onFrameSelected(frameIndex);
    }

    /** A tap on an empty cell fills it from the image picker (request 100). */
    @Override
    public void onSlotTapped(PhotoSlot slot, TouchController.StickerCallback point) {
        // slot.index is 1-based; frameSlot and touchPoint stay stored until the picker returns and
        // LoadStickerPhotoTask reads them.
        frameSlot = slot.index;
        touchPoint = point;
        GlobalApps.pickImage(100, this);
    }

    /** A tap on a photo opens its menu: edit, flip, replace, close. */
    @Override
    public void onPhotoClicked(PhotoSlot slot, BitmapSticker photo, TouchController.StickerCallback point) {
        frameSlot = slot.index;
        // Stored for later: the edit, flip and replace paths all act on sourceItem once their
        // activity or task finishes.
        sourceItem = photo;
        touchPoint = point;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.photo_menu);
        dialog.findViewById(R.id.photo_menu_edit).setOnClickListener(new EditPhotoClickListener(dialog, photo));
        dialog.findViewById(R.id.photo_menu_flip).setOnClickListener(new FlipPhotoClickListener(dialog, photo));
        // This button starts the replace flow: DismissDialogClickListener opens the picker with
        // request 105, and LoadPhotoTask swaps the photo.
        dialog.findViewById(R.id.photo_menu_replace).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.findViewById(R.id.photo_menu_close).setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Maps a rectangle from frame-image coordinates into view coordinates and records the scale it
     * used in scaleX and scaleY.
     */
    public RectF mapToCanvas(Point size, RectF rect) {
        RectF rt = new RectF();
        Bitmap image = collageView.getImage();
        float width = size.x;
        float height = size.y;

        int imageHeight = image.getHeight();
        int imageWidth = image.getWidth();

        RectF bounds = collageView.imageRect;
        float top = bounds.top;
        float left = bounds.left;
        // Each scale is the usable screen span (the size minus equal margins on both sides, cut to
        // an int) divided by the frame image size. Example: width 1080, left 40, image 1000 px
        // wide gives 1000 / 1000 = 1.0; height 1920, top 160, image 1200 px high gives 1600 / 1200
        // ≈ 1.333.
        float ypos = (int) (height - top * 2.0F) * 1.0F / imageHeight * 1.0F;
        float xpos = (int) (width - 2.0F * left) * 1.0F / imageWidth * 1.0F;
        scaleX = xpos;
        scaleY = ypos;
        rt.set(rect.left * xpos + left, rect.top * ypos + top, rect.right * xpos + bounds.right, rect.bottom * ypos + bounds.bottom);

        return rt;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK ends here, so the RESULT_OK checks in the cases below always
        // hold.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            return;
        }

        switch (requestCode) {
            // Request 100 comes from onSlotTapped: the picked image goes into the empty cell
            // numbered frameSlot.
            case 100:
                if (resultCode == RESULT_OK && null != data) {
                    try {
                        String imagePath = GlobalApps.getPath(getApplicationContext(), data);

                        if (imagePath != null) {
                            new LoadStickerPhotoTask().execute(imagePath);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            // Request 105 comes from the photo menu's replace button: the picked image replaces
            // sourceItem and keeps its transform.
            case 105:
                if (resultCode == RESULT_OK && null != data) {
                    try {
                        String imagePath = GlobalApps.getPath(getApplicationContext(), data);

                        if (imagePath != null) {
                            // The path is given both to the constructor and to execute;
                            // doInBackground uses the constructor copy.
                            new LoadPhotoTask(imagePath).execute(imagePath);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;

            // 101: the result of K0123457, opened by EditPhotoClickListener. The
            // edited file path arrives in the savepath extra.
            case 101:
                try {
                    String resultPath = data.getExtras().getString("savepath");

                    if (resultPath != null) {
                        new LoadImageTask(resultPath).execute(resultPath);
                    }

                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;

            case 200:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean bitmapchanged = bundle.getBoolean("bitmapchanged");
                    }
                }
                break;

            // 300: the picked image, scaled to the screen, becomes GlobalApps.cutBitmap and is
            // shown in the cut dialog.
            case 300:
                if (resultCode != RESULT_OK || data == null)
                    return;

                try {
                    String path = GlobalApps.getPath(getApplicationContext(), data);

                    if (path != null) {
                        GlobalApps.cutBitmap = ScaledBitmapLoader.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        showCutDialog();
                    }
                } catch (Exception ignore) {
                }
                break;

            // Request 500 comes from PhotoPickActivity started in onClick; the image is read from
            // the static BitmapHolder.bitmap, not from the result intent.
            case 500:
                try {
                    BitmapSticker sticker = new BitmapSticker(BitmapHolder.bitmap, getResources());
                    collageView.items.add(sticker);
                    sticker.showBorder = false;
                    // isSticker true keeps this sticker in items when the frame changes.
                    sticker.isSticker = true;

                    // The sticker was added to items just before this call, so it is already in
                    // the list when placeSticker runs.
                    collageView.placeSticker(this, true);

                    if (stickerDialog != null && stickerDialog.isShowing()) {
                        stickerDialog.dismiss();
                    }

                    collageView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view, through that view's window
     * token.
     */
    public static void hideKeyboard(Context ctx, View view) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opening a panel hides the others, so at most one is shown. drawMode is set for drawing, undo,
     * redo, stroke width and drawing colour, and cleared for every other tool.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgdrawclick) {
            // The draw button toggles its panel: opening it turns drawMode on and hides the other
            // panels, and a second press turns drawMode off and hides the draw panel.
            if (!this.drawPanel.isShown()) {
                collageView.drawMode = true;
                this.textPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.VISIBLE);
                this.drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            } else {
                collageView.drawMode = false;
                this.drawPanel.setVisibility(View.GONE);
            }

        } else if (id == R.id.imgstickerclick) {
            collageView.drawMode = false;

            if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);

            } else {
                this.textPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);

                // A new full-screen sticker dialog is built on each open, so its views and adapter
                // are bound again every time.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                // The adapter receives this activity as its callback, so a tapped sticker arrives
                // in onStickerSelected, which adds it and closes this dialog.
                stickerAdapter = new StickerImageAdapter(this, R.layout.k7531_23, StickerCatalog.stickers, this);
                stickerGrid.setAdapter(stickerAdapter);

                emojiIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveicon = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                imgemoticon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                imgfood = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                imgflower = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                imghand = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                imgcomic = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                imgvector = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                imgflag = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                imgfestival = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                // Each category icon gets its own listener built with this activity; the listener
                // classes decide what each tap does.
                emojiIcon.setOnClickListener(new DefaultStyleListenerPage4(this));
                snapIcon.setOnClickListener(new NoOpClickListenerD(this));
                loveicon.setOnClickListener(new NoOpClickListenerH(this));
                imgemoticon.setOnClickListener(new EffectClickListenerA3(this));
                imgfood.setOnClickListener(new EffectClickListenerB3(this));
                imgflower.setOnClickListener(new EffectClickListenerC3(this));
                imghand.setOnClickListener(new EffectClickListenerD3(this));
                imgcomic.setOnClickListener(new EffectClickListenerE3(this));
                imgvector.setOnClickListener(new BlankClickListenerF3(this));
                imgflag.setOnClickListener(new BlankClickListenerG3(this));
                imgfestival.setOnClickListener(new BlankClickListenerH3(this));

                stickerDialog.show();
            }

        } else if (id == R.id.imageViewDoneEmoji) {
            this.stickerPanel.setVisibility(View.GONE);

        } else if (id == R.id.imgclgclick) {
            collageView.drawMode = false;

            if (this.stylePanel.getVisibility() == View.VISIBLE) {
                this.stylePanel.setVisibility(View.GONE);
            } else {
                this.textPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.VISIBLE);
                this.stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            }

        } else if (id == R.id.imgtextureclick) {
            collageView.drawMode = false;

            if (this.texturePanel.getVisibility() == View.VISIBLE) {
                this.texturePanel.setVisibility(View.GONE);
            } else {
                this.texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

                this.textPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.textTypePanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.VISIBLE);
                this.drawPanel.setVisibility(View.GONE);
            }

        } else if (id == R.id.ingtexuredone) {
            this.texturePanel.setVisibility(View.GONE);

        } else if (id == R.id.imgtextclick) {
            collageView.drawMode = false;

            if (this.textPanel.getVisibility() == View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
            } else {
                this.textTypePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                // The text editor is also a new full-screen dialog on each open; its views are
                // stored in fields so the tab listeners and onFontSelected, onTextColorPicked and
                // onBackgroundColorPicked can reach them.
                textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.k7531_27);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                RelativeLayout textGrid = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
                // The tool grid takes half the screen height, leaving the rest for the edit field
                // and the keyboard.
                textGrid.getLayoutParams().height = GlobalApps.screenHeight / 2;

                keyboardIcon = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
                fontIcon = (ImageView) textDialog.findViewById(R.id.imgfont);
                colorIcon = (ImageView) textDialog.findViewById(R.id.imgcolor);
                textureIcon = (ImageView) textDialog.findViewById(R.id.imgtexture);
                alignIcon = (ImageView) textDialog.findViewById(R.id.imgalighment);
                doneIcon = (ImageView) textDialog.findViewById(R.id.imgtextdones);
                customEditText = (HideKeyboardEditText) textDialog.findViewById(R.id.customedittext);
                customEditText.requestFocus();

                fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
                colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
                textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
                opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
                customEditText.setGravity(Gravity.CENTER);
                opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
                doneIcon.setOnClickListener(new TextAddClickListener(this));
                textureIcon.setOnClickListener(new OutlineTabClickListener(this));
                alignIcon.setOnClickListener(new AlignmentCycleClickListener2(this));
                colorIcon.setOnClickListener(new TabTwoListener(this));
                fontIcon.setOnClickListener(new TabFourListener(this));
                keyboardIcon.setOnClickListener(new KeyboardToggleListenerPage4(this));
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                textDialog.setOnKeyListener(new BackKeyPanelListenerPage4(this));
            }

        } else if (id == R.id.dummy8) {
            // undo
            collageView.drawMode = true;

            if (collageView.paths.size() > 0) {
                // Undo moves the newest entry from paths to undonePaths, and redo moves it back.
                // An empty stack is left as is.
                collageView.undonePaths.add(collageView.paths.remove(collageView.paths.size() - 1));
                collageView.invalidate();
            }

        } else if (id == R.id.dummy10) {
            // redo
            collageView.drawMode = true;

            if (collageView.undonePaths.size() > 0) {
                collageView.paths.add(collageView.undonePaths.remove(collageView.undonePaths.size() - 1));
                collageView.invalidate();
            }

        } else if (id == R.id.dummy12) {
            collageView.drawMode = false;

            if (this.drawPanel.isShown()) {
                this.drawPanel.setVisibility(View.GONE);
            }

        } else if (id == R.id.dummy4) {
            collageView.drawMode = true;

            // INVISIBLE keeps the bar's space in the layout, so the draw panel does not change
            // size when the bar is toggled.
            if (strokeSeekBar.isShown())
                strokeSeekBar.setVisibility(View.INVISIBLE);
            else
                strokeSeekBar.setVisibility(View.VISIBLE);

        } else if (id == R.id.dummy6) {
            collageView.drawMode = true;

            isSecondaryColor = false;
            showColorPicker();

        } else if (id == R.id.imageViewDone) {
            collageView.drawMode = false;

            // Reads the inline text field, not customEditText from the text dialog; empty text
            // only shows a toast and adds nothing.
            String text = textInput.getText().toString();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                int xPos = (this.screenSize.x / 2);
                int yPos = (this.screenSize.y / 2);
                Resources resources = getResources();
                int textColor = PreferenceManager
                        .getDefaultSharedPreferences(this)
                        .getInt("color_2", 0xfff31919);
                // Text size scales with screen density. Example: density 3 gives 105 px.
                int textSizePx = (int) (this.density * 35.0F);

                // The colour string is the int formatted in hex; with the default red it reads
                // "#FFF31919", because the negative int prints all eight digits.
                TextItem textItem = new TextItem(text, null, textSizePx, textColor, String.format("#%06X", 0xFFFFFFFF & textColor), resources, this.getBaseContext());
                this.currentTextItem = textItem;
                collageView.items.add(this.currentTextItem);
                // The starting box sits around the screen centre. Example: a 1080 × 1920 screen at
                // density 3 gives centre (540, 960) and box (330, 910, 640, 960).
                collageView.layoutItem(this,
                        new RectF(xPos - textSizePx * 2, yPos - 50, xPos + 50 * 2, yPos),
                        null);

                collageView.invalidate();
            }
            // Whether or not text was added, the text panel closes and the text-type panel opens.
            this.textPanel.setVisibility(View.INVISIBLE);
            this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            this.textTypePanel.setVisibility(View.VISIBLE);

        } else if (id == R.id.colorText) {
            collageView.drawMode = false;

            isSecondaryColor = true;
            showColorPicker();

        } else if (id == R.id.imgtextdoning) {
            this.textTypePanel.setVisibility(View.GONE);

        } else if (id == R.id.imgphototext) {
            this.texturePanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            // Request 500; the picked image comes back as a free sticker through BitmapHolder, not
            // into a cell.
            startActivityForResult(new Intent(this, PhotoPickActivity.class), 500);

        } else if (id == R.id.imgsaveclick) {
            try {
                // every frame cell must hold a photo before saving
                if (nextId > collageView.slots.size()) {

                    if (captureCollage() != null) {
                        // Shown before the save task starts and not cancelable;
                        // SaveCollageTask.onPostExecute dismisses it.
                        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        progressDialog.setTitle("Saving Photo");
                        progressDialog.setMessage("After saving Photo, Ads will be Loading");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // A second snapshot is taken; the one from the check above is not reused.
                        Bitmap collageBitmap = captureCollage();
                        new SaveCollageTask(this, collageBitmap).execute();
                    } else {
                        Toast.makeText(CollageEditorActivity2.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(CollageEditorActivity2.this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception es) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        hidePanels();
    }

    public void onClickBack(View v) {
        hidePanels();
    }

    /**
     * Back and the back button share this order: an open text panel closes first and ends the
     * press; otherwise the first open panel among draw, texture, sticker, text type and style
     * closes. Only when none is open does the activity finish.
     */
    private void hidePanels() {
        collageView.drawMode = false;

        if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(View.GONE);
            return;
        }
        if (this.drawPanel.isShown()) {
            this.drawPanel.setVisibility(View.GONE);
        } else if (this.texturePanel.isShown()) {
            this.texturePanel.setVisibility(View.GONE);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.textTypePanel.isShown()) {
            this.textTypePanel.setVisibility(View.GONE);
        } else if (this.stylePanel.isShown()) {
            this.stylePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (this.bannerAdView != null) {
                this.bannerAdView.a();
            }
        } catch (Exception ignore) { }
        try {
            // Removes the temp folder where FlipPhotoTask writes flipped photos, when the activity
            // is destroyed.
            FileDeleter.delete(GlobalApps.storageDir.getAbsolutePath() + "/temp");
        } catch (Exception ignore) { }
        super.onDestroy();
    }

    /**
     * Builds a new banner view, swaps it into adContainer in place of any earlier children, then
     * sizes it and loads a request.
     */
    private void loadBannerAd(h2.f_2 adSize) {
        this.bannerAdView = new i2.b_2(this);
        this.bannerAdView.setAdUnitId(this.getResources().getString(R.string.admob_Banner));
        this.bannerAdView.setBackgroundColor(this.getResources().getColor(android.R.color.holo_blue_light));
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.bannerAdView);
        this.bannerAdView.setAdSizes(adSize);
        zm requestBuilder = new zm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        an adRequest = new an(requestBuilder);
        this.bannerAdView.d.d(adRequest);
    }

    @Override
    public void onPause() {
        try {
            if (this.bannerAdView != null) {
                this.bannerAdView.c();
            }
        } catch (Exception ignore) { }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.bannerAdView != null) {
                this.bannerAdView.d();
            }
        } catch (Exception ignore) { }
    }

    /**
     * Requests RGB_565, two bytes per pixel instead of four, so a 1000 × 1000 frame takes about 2
     * MB. With scaled false, density scaling is off and the bitmap keeps the resource's pixel
     * size.
     */
    private Bitmap loadBitmap(int resId, boolean scaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    @Override
    public void onFontSelected(Object item) {
        // The selected item's string form is used as an asset path, and a new Typeface is created
        // on each selection.
        Typeface typeface = Typeface.createFromAsset(getAssets(), item.toString());
        customEditText.setTypeface(typeface);
    }

    /**
     * Replaces sourceItem's photo with the edited image from K0123457, keeping its
     * placement. sourceItem must be set before this task runs.
     */
    public class LoadImageTask extends AsyncTask<String, Integer, Bitmap> {
        private final String path;

        public LoadImageTask(String path) {
            this.path = path;
        }

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity2.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on the worker thread; addPathPhoto posts the actual item swap to the UI thread,
            // and the dialog is dismissed in onPostExecute.
            addPathPhoto(CollageEditorActivity2.this, path, sourceItem.clipPath, sourceItem);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * First step of a flip: writes the mirrored bitmap to a timestamped PNG in the temp folder,
     * then passes that path to FlipTask.
     */
    public class FlipPhotoTask extends AsyncTask<String, Integer, Bitmap> {

        private final Bitmap bitmap;

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity2.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public FlipPhotoTask(final Bitmap b) {
            this.bitmap = b;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            StringBuilder builder = new StringBuilder();
            // The temp folder under GlobalApps.storageDir is also the one onDestroy deletes.
            File dir = new File(PathUtils.appendPath(GlobalApps.storageDir, builder, "/temp"));
            // The file name comes from the current time in milliseconds, so flips in separate
            // milliseconds write separate files.
            String name = new StringBuilder("temp_").append(Calendar.getInstance().getTimeInMillis()).toString();
            File file;
            FileOutputStream out;

            if (!dir.exists()) {
                dir.mkdirs();
            }

            file = new File(dir, StringUtils.append(new StringBuilder(String.valueOf(name)), ".", ".png"));
            try {
                // savedPath is set before the write and reset to null if it throws, so
                // onPostExecute can tell success from failure.
                savedPath = file.getAbsolutePath();
                out = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                savedPath = null;
                e.printStackTrace();
            }

            // The unflipped decode is freed now that the flipped copy is on disk.
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                // savedPath names the file just written, or is null if the write failed; FlipTask
                // loads it back into the cell.
                if (savedPath != null)
                    new FlipTask(savedPath).execute(savedPath);
                else
                    progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second step of a flip: loads the written PNG into the same cell as sourceItem. It shows no
     * dialog of its own, and its onPostExecute closes the one FlipPhotoTask opened.
     */
    public class FlipTask extends AsyncTask<String, Integer, Bitmap> {

        private final String path;

        public FlipTask(String path) {
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The flipped file becomes the photo's imagePath, so a later flip mirrors that file
            // again and restores the original orientation.
            addPathPhoto(CollageEditorActivity2.this, path, sourceItem.clipPath, sourceItem);

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity2.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

        @Override
        protected void onPreExecute() { }

    }

    /**
     * Mirrors the tapped photo from its file on disk, not from the bitmap shown, decoding it at
     * most at display size.
     */
    public class FlipPhotoClickListener implements View.OnClickListener {
        private final Dialog dialog;
        private final Object item;

        public FlipPhotoClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            Point screen = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
            cachedBitmap = ScaledBitmapLoader.decodeScaledBitmap(
                    CollageEditorActivity2.this, screen.x, screen.y, true, null,
                    ((BitmapSticker) this.item).imagePath.toString());

            try {
                if (cachedBitmap != null) {
                    final Bitmap bmOriginal = cachedBitmap;
                    Matrix matrix = new Matrix();
                    // preScale(-1, 1) mirrors left to right; the copy keeps the source's width and
                    // height.
                    matrix.preScale(-1.0f, 1.0f);
                    Bitmap bmFlip = Bitmap.createBitmap(bmOriginal, 0, 0,
                            bmOriginal.getWidth(), bmOriginal.getHeight(), matrix, true);
                    new FlipPhotoTask(bmFlip).execute(savedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens K0123457 with the photo's file path; its result comes back as request 101 and is
     * applied to sourceItem by LoadImageTask.
     */
    public class EditPhotoClickListener implements View.OnClickListener {

        private final Dialog dialog;
        private final Object item;

        public EditPhotoClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity2.this, K0123457.class);
            intent.putExtra("inputpath", ((BitmapSticker) this.item).imagePath);
            CollageEditorActivity2.this.startActivityForResult(intent, 101);
        }
    }

    /**
     * Loads a picked image into the empty cell numbered frameSlot, clipped to that cell's outline
     * from the frame's path table.
     */
    public class LoadStickerPhotoTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity2.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            CollageEditorActivity2 _this = CollageEditorActivity2.this;
            String imagePath = params[0];
            float[][] frameQuads = _this.layoutSource.getFrameQuads(_this.frameIndex);

            float[][][] framePaths = CollageApp.getFramePaths(_this.frameIndex);
            Path path = new Path();
            // frameSlot is 1-based, so cell 1 reads row 0 of both the quads and the path table.
            float[] quad = frameQuads[_this.frameSlot - 1];
            final float x = quad[0];
            final float y = quad[1];
            RectF rect = new RectF(x - 0, y - 0, x + 0, y + 0);

            Point pt = _this.screenSize;
            Bitmap bitmap = ScaledBitmapLoader.decodeScaledBitmap(_this, pt.x, pt.y, true, null, imagePath);
            // Must come before the vertex loop, because it sets the scaleX and scaleY the loop
            // multiplies by.
            rect = _this.mapToCanvas(_this.screenSize, rect);
            boolean has_move = true;
            for (int i = 0; i < framePaths[_this.frameSlot - 1].length; i++) {
                if (has_move) {
                    has_move = false;

                    path.moveTo(framePaths[_this.frameSlot - 1][i][0] * _this.scaleX + _this.collageView.imageRect.left, framePaths[_this.frameSlot - 1][i][1] * _this.scaleY + _this.collageView.imageRect.top);

                } else {
                    path.lineTo(framePaths[_this.frameSlot - 1][i][0] * _this.scaleX + _this.collageView.imageRect.left, framePaths[_this.frameSlot - 1][i][1] * _this.scaleY + _this.collageView.imageRect.top);
                }
            }

            BitmapSticker sticker = new BitmapSticker(bitmap, _this.getResources());
            sticker.isSticker = false;
            sticker.imagePath = imagePath;
            sticker.selected = false;
            RectF cell = rect;
            // The view's lists are changed only on the UI thread; the bitmap decode and path
            // building above stay on the worker thread.
            _this.runOnUiThread(() -> {
                _this.collageView.items.add(sticker);
                _this.collageView.layoutItem(_this.getBaseContext(), cell, path);
                _this.collageView.slots.get(_this.frameSlot - 1).filled = true;

                // Post-increment: the first photo gets 1 and nextId becomes 2, which feeds the
                // save check in onClick.
                _this.collageView.lastPhotoIndex = _this.nextId++;
            });
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * Replaces sourceItem with a newly picked image (request 105), keeping sourceItem's clip path
     * and transform through addPathPhoto.
     */
    public class LoadPhotoTask extends AsyncTask<String, Integer, Bitmap> {
        private final String path;

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity2.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public LoadPhotoTask(String path) {
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            addPathPhoto(CollageEditorActivity2.this, path, sourceItem.clipPath, sourceItem);

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * Crops the snapshot to its visible pixels and saves it under a timestamped name; on success
     * it scans the file and opens the share screen.
     */
    public class SaveCollageTask extends AsyncTask<Void, Integer, Void> {
        public Context context;
        public boolean saved;
        public int width;
        public int height;
        public Bitmap bitmap;

        public SaveCollageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A zero-size snapshot skips the crop and the save, so saved stays false and "Saving
            // Failed" is shown.
            if (this.width != 0 && this.height != 0) {
                // crop the collage to the bounds of its non-transparent pixels
                Bitmap source = bitmap;
                // The bounds start inverted (left at the width, right at 0), so the first visible
                // pixel sets all four and later ones only widen them.
                int left = source.getWidth();
                int top = source.getHeight();
                int right = 0;
                int bottom = 0;

                for (int x = 0; x < source.getWidth(); x++) {
                    for (int y = 0; y < source.getHeight(); y++) {
                        if (source.getPixel(x, y) != Color.TRANSPARENT) {
                            if (top > y) { top = y; }
                            if (bottom < y) { bottom = y; }
                            if (left > x) { left = x; }
                            if (right < x) { right = x; }
                        }
                    }
                }
                // Bounds are inclusive. Example: visible pixels from x 10 to 89 give width 80.
                int widthMax = right - left + 1;
                int heightMax = bottom - top + 1;
                // With no visible pixel, right - left + 1 is 0 or less, so the uncropped snapshot
                // is saved.
                bitmap = widthMax > 0 && heightMax > 0
                        ? Bitmap.createBitmap(source, left, top, widthMax, heightMax)
                        : source;

                // The name is the savefolderpath string, an underscore and the current time in
                // milliseconds; it is kept in GlobalApps.fileName so the scan below can rebuild
                // the file path.
                GlobalApps.fileName = new StringBuilder(String.valueOf(this.context.getString(R.string.savefolderpath))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
                this.saved = ImageUtils.saveBitmap(getApplicationContext(), bitmap, GlobalApps.fileName);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (progressDialog != null)
                progressDialog.dismiss();
            if (saved) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                try {
                    PickMode.mode = 2;

                    String fullpath = GlobalApps.storageDir.getAbsolutePath() + "/";
                    File dest = new File(fullpath, GlobalApps.fileName + ".png");
                    // The scanner is pointed at storageDir plus fileName with ".png", which
                    // assumes saveBitmap writes there under that name.
                    new MediaScanConnection(getApplicationContext(), dest);

                    Intent i = new Intent(this.context, NativeAdShareActivity.class);
                    this.context.startActivity(i);

                    // The interstitial is shown only when interstitialAd is non-null; nothing in
                    // this class assigns it.
                    if (interstitialAd != null) {
                        interstitialAd.d(CollageEditorActivity2.this);
                    }

                } catch (Exception ignored) {
                }

            } else {
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Connects on construction; the connected callback starts the scan, and the completed callback
     * disconnects, so each instance handles one file.
     */
    public final class MediaScanConnection implements MediaScannerConnection.MediaScannerConnectionClient {
        public MediaScannerConnection connection;
        public String path;

        public MediaScanConnection(Context context, File file) {
            path = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            connection.scanFile(path, null);
        }

        @Override
        public void onScanCompleted(String scannedPath, Uri uri) {
            connection.disconnect();
        }
    }

    /**
     * Closes the photo menu and opens the image picker with request 105, so the picked image
     * replaces the tapped photo.
     */
    public class DismissDialogClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissDialogClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            GlobalApps.pickImage(105, CollageEditorActivity2.this);
        }
    }

    /**
     * Only closes the photo menu; no state changes.
     */
    public class CloseDialogClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public CloseDialogClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Draws the whole view, stickers, text and strokes included, into an ARGB_8888 bitmap, keeping
     * transparent areas that SaveCollageTask then crops away.
     */
    private Bitmap captureCollage() {
        Bitmap currentSnapshot = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(currentSnapshot));
        return currentSnapshot;
    }

    /**
     * Shows the picked image in a square cut layer, the screen width on each side. Saving renders
     * that layer into a new background; each rotate tap turns GlobalApps.cutBitmap.
     */
    @SuppressLint("NewApi")
    public void showCutDialog() {

        cutDialog = new Dialog(CollageEditorActivity2.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // A transparent window background, so only the layout's own content covers the editor
        // behind it.
        cutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cutDialog.setContentView(R.layout.k7531_35);

        final RelativeLayout cutLayer = (RelativeLayout) cutDialog.findViewById(R.id.relmastercut);
        final CutImageView cutImg = (CutImageView) cutDialog.findViewById(R.id.mastercutview);
        // The cut layer is forced to a square whose side is the screen width.
        cutLayer.getLayoutParams().width = GlobalApps.screenWidth;
        cutLayer.getLayoutParams().height = GlobalApps.screenWidth;
        cutImg.setImageBitmap(GlobalApps.cutBitmap);

        cutImg.setOnTouchImageViewListener(new CutImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {}
        });

        Button btnCutSave = (Button) cutDialog.findViewById(R.id.cuttosave);
        btnCutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // render the cut layer into a bitmap and use it as the background
                View v = cutLayer;
                Bitmap b;
                Canvas c;
                // A layer not measured yet is measured at its wrapped size and laid out before
                // drawing; one already laid out is drawn at its current size.
                if (v.getMeasuredHeight() <= 0) {
                    v.measure(-2, -2);
                    b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    c = new Canvas(b);
                    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                } else {
                    b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    c = new Canvas(b);
                    v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                }
                v.draw(c);

                // The rendered layer replaces both backgroundBitmap and currentBitmap, so later blurring
                // starts from the cut result, and blur is reset to 0.
                GlobalApps.backgroundBitmap = b;

                // b comes from createBitmap, so this branch runs in practice; the dialog closes
                // only here, after the new background is applied.
                if (b != null) {
                    GlobalApps.currentBitmap = b;
                    blurLevel = 0;
                    blurSeekBar.setProgress(0);
                    collageView.setImages(addShadow(maskWithImage(new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap))));

                    cutDialog.dismiss();
                }

            }
        });

        Button btnCutRotate = (Button) cutDialog.findViewById(R.id.cuttorottate);
        btnCutRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Matrix matrix = new Matrix();
                    // Each tap rotates 90° clockwise and swaps width and height. Example: 800 ×
                    // 600 becomes 600 × 800, and four taps bring back the first orientation.
                    matrix.postRotate(90);

                    GlobalApps.cutBitmap = Bitmap.createBitmap(GlobalApps.cutBitmap, 0, 0, GlobalApps.cutBitmap.getWidth(), GlobalApps.cutBitmap.getHeight(), matrix, true);
                    cutImg.setImageBitmap(GlobalApps.cutBitmap);
                } catch (Exception e) {}
            }
        });
        cutDialog.show();

    }

    /**
     * Puts a soft black shadow under the bitmap's opaque shape and returns a new bitmap of the
     * same size; bm is left unchanged.
     */
    public Bitmap addShadow(Bitmap bm) {
        Bitmap shadowed = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadowed);

        // The new ARGB_8888 canvas is cleared so areas outside the shadow and the image stay
        // transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        //paint defines the shadow properties
        Paint ptShadow = new Paint();
        // A SOLID blur of radius 15 keeps the shape filled and adds a 15 px soft edge around it.
        BlurMaskFilter bmf = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        ptShadow.setMaskFilter(bmf);

        int[] offsetXY = new int[2];

        // extractAlpha returns only the alpha channel grown by the blur and writes into offsetXY
        // where to draw it; the offsets are negative, and the part that falls outside the canvas
        // is clipped.
        Bitmap bmAlpha = bm.extractAlpha(ptShadow, offsetXY);

        Paint ptColor = new Paint();
        ptColor.setColor(Color.BLACK);
        canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptColor);
        bmAlpha.recycle();

        // The original is drawn last, so the shadow shows only where it extends past the image's
        // opaque pixels.
        canvas.drawBitmap(bm, 0, 0, null);

        return shadowed;
    }

    /**
     * Draws the drawable stretched to the frame image's size, then clears every pixel where the
     * frame image is transparent; the result is the background cut to the frame's shape.
     */
    public Bitmap maskWithImage(BitmapDrawable bitmapDrawable) {
        Bitmap image = collageView.getImage();
        Rect imageRect = new Rect(0, 0, image.getWidth(), image.getHeight());

        // Create a destination bitmap
        Bitmap destinationImage = Bitmap.createBitmap(imageRect.width(), imageRect.height(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(destinationImage);
        bitmapDrawable.setBounds(imageRect);
        bitmapDrawable.draw(bitmapCanvas);

        // Both pixel arrays use the frame image's width as stride, so index i is the same pixel in
        // each.
        int maskedPixels[] = new int[imageRect.width() * imageRect.height()];
        int imagePixels[] = new int[imageRect.width() * imageRect.height()];
        image.getPixels(maskedPixels, 0, imageRect.width(), 0, 0, imageRect.width(), imageRect.height());
        destinationImage.getPixels(imagePixels, 0, imageRect.width(), 0, 0, imageRect.width(), imageRect.height());

        for (int i = 0; i < maskedPixels.length; i++) {
            // every pixel that is transparent in the mask image
            // is set as transparent also in the photo image
            if (maskedPixels[i] == Color.TRANSPARENT) imagePixels[i] = Color.TRANSPARENT;
        }

        destinationImage.setPixels(imagePixels, 0, imageRect.width(), 0, 0, imageRect.width(), imageRect.height());
        return destinationImage;
    }
}
