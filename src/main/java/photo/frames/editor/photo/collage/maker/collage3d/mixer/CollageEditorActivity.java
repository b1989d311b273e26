/*
 * Runs a collage editor screen built around collageView. A frame supplies polygon cells that take
 * picked photos, and a background texture is clipped to collageView's image, given a shadow, and
 * can be blurred or replaced by a cut image. Free stickers, text items and freehand strokes sit on
 * top, and the whole view is captured and saved as a PNG. onCreate wires the panels, builds the
 * theme and frame thumbnail strips, and ends in onFrameSelected, which lays out the cells. Picked
 * images return through onActivityResult by request code and are placed by AsyncTasks that decode
 * off the UI thread and change collageView.items through runOnUiThread. Those tasks read
 * selectedSlot, selectedSticker and touchPoint, which the tap callbacks must set first.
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
import android.view.ViewGroup;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import k3.an;
import k3.zm;

import blur.BlurUtils;
import colorpicker.ColorPickerDialog;
import files.FileDeleter;
import app.imaging.ScaledBitmapLoader;
import paths.PathUtils;
import photo.effect.ImageUtils;
import strings.StringUtils;
import utils.BitmapHolder;
import app.util.ScreenUtils;

import app.collage.GravityToggleListener;
import app.collage.BackKeyTabListener;
import app.collage.ColorSeekBarListener;
import app.collage.StickerTabClickListener;
import app.collage.EffectClickListenerE1;
import app.collage.EditorCallbacks;
import app.collage.EffectsStorage;
import app.collage.DefaultStyleListenerPage2;
import app.collage.EffectClickListenerA1;
import app.collage.NoOpClickListenerPage2;
import app.collage.NoOpClickListenerB;
import app.collage.EffectClickListenerC1;
import app.collage.FontListAdapter;
import app.collage.FontTabClickListener;
import app.collage.EffectClickListenerB1;
import app.collage.IconIdTable;
import app.collage.ImageIndexClickListener;
import app.collage.CollageApp2;
import app.collage.EffectClickListenerD1;
import app.collage.SecondEditorInterstitialLoader;
import app.collage.KeyboardTabListener;
import app.collage.NoOpClickListenerF;
import app.collage.PhotoSlot;
import app.collage.PickMode;
import app.collage.ResourceIdLists;
import app.collage.NoOpListenerPage2A;
import app.collage.StickerCatalog;
import app.collage.StickerGridAdapter;
import app.collage.StickerImageAdapter;
import app.collage.StickerListAdapter;
import app.collage.TextAddClickListener2;
import app.collage.SecondEditorFocusListener;
import app.collage.TextWatcherAdapter;
import app.collage.OutlineTabClickListener2;
import app.collage.ThemeItemClickListener;
import app.collage.BlankClickListenerF1;

/**
 * Acts as the click listener for the toolbar and panels and as collageView's tap and button
 * listener. Through EditorCallbacks it also receives frame, sticker, font and colour choices from
 * the helper listeners and adapters it passes itself to.
 */
public class CollageEditorActivity extends Activity implements View.OnClickListener,
        CollageView.OnTapListener,
        CollageView.OnButtonClickListener,
        EditorCallbacks {

    /**
     * Static, so it is shared by every instance; onCreate points it at EffectsStorage.effectsDir
     * and creates the folder if it does not exist.
     */
    public static File rootDir;
    /**
     * Asset-relative font paths of the kind onFontSelected hands to Typeface.createFromAsset; the
     * file extensions differ in case, and asset lookups match them exactly.
     */
    public String[] fontPaths = {
            "fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf",
            "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
            "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};
    public ImageView comicView;
    public View drawView;
    public CollageView collageView;
    /**
     * Last tap position reported by collageView; addPathPhoto tests its touchX and touchY against
     * the selected photo's clip region, so it must be set by onSlotTapped or onPhotoClicked before
     * any load task runs.
     */
    public TouchController.StickerCallback touchPoint;
    /**
     * Frame key with two roles: loadBitmap decodes it as a drawable resource id, and
     * getSlotCenters and getSlotPolygons look up the cells by it. It is 0 when the intent carries
     * no "frame" extra.
     */
    public int frameIndex;
    /**
     * Placeholder image that every empty PhotoSlot is built with, decoded unscaled once in
     * onCreate.
     */
    public Bitmap addPhotoBitmap;
    public Point screenSize;
    public EditText textEdit; // 文本编辑框
    public View textureView;
    public LinearLayout textureList;
    public ProgressDialog progressDialog;
    public float density; // 屏幕密度
    /**
     * Absolute path of the last mirrored PNG; SaveTempBitmapTask writes it on its worker thread
     * and reads it in onPostExecute to start FlipPhotoTask, or sets it to null if the write fails.
     */
    public String tempPath;
    public CollageApp2 frameTable;
    /**
     * Unmirrored decode made by FlipPhotoClickListener; SaveTempBitmapTask recycles it and sets it
     * to null once the mirrored copy is written.
     */
    public Bitmap tempBitmap;
    /**
     * Photo whose menu was opened last; LoadPhotoTask, LoadPictureTask and FlipPhotoTask all
     * replace this item and reuse its clipPath.
     */
    public BitmapSticker selectedSticker; // 当前选中节点
    /**
     * Drawable id of the starting background texture, also used by onFrameSelected to decode the
     * background again if the shared bitmap is null.
     */
    public int backgroundRes;
    /**
     * Background colour of the text input, set by onBackgroundColorPicked or its custom picker.
     */
    public int bgColor;
    public Dialog stickerDialog; // 贴纸选择弹对话框
    public ImageView emojiView;
    public ImageView snapView;
    public ImageView loveView;
    public ImageView emoticonView;
    public ImageView foodView;
    public ImageView flowerView;
    public ImageView handView;
    public Dialog textDialog; // 文字选择弹框
    public ImageView fontButton;
    public ImageView textureButton;
    public ImageView alignButton;
    public ImageView keyboardButton;
    public ImageView textDoneButton;
    public HideKeyboardEditText textInput; // 输入文字的编辑框
    public GridView stickerGrid;
    public ImageView vectorView;
    public Dialog cutDialog;
    /**
     * Mirrors the pen width set by the stroke slider, never below 10.
     */
    public int strokeWidth;
    public SeekBar strokeSeekBar;
    public ImageView flagView;
    public ImageView festivalView;
    public ImageView colorButton;
    public GridView fontGrid;
    public FontListAdapter fontAdapter;
    public GridView colorGrid;
    public StickerImageAdapter stickerAdapter;
    /**
     * Selects which preference key showColorPicker reads and writes: true means "color_2" for
     * text, false means "color_1" for the pen.
     */
    public boolean pickingTextColor;
    public GridView freeColorGrid;
    public StickerGridAdapter gridAdapter;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    /**
     * Text item created by the last Done tap on the text panel and added to collageView.items.
     */
    public TextItem currentText;
    public LinearLayout textPanel;
    public LinearLayout stickerTextTypes;
    public View stickerView;
    /**
     * Current slider value for the background blur; it is only read when the user releases the
     * slider.
     */
    public int blurRadius = 0;
    public SeekBar blurSeekBar;
    public View styleView;

    public int alignment = 1;
    /**
     * Starts at 1 and goes up by one for each photo LoadStickerTask places. The save button
     * requires it to be greater than the number of slots, so a four-cell frame needs four
     * placements before saving.
     */
    public int nextIndex = 1;
    public Boolean enabled = true;

    public h2.h_2 bannerAd;
    public FrameLayout adContainer;
    public p2.a_2 interstitialAd;

    public ArrayList<String> pathList = new ArrayList<String>();
    public StickerListAdapter colorAdapter;

    /**
     * One-based, matching PhotoSlot.index = i + 1 in onFrameSelected, so every array lookup uses
     * selectedSlot - 1; a value of 0 would index -1 and throw.
     */
    public int selectedSlot; // 当前选中的插槽
    /**
     * Written by mapRect and read right after it by fit and LoadStickerTask to scale polygon
     * vertices, so mapRect must run before any path is built from these two fields.
     */
    public float scaleX;
    public float scaleY;


    // New InterstitialAd
    private void loadInterstitialAd() {
        // Any exception from setup is printed and ignored, so the editor still opens. After that,
        // interstitialAd is only used behind a null check in SaveCollageTask.
        try {
            h2.m_2.a(this, new l2.c_2() {
                @Override
                public void a(l2.b_2 initializationStatus) {
                }
            });
            h2.e_2.a_2 builder = new h2.e_2.a_2();
            h2.e_2 adRequest = new h2.e_2(builder);
            // Requests an interstitial with the unit id from R.string.ads_Interstitial and an
            // h2.e_2 built from an empty builder; SecondEditorInterstitialLoader(this) receives
            // the outcome.
            p2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest,
                    new SecondEditorInterstitialLoader(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the banner view in fl_adplaceholder. The work that needs the container's width is
     * posted to run after layout.
     */
    private void loadBannerAd() {
        try {
            h2.m_2.a(this, new l2.c_2() {
                @Override
                public void a(l2.b_2 initializationStatus) {

                }
            });

            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            ArrayList<String> deviceIds = new ArrayList<>(testDeviceIds);
            // Passes the one-entry device id list to h2.m_2.b inside an h2.o_2; the two -1
            // arguments and null are passed through as written.
            h2.m_2.b(new h2.o_2(-1, -1, null, deviceIds));

            adContainer = findViewById(R.id.fl_adplaceholder);
            // Posting defers this block until the container has been through layout, so getWidth()
            // usually returns the measured width instead of 0.
            adContainer.post(new Runnable() {
                @Override
                public void run() {

                    bannerAd = new h2.h_2(CollageEditorActivity.this);
                    bannerAd.setAdUnitId(getResources().getString(R.string.admob_Banner));
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAd);
                    DisplayMetrics dm = ScreenUtils.getMetrics(getWindowManager().getDefaultDisplay());
                    float scaleDensity = dm.density;
                    float adWidthPixels = adContainer.getWidth();
                    // Falls back to the full screen width when the container is not yet sized.
                    // Example: a 1080 px wide container at density 2.75 gives an adWidth of 392
                    // (1080 / 2.75 = 392.7, truncated).
                    if (adWidthPixels == 0) adWidthPixels = dm.widthPixels;
                    int adWidth = (int) (adWidthPixels / scaleDensity);
                    h2.f_2 adSize = h2.f_2.a(
                            CollageEditorActivity.this, adWidth);
                    bannerAd.setAdSize(adSize);

                    // Start loading the ad in the background.
                    zm requestBuilder = new zm();
                    requestBuilder.d.add("YOUR_SECOND_TEST_DEVICE_ID");
                    an adRequest = new an(requestBuilder);
                    // Builds an an request from a zm builder holding one device id string and
                    // hands it to bannerAd.d.d.
                    bannerAd.d.d(adRequest);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the views, the slots list and addPhotoBitmap must all be set before the
     * closing onFrameSelected call, which reads every one of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_2);
        loadBannerAd();
        loadInterstitialAd();

        // Starts with a transparent text background; only onBackgroundColorPicked changes it.
        bgColor = 0;
        frameTable = new CollageApp2();

        // create the working folders
        rootDir = new File(EffectsStorage.effectsDir);
        // mkdirs results are not checked, so a failed folder creation only shows up later when a
        // file is written there.
        if (!rootDir.exists())
            rootDir.mkdirs();
        File imagesDir = new File(EffectsStorage.imagesDir);
        if (!imagesDir.exists())
            imagesDir.mkdirs();

        styleView = findViewById(R.id.includestyle);
        // the selected frame
        frameIndex = 0;
        // frameIndex stays 0 when the launching intent has no extras or no "frame" key; frame 0
        // skips the frame bitmap decode below.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("frame")) {
            frameIndex = extras.getInt("frame");
        }

        collageView = findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        // Restores the pen colour from the "color_1" preference, with 0xFFF31919 as the default;
        // showColorPicker writes the same key, so the colour survives restarts.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int color = pref.getInt("color_1", 0xFFF31919);
        collageView.pathColor = color;
        collageView.pathPaint.setColor(color);
        collageView.invalidate();

        strokeSeekBar = findViewById(R.id.dummy2);
        // The slider runs from 0 to 50 and starts at 10, and onProgressChanged clamps any value
        // below 10 up to 10. Example: progress 4 gives width 10, while progress 25 gives 25.
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int width = progress < 10 ? 10 : progress;
                strokeWidth = width;
                collageView.strokeWidth = width;
                collageView.pathPaint.setStrokeWidth(width);
                collageView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        textureView = findViewById(R.id.includetexture);
        stickerView = findViewById(R.id.includesticker);
        stickerTextTypes = findViewById(R.id.includestickertexttypes);
        textureList = findViewById(R.id.lintextures);


        // setup blur seek bar
        blurSeekBar = findViewById(R.id.seekBar_blur);
        blurSeekBar.setProgress(0);
        // Dragging only records the radius; the costly blur runs once in onStopTrackingTouch, not
        // on every progress step.
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blurRadius = progress;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // zero radius: show the texture without blur
                if (blurRadius == 0) {
                    blurRadius = 1;
                    GlobalApps.currentBitmap = GlobalApps.backgroundBitmap;
                    // Background pipeline used throughout: buildMask stretches the bitmap to
                    // collageView's image and clears pixels where that image is fully transparent,
                    // then addShadow puts a blurred black halo under the result.
                    collageView.setImages(
                            addShadow(buildMask(
                                    new BitmapDrawable(CollageEditorActivity.this.getResources(), GlobalApps.backgroundBitmap)
                            ))
                    );

                    return;
                }

                // blur image
                GlobalApps.currentBitmap = BlurUtils.blur(CollageEditorActivity.this, GlobalApps.backgroundBitmap, blurRadius);
                // update the image
                collageView.setImages(
                        addShadow(buildMask(
                                new BitmapDrawable(CollageEditorActivity.this.getResources(), GlobalApps.currentBitmap)
                        ))
                );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });

        // setup theme list
        if (textureList != null) {
            textureList.removeAllViews();
        }

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int index = 0;
        // One inflated row per entry of GlobalApps.backgroundResIds, each showing that drawable as
        // its icon and sharing one ThemeItemClickListener type.
        for (int resId : GlobalApps.backgroundResIds) {
            RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.k7531_10, null);
            // Each row's id is its position in GlobalApps.backgroundResIds, starting at 0.
            layout.setId(index++);
            layout.setOnClickListener(new ThemeItemClickListener(this));

            ImageView iconView = layout.findViewById(R.id.imageView9);
            iconView.setImageResource(resId);

            textureList.addView(layout);
        }

        textureView.setVisibility(View.GONE);

        drawView = findViewById(R.id.meaningless3);


        // get the dimension of the screen (for later computation)
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        try {
            // new screen metrics API if supported
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            // fallback to old API
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenSize = size;


        // Decoded unscaled, so the placeholder keeps its pixel size regardless of screen density.
        addPhotoBitmap = loadBitmap(R.drawable.addphoto, false);

        // init frame bitmap
        if (frameIndex != 0) {
            Bitmap frameBitmap = loadBitmap(frameIndex, false);

            collageView.frameBitmap = frameBitmap;
            collageView.invalidate();
        }

        textEdit = findViewById(R.id.textEdit);
        textEdit.addTextChangedListener(new TextWatcherAdapter(this));
        textEdit.setOnFocusChangeListener(new SecondEditorFocusListener(this));

        // init the shape list
        pathList.clear();

        textPanel = findViewById(R.id.incudetext);
        textPanel.setVisibility(View.INVISIBLE);
        // init collage view
        collageView.frameId = frameIndex;
        collageView.addPhotoBitmap = addPhotoBitmap;
        collageView.screenSize = screenSize;
        // Clearing the slots here makes slots.isEmpty() true, which forces the onFrameSelected
        // call at the end of onCreate to build the cells even though frameIndex already equals the
        // frame passed in.
        collageView.slots.clear();

        // init the density (for text size computation)
        density = getResources().getDisplayMetrics().density;

        // the background texture is a random choice
        Random rand = new Random();
        int[] resIds = GlobalApps.backgroundResIds;

        // setup background
        backgroundRes = resIds[rand.nextInt(resIds.length)];
        if (backgroundRes == R.drawable.colortheme || backgroundRes == R.drawable.changebackground) {
            backgroundRes = R.drawable.colorfulltexture1;
        }


        // Both globals start as the same unblurred bitmap, and the slider is reset to 0 to match.
        GlobalApps.currentBitmap = GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
        blurRadius = 0;
        blurSeekBar.setProgress(0);
        collageView.setImages(
                addShadow(buildMask(
                        (BitmapDrawable) getResources().getDrawable(backgroundRes)
                ))
        );

        collageView.invalidate();

        // frame thumbnails
        LinearLayout frameList = findViewById(R.id.linear_frame);
        int pos = 0;
        // Each thumbnail is a square of textureSize, converted by getDimension to pixels for this
        // screen's density.
        final int frameSize = (int) getResources().getDimension(R.dimen.textureSize);
        if (frameList != null) {
            frameList.removeAllViewsInLayout();
        }

        // The loop runs over iconIds but shows spareIds[i]. After this swap, stickerIds must have
        // at least as many entries as CollageApp2.templateIds.
        IconIdTable.iconIds = CollageApp2.templateIds;
        IconIdTable.spareIds = ResourceIdLists.stickerIds;

        // 模板缩略图加载
        for (int i = 0; i < IconIdTable.iconIds.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(frameSize, frameSize);
            params.setMargins(5, 5, 5, 5);
            ImageView thumb = new ImageView(this);
            thumb.setLayoutParams(params);
            thumb.setImageResource(IconIdTable.spareIds[i]);
            // Thumbnail ids are positions 0, 1, 2… in templateIds order.
            thumb.setId(pos++);
            // The listener gets the thumbnail itself, whose id is its index in templateIds.
            thumb.setOnClickListener(new ImageIndexClickListener(this, thumb));
            frameList.addView(thumb);
        }

        // The frame passed in gets its cells.
        onFrameSelected(frameIndex);
    }

    /** A tap on an empty cell fills it from the image picker (request 100). */
    @Override
    public void onSlotTapped(PhotoSlot slot, TouchController.StickerCallback point) {
        // The slot index is one-based; request 100 comes back in onActivityResult and starts
        // LoadStickerTask, which fills cell selectedSlot - 1.
        selectedSlot = slot.index;
        touchPoint = point;
        GlobalApps.pickImage(100, this);
    }

    /** A tap on a photo opens its menu: edit, flip, replace, close. */
    @Override
    public void onPhotoClicked(PhotoSlot slot, BitmapSticker photo, TouchController.StickerCallback point) {
        // Stores the slot, photo and touch point that the edit, flip and replace paths read later.
        // Replace goes through CloseDialogListener and request 105, and flip through
        // FlipPhotoClickListener and SaveTempBitmapTask.
        selectedSlot = slot.index;
        selectedSticker = photo;
        touchPoint = point;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.photo_menu);
        dialog.findViewById(R.id.photo_menu_edit).setOnClickListener(new EditPhotoClickListener(dialog, photo));
        dialog.findViewById(R.id.photo_menu_flip).setOnClickListener(new FlipPhotoClickListener(dialog, photo));
        dialog.findViewById(R.id.photo_menu_replace).setOnClickListener(new CloseDialogListener(dialog));
        dialog.findViewById(R.id.photo_menu_close).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }

    /**
     * Rebuilds the cells when the frame actually changes or when none exist yet, swaps the frame
     * bitmap, redraws the background, and moves existing photos into the new cells in list order.
     */
    @Override
    public void onFrameSelected(final int frameId) {
        // 切换模板
        if (frameIndex != frameId || collageView.slots.isEmpty()) {
            frameIndex = frameId;
            // Decoded with density scaling on, unlike the unscaled decode in onCreate.
            Bitmap frameBitmap = this.loadBitmap(frameId, true);

            // rebuild the photo slots of the new frame
            collageView.frameId = frameIndex;
            // Each centre comes from the frame table in frame coordinates and is mapped to screen
            // space by collageView.mapPoint before it becomes a PhotoSlot.
            float[][] slotPoints = collageView.frameTable.getSlotCenters(frameIndex);
            ArrayList<PhotoSlot> slotList = new ArrayList<>();
            for (int i = 0; i < slotPoints.length; i++) {
                PointF point = collageView.mapPoint(collageView.screenSize, slotPoints[i][0], slotPoints[i][1]);
                PhotoSlot slot = new PhotoSlot(collageView.addPhotoBitmap, point.x, point.y);
                slot.index = i + 1;
                slotList.add(slot);
            }
            collageView.slots.clear();
            collageView.slots.addAll(slotList);
            collageView.frameChanged = true;
            // The old frame bitmap is recycled before the new one is assigned, so nothing may keep
            // drawing the previous frameBitmap after this point.
            if (collageView.frameBitmap != null && !collageView.frameBitmap.isRecycled()) {
                collageView.frameBitmap.recycle();
                collageView.frameBitmap = null;
                System.gc();
            }
            collageView.frameBitmap = frameBitmap;
            collageView.invalidate();

            // setup background image
            if (GlobalApps.backgroundBitmap == null) {
                GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
            }
            BitmapDrawable bgDrawable;
            // Prefers currentBitmap, which may be a blurred or cut version, and falls back to the
            // raw background only when it is null.
            if (GlobalApps.currentBitmap != null) {
                bgDrawable = new BitmapDrawable(getResources(), GlobalApps.currentBitmap);
            } else {
                blurRadius = 0;
                bgDrawable = new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap);
            }

            collageView.setImages(
                    addShadow(buildMask(bgDrawable))
            );
            blurSeekBar.setProgress(0);

            // get the photo list and shape list from collage view
            float[][] frameVertices = frameTable.getSlotCenters(frameIndex);
            float[][][] framePaths = CollageApp2.getSlotPolygons(frameIndex);
            // The photos have to be copied out before removePhotos runs, since that call drops
            // them from items.
            ArrayList<Object> oldList = new ArrayList<Object>(collageView.getItems());

            // remove the photos placed in the old frame
            removePhotos(collageView);

            // Photos are refitted in list order. Example: four photos moved into a three-cell
            // frame fill cells 0 to 2, and the fourth stays out, because removePhotos already took
            // it off the list. Free stickers and text are untouched.
            int size = framePaths.length;

            int slotIndex = 0;
            for (Object object : oldList) {
                if (object instanceof BitmapSticker) {
                    BitmapSticker sticker = (BitmapSticker) object;
                    if (!sticker.isSticker) {
                        if (slotIndex < size) {
                            this.fit(frameVertices, framePaths, sticker, slotIndex);
                            slotIndex++;
                        }
                    }
                }
            }


            collageView.invalidate();
        }
    }

    /**
     * Handles a background colour chosen for the text input.
     */
    @Override
    public void onBackgroundColorPicked(int color) {
        // setup background, transparent color if clicked the 'none' button
        if (Color.parseColor("#f2f1f0") == color) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    this, Color.RED, true,
                    new ColorPickerDialog.ColorPickedListener() {
                        @Override
                        public void onColorPicked(ColorPickerDialog dialog, int color) {
                            bgColor = color;
                            textInput.setBackgroundColor(color);
                        }

                        @Override
                        public void onCancel(ColorPickerDialog dialog) {

                        }
                    });

            colorPickerDialog.dialog.show();
        } else {

            // A swatch equal to the colour parsed from "#123123" becomes fully transparent before
            // it is applied.
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }

            bgColor = color;
            textInput.setBackgroundColor(color);
        }

        // The opacity slider is set to fully opaque on every pick, including before the custom
        // picker returns a colour.
        opacitySeekBar.setProgress(255); // fill the opaque
    }

    /**
     * Adds a free sticker decoded from a drawable resource. It expects stickerDialog to exist,
     * since the sticker grid inside that dialog is what calls it.
     */
    @Override
    public void onStickerSelected(int resId) {
        Bitmap bitmap;

        bitmap = BitmapFactory.decodeResource(getResources(),
                resId);


        BitmapSticker sticker = new BitmapSticker(bitmap, CollageEditorActivity.this.getResources());

        collageView.items.add(sticker);

        sticker.showBorder = false;

        // isSticker true marks a free sticker, which removePhotos and frame changes leave in
        // place.
        sticker.isSticker = true;

        // The sticker is added to items first, so placeSticker has an item in the list to
        // position.
        collageView.placeSticker(CollageEditorActivity.this, true);

        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }

        collageView.invalidate();
    }

    @Override
    public void onFontSelected(Object path) {
        // The argument's toString() must be an asset-relative path such as those in fontPaths;
        // createFromAsset throws if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(
                getAssets(),
                path.toString()
        );
        textInput.setTypeface(typeface);
    }

    /**
     * Handles a text colour choice; a swatch equal to the colour parsed from "#123123" opens the
     * custom picker, while any other swatch is applied directly to textInput.
     */
    @Override
    public void onTextColorPicked(int color) {
        // setup text color, show custom color picker if clicked the 'none' button
        if (Color.parseColor("#123123") == color) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    this, Color.RED, true,
                    new ColorPickerDialog.ColorPickedListener() {
                        @Override
                        public void onColorPicked(ColorPickerDialog dialog, int color) {
                            textInput.setTextColor(color);
                        }

                        @Override
                        public void onCancel(ColorPickerDialog dialog) {

                        }
                    });

            colorPickerDialog.dialog.show();
        } else {
            textInput.setTextColor(color);
        }
    }

    // 处理所有调用的Activity返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result only sets this activity's own result to cancelled. Inside each case,
        // errors from reading the picked path are caught, so a bad pick just does nothing.
        if (resultCode == RESULT_OK) {


            switch (requestCode) {

                // load the picked image into the selected photo
                case 105:
                    // Request 105 comes from the photo menu's replace button; LoadPictureTask
                    // replaces selectedSticker, so onPhotoClicked must have set it.
                    if (resultCode == RESULT_OK && null != data) {

                        try {
                            String picturePath = GlobalApps.getPath(getApplicationContext(), data);
                            if (picturePath != null) {
                                new LoadPictureTask(picturePath).execute(picturePath);
                            }
                        } catch (Exception e) {

                        }
                    }
                    break;

                // picked image for the background cut dialog
                case 300:
                    if (resultCode == RESULT_OK && null != data) {
                        try {
                            String picturePath = GlobalApps.getPath(getApplicationContext(), data);
                            if (picturePath != null) {
                                // The picked image is decoded scaled to the screen size before the
                                // cut dialog shows it.
                                GlobalApps.cutBitmap = ScaledBitmapLoader.decodeScaledBitmap(
                                        CollageEditorActivity.this,
                                        screenSize.x, screenSize.y, true, null,
                                        picturePath);

                                showCutDialog();
                            }

                        } catch (Exception e) {

                        }
                    }
                    break;

                // picked image for the selected slot
                case 100:

                    if (resultCode == RESULT_OK && null != data) {
                        try {
                            String picturePath = GlobalApps.getPath(getApplicationContext(), data);
                            if (picturePath != null) {
                                // Request 100 comes from tapping an empty cell; LoadStickerTask
                                // uses the selectedSlot that onSlotTapped stored.
                                new LoadStickerTask().execute(picturePath);
                            }
                        } catch (Exception e) {

                        }
                    }

                    break;

                // bitmap returned by the photo text screen, added as a sticker
                case 500:
                    try {
                        // The text-photo screen hands its bitmap back through the static
                        // BitmapHolder.bitmap instead of the intent; it is added as a free
                        // sticker, so frame changes leave it in place.
                        BitmapSticker sticker = new BitmapSticker(BitmapHolder.bitmap, CollageEditorActivity.this.getResources());

                        collageView.items.add(sticker);

                        sticker.showBorder = false;
                        sticker.isSticker = true;

                        collageView.placeSticker(CollageEditorActivity.this, true);

                        if (stickerDialog != null && stickerDialog.isShowing()) {
                            stickerDialog.dismiss();
                        }
                        collageView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 101:
                    try {
                        // The edit screen returns the edited file under "savepath"; with null data
                        // getExtras throws, and the catch prints the stack trace.
                        Bundle bundle = data.getExtras();
                        String picturePath = bundle.getString("savepath");
                        if (picturePath != null) {
                            new LoadPhotoTask(picturePath).execute(picturePath);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;

                case 200:
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {

                        }

                    }
                    break;

            }
        } else {
            setResult(RESULT_CANCELED);
        }

    }

    /**
     * Dispatches every toolbar and panel button by view id. Most branches turn off draw mode and
     * hide the other panels before showing their own, so only one panel is visible at a time.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imgdrawclick) {  // 画笔界面
            // 当前的手绘状态
            if (!drawView.isShown()) {
                collageView.drawMode = true;
                textPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                stickerTextTypes.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawView.setVisibility(View.VISIBLE);
                drawView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

            } else {
                collageView.drawMode = false;
                drawView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {  // 贴纸界面

            collageView.drawMode = false;
            if (stickerView.getVisibility() == View.VISIBLE) {
                stickerView.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                stickerTextTypes.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);

                // The sticker dialog is built again each time it opens, and stickerDialog always
                // refers to the newest one, which onStickerSelected dismisses.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = stickerDialog.findViewById(R.id.gridviewstickers);
                stickerAdapter = new StickerImageAdapter(this, R.layout.k7531_23, StickerCatalog.stickers, this);
                stickerGrid.setAdapter(stickerAdapter);

                emojiView = stickerDialog.findViewById(R.id.imgstickeremoji);
                snapView = stickerDialog.findViewById(R.id.imgstickersnap);
                loveView = stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonView = stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodView = stickerDialog.findViewById(R.id.imgstickerfood);
                flowerView = stickerDialog.findViewById(R.id.imgstickerflower);
                handView = stickerDialog.findViewById(R.id.imgstickerhand);
                comicView = stickerDialog.findViewById(R.id.imgstickercomic);
                vectorView = stickerDialog.findViewById(R.id.imgstickervector);
                flagView = stickerDialog.findViewById(R.id.imgstickerflag);
                festivalView = stickerDialog.findViewById(R.id.imgstickerfestival);

                // set the button callback
                emojiView.setOnClickListener(new DefaultStyleListenerPage2(this));
                snapView.setOnClickListener(new NoOpListenerPage2A(this));
                loveView.setOnClickListener(new NoOpClickListenerF(this));
                emoticonView.setOnClickListener(new EffectClickListenerA1(this));
                foodView.setOnClickListener(new EffectClickListenerB1(this));
                flowerView.setOnClickListener(new EffectClickListenerC1(this));
                handView.setOnClickListener(new EffectClickListenerD1(this));
                comicView.setOnClickListener(new EffectClickListenerE1(this));
                vectorView.setOnClickListener(new BlankClickListenerF1(this));
                flagView.setOnClickListener(new NoOpClickListenerB(this));
                festivalView.setOnClickListener(new NoOpClickListenerPage2(this));
                stickerDialog.show();
            }
        } else if (v.getId() == R.id.imageViewDoneEmoji) { // 完成点击事件
            stickerView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgclgclick) { // 九宫格模板选择界面


            collageView.drawMode = false;
            if (styleView.getVisibility() == View.VISIBLE) {
                styleView.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                stickerTextTypes.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                styleView.setVisibility(View.VISIBLE);
                styleView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            }
        } else if (v.getId() == R.id.imgtextureclick) { // 纹理选择界面
            collageView.drawMode = false;
            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);
            } else {
                textureView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                textPanel.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                stickerTextTypes.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                textureView.setVisibility(View.VISIBLE);
                drawView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ingtexuredone) {

            textureView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgtextclick) { // 添加文字信息点击事件
            collageView.drawMode = false;
            if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
            } else {

                stickerTextTypes.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                // The text dialog is also rebuilt on every open, so textInput and the other text
                // fields point at views of the newest dialog.
                textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.k7531_27);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);

                textDialog.show();

                RelativeLayout relativeLayoutGrid = textDialog.findViewById(R.id.reltextgrid);
                // Grid height is half of GlobalApps.screenHeight, read through the existing layout
                // params.
                relativeLayoutGrid.getLayoutParams().height = GlobalApps.screenHeight / 2;

                keyboardButton = textDialog.findViewById(R.id.imgkeyboard);
                fontButton = textDialog.findViewById(R.id.imgfont);
                colorButton = textDialog.findViewById(R.id.imgcolor);
                textureButton = textDialog.findViewById(R.id.imgtexture);
                alignButton = textDialog.findViewById(R.id.imgalighment);
                textDoneButton = textDialog.findViewById(R.id.imgtextdones);
                textInput = textDialog.findViewById(R.id.customedittext);
                textInput.requestFocus();
                fontGrid = textDialog.findViewById(R.id.gridviewfont);
                colorGrid = textDialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = textDialog.findViewById(R.id.girdviewfreecolor);
                textColorLayout = textDialog.findViewById(R.id.lintextcolor);
                opacitySeekBar = textDialog.findViewById(R.id.seektextopocity);

                textInput.setGravity(Gravity.CENTER);
                opacitySeekBar.setOnSeekBarChangeListener(new ColorSeekBarListener(this));

                textDoneButton.setOnClickListener(new TextAddClickListener2(this));
                textureButton.setOnClickListener(new OutlineTabClickListener2(this));
                alignButton.setOnClickListener(new GravityToggleListener(this));
                colorButton.setOnClickListener(new StickerTabClickListener(this));
                fontButton.setOnClickListener(new FontTabClickListener(this));
                keyboardButton.setOnClickListener(new KeyboardTabListener(this));

                InputMethodManager ims = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // Forces the soft keyboard open for textInput; BackKeyTabListener then handles key
                // events while the dialog is up.
                ims.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                textDialog.setOnKeyListener(new BackKeyTabListener(this));
            }
        } else if (v.getId() == R.id.dummy8) { // 画笔界面撤销按钮
            collageView.drawMode = true;
            // Undo and redo work as two stacks. Example: paths [a, b, c] becomes [a, b] with
            // undone [c] after undo, and redo restores [a, b, c]. Both do nothing when their list
            // is empty.
            if (collageView.paths.size() > 0) {
                int size = collageView.paths.size();
                collageView.undonePaths.add(collageView.paths.remove(size - 1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy10) { // 画笔前进按钮
            collageView.drawMode = true;
            if (collageView.undonePaths.size() > 0) {
                int size = collageView.undonePaths.size();
                collageView.paths.add(collageView.undonePaths.remove(size - 1));

                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy12) { // 返回编辑界面
            collageView.drawMode = false;
            if (drawView.isShown()) {
                drawView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.dummy4) { // 画笔宽度显示
            collageView.drawMode = true;
            if (strokeSeekBar.isShown()) {
                strokeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                strokeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) { // 画笔颜色设置
            collageView.drawMode = true;
            pickingTextColor = false;
            // Setting pickingTextColor to false first makes showColorPicker write the "color_1"
            // pen colour and repaint the strokes.
            showColorPicker();
        } else if (v.getId() == R.id.imageViewDone) { // 文字内容的完成按钮
            collageView.drawMode = false;
            String text = textEdit.getText().toString();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                // 创建默认的文本样式
                int centerX = screenSize.x / 2;
                int centerY = screenSize.y / 2;
                Resources res = getResources();

                int defaultColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", 0xFFF31919);

                // Example: at density 3 the default size is 105 px.
                int defaultFontSize = (int) (35.0f * density);


                currentText = new TextItem(
                        text, null, defaultFontSize, defaultColor,
                        String.format("#%06X", defaultColor & ~0),
                        res, getBaseContext());


                collageView.items.add(currentText);

                // Example: on a 1080 x 1920 screen at density 3 the rect is (330, 910, 640, 960),
                // which is 210 px left of centre and 50 px above it.
                collageView.layoutItem(
                        CollageEditorActivity.this,
                        new RectF((float) centerX - defaultFontSize * 2, centerY - 50, centerX + 100, centerY),
                        null
                );
                collageView.invalidate();
            }

            textPanel.setVisibility(View.INVISIBLE);
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            stickerTextTypes.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.colorText) { // 文字独立颜色配置，独立于画笔颜色
            collageView.drawMode = false;
            // Setting pickingTextColor to true makes the picker only store "color_2"; that colour
            // is used the next time text is added.
            pickingTextColor = true;
            showColorPicker(); // 添加文本颜色选择
        } else if (v.getId() == R.id.imgtextdoning) { // 文字完成
            stickerTextTypes.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgphototext) {  // 加入照片文字
            textureView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);
            styleView.setVisibility(View.GONE);

            Intent intent = new Intent(this, PhotoPickActivity.class);
            // Activity 启动返回
            startActivityForResult(intent, 500);
        } else if (v.getId() == R.id.imgsaveclick) { // 保存图片
            try {
                // Saving is blocked until nextIndex passes the slot count, so a three-cell frame
                // needs three photos placed through LoadStickerTask.
                if (nextIndex > collageView.slots.size()) {
                    Bitmap bitmap = captureCollage();
                    if (bitmap != null) {
                        progressDialog = new ProgressDialog(CollageEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        progressDialog.setTitle("Saving Photo");
                        progressDialog.setMessage("After saving Photo, Ads will be Loading");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // A fresh capture is handed to SaveCollageTask, which crops and writes it
                        // on a background thread while the dialog blocks input.
                        Bitmap cBitmap = captureCollage();
                        new SaveCollageTask(CollageEditorActivity.this, cBitmap).execute();
                    } else {
                        Toast.makeText(CollageEditorActivity.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CollageEditorActivity.this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens the colour picker for the pen or the text, chosen by pickingTextColor. Both keys are
     * written with commit, which writes synchronously.
     */
    public void showColorPicker() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int color = prefs.getInt(
                pickingTextColor ? "color_2" : "color_1",
                0xFFF31919
        );

        ColorPickerDialog dialog = new ColorPickerDialog(
                this,
                Color.RED,
                true,
                new ColorPickerDialog.ColorPickedListener() {
                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int color) {
                        // Text colour is only stored, so existing text keeps its colour, while a
                        // pen colour is applied to collageView at once.
                        if (pickingTextColor) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("color_2", color);
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("color_1", color);
                            editor.commit();

                            collageView.pathColor = color;
                            collageView.pathPaint.setColor(color);
                            collageView.invalidate();
                        }
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {

                    }
                });

        dialog.dialog.show();

    }

    // 裁剪
    @SuppressLint("NewApi")
    public void showCutDialog() {
        // Lets the user position and rotate GlobalApps.cutBitmap in a square view one screen width
        // wide. Saving renders that square into a bitmap and makes it the new background.
        cutDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cutDialog.setContentView(R.layout.k7531_35);
        final RelativeLayout container = cutDialog.findViewById(R.id.relmastercut);
        final CutImageView cutImageView = cutDialog.findViewById(R.id.mastercutview);
        Button saveButton = cutDialog.findViewById(R.id.cuttosave);
        Button rotateButton = cutDialog.findViewById(R.id.cuttorottate);
        container.getLayoutParams().width = GlobalApps.screenWidth;
        container.getLayoutParams().height = GlobalApps.screenWidth;
        cutImageView.setImageBitmap(GlobalApps.cutBitmap);
        cutImageView.setOnTouchImageViewListener(new CutImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap;
                Canvas canvas;
                // If the container has not been measured yet, it is measured and laid out here so
                // the bitmap gets a real size; otherwise its current bounds are used.
                if (container.getMeasuredHeight() <= 0) {
                    container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bitmap = Bitmap.createBitmap(
                            container.getMeasuredWidth(),
                            container.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    container.layout(
                            0, 0,
                            container.getMeasuredWidth(),
                            container.getMeasuredHeight());

                } else {
                    bitmap = Bitmap.createBitmap(
                            container.getWidth(),
                            container.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    container.layout(container.getLeft(), container.getTop(), container.getRight(), container.getBottom());
                }

                // Drawing the container copies exactly what the cut view shows, including the
                // user's pan and zoom, into the new bitmap.
                container.draw(canvas);

                // The cut result replaces both the base and the current background, and the blur
                // slider goes back to 0, so later blurs start from the cut image.
                GlobalApps.backgroundBitmap = bitmap;
                // update the background and shadow
                if (GlobalApps.backgroundBitmap != null) {
                    GlobalApps.currentBitmap = bitmap;
                    blurRadius = 0;
                    blurSeekBar.setProgress(0);
                    collageView.setImages(
                            addShadow(buildMask(
                                    new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap)
                            ))
                    );

                    cutDialog.dismiss();
                }
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Matrix matrix = new Matrix();
                    // Rotates 90 degrees into a new bitmap, swapping width and height (800 x 600
                    // becomes 600 x 800); the view is given the rotated copy.
                    matrix.postRotate(90);
                    GlobalApps.cutBitmap = Bitmap.createBitmap(
                            GlobalApps.cutBitmap, 0, 0, GlobalApps.cutBitmap.getWidth(),
                            GlobalApps.cutBitmap.getHeight(), matrix, true
                    );
                    cutImageView.setImageBitmap(GlobalApps.cutBitmap);
                } catch (Exception e) {
                }
            }
        });
        cutDialog.show();
    }

    // 添加shadow
    public Bitmap addShadow(Bitmap bm) {
        // The output has the same size as the input, so any halo that spreads past the bitmap
        // edges is cut off.
        Bitmap out = Bitmap.createBitmap(
                bm.getWidth(),
                bm.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas tempCanvas = new Canvas(out);
        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint ptBlur = new Paint();
        // A SOLID blur of radius 15 keeps the shape opaque and adds a soft edge outside it.
        // extractAlpha reports the halo's offset in offsetXY, usually negative, so the halo is
        // drawn shifted to line up.
        ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offsetXY = new int[2];
        Bitmap bmAlpha = bm.extractAlpha(ptBlur, offsetXY);

        Paint alphaPaint = new Paint();
        alphaPaint.setColor(Color.BLACK);
        tempCanvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], alphaPaint);
        bmAlpha.recycle();
        // The original is drawn last, over the black halo, so only the part of the halo outside
        // the shape stays visible.
        tempCanvas.drawBitmap(bm, 0, 0, null);
        return out;
    }

    // 获取图片的mask
    public Bitmap buildMask(BitmapDrawable drawable) {
        // Stretches the drawable to the size of collageView's image and clears each pixel where
        // that image's pixel is exactly 0. Example: a 1080 x 1080 image needs two int arrays of
        // 1,166,400 entries each, about 4.7 MB in total.
        Bitmap mask = collageView.getImage();
        Rect bounds = new Rect(0, 0, mask.getWidth(), mask.getHeight());

        Bitmap output = Bitmap.createBitmap(
                bounds.width(),
                bounds.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        drawable.setBounds(bounds);
        drawable.draw(canvas);

        int size = bounds.width() * bounds.height();
        int[] srcColors = new int[size];
        int[] dstColors = new int[size];

        mask.getPixels(
                srcColors, 0,
                bounds.width(), 0, 0,
                bounds.width(), bounds.height()
        );

        output.getPixels(
                dstColors, 0,
                bounds.width(), 0, 0,
                bounds.width(), bounds.height()
        );

        for (int i = 0; i < size; i++) {
            // Only a pixel value of exactly 0, fully transparent black, counts as outside; pixels
            // with any alpha or colour keep the drawable's colour.
            if (srcColors[i] == 0) {
                dstColors[i] = 0;
            }
        }
        // update bitmap pixel
        output.setPixels(
                dstColors, 0,
                bounds.width(), 0, 0,
                bounds.width(), bounds.height());

        return output;
    }

    // on back button clicks
    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void onClickBack(View v) {
        handleBack();
    }

    /**
     * Back closes the first visible panel in this fixed order and leaves the activity only when no
     * panel is showing; draw mode is always turned off.
     */
    public final void handleBack() {

        collageView.drawMode = false;
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawView.isShown()) {
            drawView.setVisibility(View.GONE);
        } else if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
        } else if (stickerView.isShown()) {
            stickerView.setVisibility(View.GONE);
        } else if (stickerTextTypes.isShown()) {
            stickerTextTypes.setVisibility(View.GONE);
        } else if (styleView.isShown()) {
            styleView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Forwards destroy to bannerAd and deletes the storageDir/temp folder where SaveTempBitmapTask
     * writes mirrored photos; each step has its own catch, so one failure does not skip the other.
     */
    @Override
    public void onDestroy() {
        try {
            if (bannerAd != null) {
                bannerAd.a();
            }

        } catch (Exception e) {
        }
        try {
            FileDeleter.delete(GlobalApps.storageDir.getAbsolutePath() + "/temp");
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Forwards pause to bannerAd.c before the superclass call, and resume to bannerAd.d after it,
     * each guarded by a null check and a catch.
     */
    @Override
    public void onPause() {

        try {
            if (bannerAd != null) {
                bannerAd.c();
            }

        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {


            if (bannerAd != null) {
                bannerAd.d();
            }
        } catch (Exception e) {
        }
    }

    // maps a rect from image coordinates to screen coordinates and stores the scale factors
    public RectF mapRect(Point displaySize, RectF pathRect) {
        // Each scale is the display size minus twice the image inset, divided by the image size.
        // Example: width 1080, imageRect.left 40 and image width 500 give (1080 - 80) / 500 = 2,
        // so x 100 maps to 240.
        RectF dst = new RectF();

        Bitmap img = collageView.getImage();
        // The cast truncates the usable display size to whole pixels before dividing.
        float displayHeight = (int) (displaySize.y - collageView.imageRect.top * 2.0f);
        int imgHeight = img.getHeight();

        float scaleY = displayHeight / imgHeight;

        float displayWidth = (int) (displaySize.x - collageView.imageRect.left * 2.0f);
        int imgWidth = img.getWidth();

        float scaleX = displayWidth / imgWidth;

        // The scales are kept in fields because fit and LoadStickerTask build their polygon paths
        // from them right after this call.
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        float x = collageView.imageRect.left;
        float y = collageView.imageRect.top;
        dst.set(
                pathRect.left * scaleX + x,
                pathRect.top * scaleY + y,
                pathRect.right * scaleX + collageView.imageRect.right,
                pathRect.bottom * scaleY + collageView.imageRect.bottom
        );

        return dst;
    }


    // remove the photos, keeping text and free stickers
    public void removePhotos(CollageView clgView) {

        // Deletes in place; after a removal i is decremented so the element that slid into slot i
        // is checked too. Example: [photo, photo, text] leaves [text].
        for (int i = 0; i < clgView.items.size(); i++) {
            if (clgView.items.get(i) instanceof BitmapSticker) {
                if (!((BitmapSticker) clgView.items.get(i)).isSticker) {
                    clgView.items.remove(i--);
                }
            }
        }
    }

    // sticker 路径定位
    public void fit(float[][] slotCenters, float[][][] slotPolygons, BitmapSticker sticker, int i) {
        // Places one existing photo into cell i. It expects i to be a valid index into the
        // centres, the polygons and collageView.slots.
        float srcX = slotCenters[i][0];
        float srcY = slotCenters[i][1];
        // The rect has zero size at the cell centre; the call also sets scaleX and scaleY, which
        // the vertex loop below uses.
        RectF toRect = mapRect(screenSize, new RectF(
                srcX - 0,
                srcY - 0,
                srcX + 0,
                srcY + 0
        ));
        Path path = new Path();

        // 获取相应索引
        float ps[][] = slotPolygons[i];

        boolean isFirst = true;

        // Vertices go through the same scale and image offset as mapRect. The first vertex starts
        // the path and the rest add line segments, in polygon order.
        for (int j = 0; j < ps.length; j++) {
            if (isFirst) {
                path.moveTo(
                        ps[j][0] * scaleX + collageView.imageRect.left,
                        ps[j][1] * scaleY + collageView.imageRect.top
                );
                isFirst = false;
            } else {
                path.lineTo(
                        ps[j][0] * scaleX + collageView.imageRect.left,
                        ps[j][1] * scaleY + collageView.imageRect.top
                );
            }
        }

        sticker.selected = false;

        collageView.items.add(sticker);
        // The sticker is added to items first, so layoutItem can fit it into toRect clipped by
        // path.
        collageView.layoutItem(getBaseContext(), toRect, path);

        collageView.slots.get(i).filled = true;
        collageView.invalidate();
    }

    /**
     * Sends the tapped photo's imagePath to K0123457 as "inputpath"; the result comes back as
     * request 101 with a "savepath" extra and goes to LoadPhotoTask.
     */
    public class EditPhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object photo;

        public EditPhotoClickListener(Dialog dialog, Object photo) {
            this.dialog = dialog;
            this.photo = photo;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();

            Intent intent = new Intent(CollageEditorActivity.this, K0123457.class);
            intent.putExtra("inputpath", ((BitmapSticker) photo).imagePath);
            // Activity 启动返回
            startActivityForResult(intent, 101);
        }
    }


    public class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Replaces selectedSticker with the image at path through addPathPhoto. selectedSticker
         * and the last touch point must be set before it runs.
         */
        public final String path;

        public LoadPhotoTask(String path) {
            this.path = path;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            // Each load task replaces the shared progressDialog field, and onPostExecute dismisses
            // whichever dialog the field holds at that time.
            progressDialog = new ProgressDialog(CollageEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // The replacement itself happens in a runOnUiThread block posted from here, so
            // doInBackground only decodes and computes geometry.
            CollageEditorActivity.addPathPhoto(
                    CollageEditorActivity.this,
                    path,
                    selectedSticker.clipPath,
                    selectedSticker
            );

            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {

            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * Same flow as LoadPhotoTask, used for request 105 when a photo is replaced from the gallery.
     */
    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        public LoadPictureTask(String path) {
            this.path = path;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // selectedSticker and its clipPath are read on the worker thread, so they must not
            // change between the menu tap and the end of this task.
            CollageEditorActivity.addPathPhoto(
                    CollageEditorActivity.this,
                    path,
                    selectedSticker.clipPath,
                    selectedSticker
            );

            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            progressDialog.dismiss();

            collageView.invalidate();
        }
    }

    // replaces the photo whose area contains the touch point with the image at the given path
    public static void addPathPhoto(CollageEditorActivity activity, String path, Path clipPath, Object item) {
        // Replaces item with a photo decoded from path when the last touch falls inside clipPath. It is
        // called from the background step of the load and flip tasks.
        float[][] frameVertices = activity.frameTable.getSlotCenters(activity.frameIndex);
        // The centre of the selected cell, one-based like selectedSlot, becomes a zero-size rect
        // that mapRect turns into the screen rect for layoutItem.
        float px = frameVertices[activity.selectedSlot - 1][0];
        float py = frameVertices[activity.selectedSlot - 1][1];
        RectF displayRect = new RectF(
                px - 0,
                py - 0,
                px + 0,
                py + 0
        );

        Point size = activity.screenSize;
        // The decode is scaled to the screen size and runs on the calling thread, which for the
        // three tasks is the worker thread.
        Bitmap srcImageBitmap = ScaledBitmapLoader.decodeScaledBitmap(
                activity,
                size.x, size.y, true, null,
                path
        );

        // mapRect also overwrites activity.scaleX and scaleY, here from a worker thread.
        RectF cellRect = activity.mapRect(activity.screenSize, displayRect);

        Region displayRegion = new Region();
        RectF bound = new RectF();
        clipPath.computeBounds(bound, true);
        // The clip region is limited to the path's bounds, rounded to ints, so contains() only
        // answers true inside the photo's polygon.
        displayRegion.setPath(clipPath, new Region(
                (int) bound.left,
                (int) bound.top,
                (int) bound.right,
                (int) bound.bottom
        ));


        boolean isFind = true;
        // The test below does not depend on i, so at most one photo is added. That happens only
        // when the last touch point lies inside clipPath's region; otherwise nothing changes and the
        // decoded bitmap is dropped.
        for (int i = 0; i < frameVertices.length; i++) {
            if (displayRegion.contains(
                    (int) activity.touchPoint.touchX,
                    (int) activity.touchPoint.touchY)) {
                BitmapSticker sticker = new BitmapSticker(srcImageBitmap, activity.getResources());


                // This cast runs before the instanceof checks, so item must be a BitmapSticker. A
                // stored state is carried over as is. Only when there is none is one built from
                // item's centre, scales and angle and the 1 and 2 bits of collageView.flags, with r
                // the mean of the two scales.
                BitmapSticker.ItemState state = ((BitmapSticker) item).state;
                if (state == null) {
                    state = new BitmapSticker.ItemState();
                    float x;
                    float y;
                    boolean isHorizon;
                    boolean isVertical;
                    float c_x;
                    float c_y;
                    float r;
                    float angle;
                    int flags = activity.collageView.flags;
                    if (item instanceof TextItem) {
                        x = ((TextItem) item).centerX;
                        y = ((TextItem) item).centerY;
                        isHorizon = (flags & 2) == 0;
                        c_x = ((TextItem) item).scaleX;
                        c_y = ((TextItem) item).scaleY;
                        r = (c_x + c_y) / 2.0f;
                        isVertical = (flags & 2) != 0;
                        isFind = (flags & 1) != 0;
                        angle = ((TextItem) item).angle;
                    } else if (item instanceof BitmapSticker) {
                        x = ((BitmapSticker) item).centerX;
                        y = ((BitmapSticker) item).centerY;
                        isHorizon = (flags & 2) == 0;
                        c_x = ((BitmapSticker) item).scaleX;
                        c_y = ((BitmapSticker) item).scaleY;
                        r = (c_x + c_y) / 2.0f;
                        isVertical = (flags & 2) != 0;
                        isFind = (flags & 1) != 0;
                        angle = ((BitmapSticker) item).angle;
                    } else {
                        x = ((BitmapSticker) item).centerX;
                        y = ((BitmapSticker) item).centerY;
                        isHorizon = (flags & 2) == 0;
                        c_x = ((BitmapSticker) item).scaleX;
                        c_y = ((BitmapSticker) item).scaleY;
                        r = (c_x + c_y) / 2.0f;
                        isVertical = (flags & 2) != 0;
                        isFind = (flags & 1) != 0;
                        angle = ((BitmapSticker) item).angle;
                    }
                    state.set(x, y, isHorizon, r, isVertical, c_x, c_y, isFind, angle);
                }

                BitmapSticker.ItemState carried = state;
                // The old photo is removed and the new one added on the UI thread, since
                // collageView draws items there. The new photo reuses the old clipPath, so it
                // keeps the same cell shape.
                activity.runOnUiThread(() -> {
                    activity.collageView.getItems().remove(item);

                    sticker.imagePath = path;
                    sticker.isSticker = false;
                    sticker.selected = false;
                    // 添加路径
                    activity.collageView.items.add(sticker);

                    activity.collageView.layoutItem(activity.getBaseContext(), cellRect, clipPath);

                    // The carried state is applied last, after layoutItem has placed the sticker
                    // in cellRect with clipPath.
                    sticker.applyState(carried);
                });
                break;
            }
        }
    }

    /**
     * Places a newly picked photo into cell selectedSlot - 1; the picked path arrives as the first
     * execute argument.
     */
    public class LoadStickerTask extends AsyncTask<String, Void, Bitmap> {

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            String path = strings[0];

            float[][] frameVertices = frameTable.getSlotCenters(frameIndex);
            float[][][] framePaths = CollageApp2.getSlotPolygons(frameIndex);
            Path clipPath = new Path();

            // compute rect and path for photo
            float px = frameVertices[selectedSlot - 1][0];
            float py = frameVertices[selectedSlot - 1][1];
            RectF displayRect = new RectF(
                    px - 0,
                    py - 0,
                    px + 0,
                    py + 0
            );

            Bitmap srcImageBitmap = ScaledBitmapLoader.decodeScaledBitmap(
                    CollageEditorActivity.this,
                    screenSize.x,
                    screenSize.y, true, null,
                    path
            );
            // This call must come before the path loop below, because the loop scales vertices
            // with the scaleX and scaleY it has just stored.
            RectF cellRect = mapRect(screenSize, displayRect);


            {
                // Vertex coordinates are mapped exactly as in fit, by scale plus the image's left
                // and top offset, to get the cell's screen-space clip path.
                float ps[][] = framePaths[selectedSlot - 1];

                boolean isFirst = true;

                for (int j = 0; j < ps.length; j++) {
                    if (isFirst) {
                        clipPath.moveTo(
                                ps[j][0] * scaleX + collageView.imageRect.left,
                                ps[j][1] * scaleY + collageView.imageRect.top
                        );
                        isFirst = false;
                    } else {
                        clipPath.lineTo(
                                ps[j][0] * scaleX + collageView.imageRect.left,
                                ps[j][1] * scaleY + collageView.imageRect.top
                        );
                    }
                }

                // add the photo
                BitmapSticker sticker = new BitmapSticker(srcImageBitmap, getResources());

                sticker.isSticker = false;
                sticker.imagePath = path;
                sticker.selected = false;
                // The captured sticker, rect and path are added on the UI thread; selectedSlot is
                // read again there, so a new tap before this block runs would mark a different
                // slot.
                runOnUiThread(() -> {
                    collageView.items.add(sticker);
                    collageView.layoutItem(getBaseContext(), cellRect, clipPath);
                    collageView.slots.get(selectedSlot - 1).filled = true;
                    // nextIndex counts photos added here, not distinct slots. It starts at 1, so after
                    // n photos it is n + 1. Replacing a photo through addPathPhoto leaves it
                    // unchanged.
                    collageView.lastPhotoIndex = nextIndex++;
                });
            }

            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {

            progressDialog.dismiss();
            collageView.invalidate();
        }
    }

    /**
     * The last step of the flip chain. It starts no dialog of its own and dismisses the one
     * SaveTempBitmapTask opened.
     */
    public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Replaces selectedSticker with the image at path through addPathPhoto; used for the
         * flipped copy.
         */
        public final String path;

        public FlipPhotoTask(String path) {
            this.path = path;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // tempPath, the mirrored file, becomes the new photo's imagePath. Flipping that photo
            // again mirrors the mirror, which gives back the original orientation.
            CollageEditorActivity.addPathPhoto(
                    CollageEditorActivity.this,
                    path,
                    selectedSticker.clipPath,
                    selectedSticker
            );

            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }
    }

    /**
     * Decodes the photo's file at display size on the UI thread, mirrors it horizontally, and
     * hands the copy to SaveTempBitmapTask.
     */
    public class FlipPhotoClickListener implements View.OnClickListener {

        public final Dialog dialog;
        public final Object photo;

        public FlipPhotoClickListener(Dialog dialog, Object photo) {
            this.dialog = dialog;
            this.photo = photo;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();

            // compute the windows size, for bitmap loader
            Point size = new Point();
            DisplayMetrics dm = CollageEditorActivity.this.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            size.set(width, height);


            {
                // If the decode returns null, nothing else happens after the menu closes and no
                // message is shown.
                tempBitmap = ScaledBitmapLoader.decodeScaledBitmap(
                        CollageEditorActivity.this,
                        size.x,
                        size.y, true, null,
                        ((BitmapSticker) photo).imagePath.toString());

                try {
                    if (tempBitmap != null) {
                        Bitmap b = tempBitmap;

                        Matrix matrix = new Matrix();
                        // A horizontal mirror: x maps to -x, and createBitmap moves the result
                        // back into positive coordinates.
                        matrix.preScale(-1, 1);
                        b = Bitmap.createBitmap(
                                b, 0, 0,
                                b.getWidth(), b.getHeight(), matrix, true
                        );

                        new SaveTempBitmapTask(b)
                                .execute(tempPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the photo menu without any other action.
     */
    public class DismissDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the menu and opens the image picker with request 105, whose result replaces
     * selectedSticker through LoadPictureTask.
     */
    public class CloseDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        public CloseDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            GlobalApps.pickImage(105, CollageEditorActivity.this);
        }
    }

    /**
     * Writes the mirrored bitmap as a PNG under storageDir/temp with a name built from "temp_" and
     * the current time in milliseconds, then chains FlipPhotoTask.
     */
    public class SaveTempBitmapTask extends AsyncTask<String, Void, Bitmap> {
        public final Bitmap bitmap;

        public SaveTempBitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // save the flipped bitmap into the temp folder
            String dirPath = PathUtils.appendPath(GlobalApps.storageDir, new StringBuilder(), "/temp");
            File tempDir = new File(dirPath);
            String name = new StringBuilder("temp_").append(Calendar.getInstance().getTimeInMillis())
                    .toString();
            // create the folder if needed
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            String fileName = StringUtils.append(new StringBuilder(String.valueOf(name)), ".", ".png");
            File file = new File(tempDir, fileName);

            try {
                // tempPath is set before the write starts and cleared if it fails. FlipPhotoTask
                // reads it once this task has finished.
                tempPath = file.getAbsolutePath();
                FileOutputStream outputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                tempPath = null;
                e.printStackTrace();
            }


            // This recycles the unmirrored decode; the mirrored copy held in bitmap is a separate
            // object that is still needed.
            if (tempBitmap != null) {
                tempBitmap.recycle();
                tempBitmap = null;
            }

            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {

            try {
                // On success the progress dialog stays up until FlipPhotoTask finishes; on a
                // failed write it is dismissed here.
                if (tempPath != null) {
                    new FlipPhotoTask(tempPath).
                            execute(tempPath);
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hides the soft keyboard attached to v's window; the 0 flag passes no extra hide options.
     */
    public static void hideKeyboard(Context context, View v) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                v.getWindowToken(),
                0
        );
    }

    /**
     * Registers one saved file with the media scanner. It connects in the constructor, scans on
     * connect, and disconnects when the scan completes.
     */
    public final class MediaScanConnection implements MediaScannerConnection.MediaScannerConnectionClient {

        public String filePath;
        public MediaScannerConnection connection;

        public MediaScanConnection(Context context, File file) {
            filePath = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            connection.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            connection.disconnect();
        }
    }

    // decode a drawable resource
    public final Bitmap loadBitmap(int id, boolean scaled) {
        // RGB_565 is only a preference and BitmapFactory may ignore it. inScaled true scales by
        // screen density, while false keeps the resource's pixel size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (scaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        return BitmapFactory.decodeResource(
                getResources(), id,
                options
        );
    }


    // render the collage into a bitmap
    public final Bitmap captureCollage() {
        // Renders collageView at its current width and height. A view that has not been laid out
        // has size 0, and createBitmap throws on a zero size.
        Bitmap b = Bitmap.createBitmap(
                collageView.getWidth(),
                collageView.getHeight(), Bitmap.Config.ARGB_8888
        );
        collageView.draw(new Canvas(b));

        return b;
    }

    // 保存图片
    public class SaveCollageTask extends AsyncTask<Void, Void, Object> {

        public Bitmap bitmap;
        public Context context;
        public int width;
        public int height;
        public boolean saved;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Only runs when the bitmap had a non-zero size at construction. It crops to the
         * non-transparent area, names the file, and saves it through ImageUtils.saveBitmap.
         */
        @Override
        public Object doInBackground(Void... params) {
            if (width != 0 && height != 0) {
                Bitmap source = bitmap;

                int left = source.getWidth();
                int top = source.getHeight();
                int right = 0;
                int bottom = 0;

                // Scans every pixel with getPixel to find the bounding box of non-transparent
                // pixels. Example: content at x 10 to 1069 and y 0 to 1079 gives a 1060 x 1080
                // crop.
                for (int i = 0; i < source.getWidth(); i++) {
                    for (int j = 0; j < source.getHeight(); j++) {
                        if (source.getPixel(i, j) != Color.TRANSPARENT) {
                            if (top > j) {
                                top = j;
                            }
                            if (bottom < j) {
                                bottom = j;
                            }
                            if (left > i) {
                                left = i;
                            }
                            if (right < i) {
                                right = i;
                            }
                        }
                    }
                }
                // crop to the non-transparent area
                int widthBorder = right - left + 1;
                int heightBorder = bottom - top + 1;
                // If every pixel is transparent, right stays 0 and left stays the width, so
                // widthBorder is at most 0 and the full bitmap is saved uncropped.
                if (widthBorder > 0 && heightBorder > 0) {
                    source = Bitmap.createBitmap(source, left, top, widthBorder, heightBorder);
                    bitmap = source;
                }
                // The name is stored in GlobalApps.fileName so onPostExecute can find the same
                // file for the media scan.
                GlobalApps.fileName = context.getString(R.string.savefolderpath) + "_" + Calendar.getInstance().getTimeInMillis();


                // save image
                saved = ImageUtils.saveBitmap(
                        getApplicationContext(),
                        bitmap,
                        GlobalApps.fileName
                );

            }
            return null;
        }

        @Override
        public void onPostExecute(Object img) {
            if (progressDialog != null)
                progressDialog.dismiss();


            // On success it sets PickMode.mode to 2, scans storageDir/<fileName>.png, opens
            // NativeAdShareActivity and calls interstitialAd.d if it is set; errors in these steps
            // are ignored.
            if (saved) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                try {
                    PickMode.mode = 2;
                    String path = GlobalApps.storageDir.getAbsolutePath() + "/";
                    File file = new File(path, GlobalApps.fileName + "." + "png");
                    new MediaScanConnection(getApplicationContext(), file);
                    Intent intent = new Intent(context, NativeAdShareActivity.class);
                    context.startActivity(intent);
                    if (interstitialAd != null) {
                        interstitialAd.d(CollageEditorActivity.this);
                    }
                } catch (Exception e1) {
                }


            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();

            }
            super.onPostExecute(img);
        }

        /**
         * Width and height are taken when the task is created; doInBackground checks them before
         * touching the bitmap.
         */
        public SaveCollageTask(Context context, Bitmap b) {
            this.context = context;
            width = b.getWidth();
            height = b.getHeight();
            bitmap = b;
        }
    }


}
