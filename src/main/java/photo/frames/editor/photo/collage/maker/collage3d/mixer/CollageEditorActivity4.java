/*
 * Runs a photo collage editor: it builds one empty cell per anchor point of the chosen frame,
 * loads picked photos into those cells clipped by outline paths, and adds stickers, text, freehand
 * drawing and a masked, shadowed background that can be blurred or replaced by a cut image. Taps
 * on the collage store the cell index, the touch state and the tapped photo in fields. The picker
 * result in onActivityResult then starts an AsyncTask that reads those fields and hands the work
 * back to the UI thread. Background bitmaps live in static GlobalApps fields that the blur bar,
 * the cut dialog and onFrameSelected all read and replace. onCreate must finish before
 * onFrameSelected, which it calls last, because the cells need screenSize and the placeholder
 * bitmap set first. Saving captures the view, crops it to its non-transparent pixels and writes it
 * on a background thread.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import colorpicker.ColorPickerDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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

import app.collage.AlignToggleListener;
import app.collage.CollageApp3;
import app.collage.BlankClickListenerE5;
import app.collage.EffectsStorage;
import app.collage.EffectClickListenerA5;
import app.collage.BlankClickListenerH5;
import app.collage.BlankClickListenerG5;
import app.collage.EffectClickListenerC5;
import app.collage.FontListAdapter;
import app.collage.FontPanelShowListenerPage6;
import app.collage.FontPickClickListener;
import app.collage.FontTables2;
import app.collage.EffectClickListenerB5;
import app.collage.EffectClickListenerD5;
import app.collage.InterstitialAdLoader2;
import app.collage.KeyboardHideOnFocusListener4;
import app.collage.BlankClickListenerJ5;
import app.collage.PanelBackKeyListener;
import app.collage.PhotoSlot;
import app.collage.PickMode;
import app.collage.ResetAdapterClickListener;
import app.collage.ResourceIdLists;
import app.collage.ShowKeyboardClickListener;
import app.collage.BlankClickListenerI5;
import app.collage.StickerCatalog;
import app.collage.StickerGridAdapter;
import app.collage.StickerImageAdapter;
import app.collage.StickerListAdapter;
import app.collage.StickerPanelShowListenerPage6;
import app.collage.EditorCallbacks;
import app.collage.TabThreeListener;
import app.collage.TextAddClickListener3;
import app.collage.TextBackgroundAlphaListener2;
import app.collage.TextWatcherAdapter;
import app.collage.ThemeItemClickListener4;
import app.collage.BlankClickListenerF5;

import app.imaging.ScaledBitmapLoader;
import photo.effect.ImageUtils;
import app.util.ScreenUtils;
import utils.BitmapHolder;
import paths.PathUtils;
import blur.BlurUtils;
import strings.StringUtils;
import files.FileDeleter;
import k3.an;
import k3.zm;

/**
 * Receives taps and button clicks from the CollageView and selection callbacks from the font,
 * sticker, color and frame adapters through EditorCallbacks, so all editing state meets in this
 * one activity.
 */
@SuppressWarnings("deprecation")
public class CollageEditorActivity4 extends Activity implements View.OnClickListener,
		CollageView.OnTapListener, CollageView.OnButtonClickListener, EditorCallbacks {

    /**
     * Supplies the anchor points per frame through getAnchors; the matching outlines come from the
     * static CollageApp3.getOutlines, and both are indexed by the same cell order.
     */
    public CollageApp3 frameLayouts;
    /**
     * Touch state from the last tap on a cell or photo; addPathItem tests its touchX and touchY
     * against the cell outline to decide whether a replacement happens.
     */
    public TouchController.StickerCallback pointState;
    public CollageView collageView;
    public FrameLayout adContainer;
    public p2.a_2 interstitialAd;
    /**
     * frameIndex is passed to BitmapFactory.decodeResource, so it holds a drawable resource id and
     * 0 means no frame was passed in. selectedIndex is the 1-based slot index of the last tapped
     * cell, so readers subtract 1 before indexing anchors, outlines and slots. strokeWidth mirrors
     * the stroke bar after it is clamped to at least 10.
     */
    public int frameIndex, selectedIndex, strokeWidth;
    /**
     * Grows by one for each photo that LoadFrameTask puts into a cell and starts at 1, so saving
     * is allowed once nextId is greater than the slot count. Example: a 3-cell frame needs 3 such
     * loads, leaving nextId at 4. Replacing a photo through addPathItem does not change it.
     */
    public int nextId = 1;
    public String[] fontAssets;
    /**
     * scaleX and scaleY are written only by mapToCanvas and read when outline points are turned
     * into a clip path, so mapToCanvas must run before any path is built from them.
     */
    public float density, scaleX, scaleY;

    public View styleView, textureView, stickerView, drawView;
    public Boolean enabled = Boolean.TRUE;
    public SeekBar opacitySeek, strokeSeek;
    public LinearLayout textureLayout;
    public SeekBar blurSeek;
    public GridView freeColorGrid, colorGrid, fontGrid;
    public ImageView handButton, flowerButton, comicButton, vectorButton, flagButton, festivalButton;
    public ProgressDialog progressDialog;
    public HideKeyboardEditText textInput;
    public FontListAdapter fontAdapter;
    public ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, emojiButton, snapButton, loveButton;
    public ImageView textDoneButton, emoticonButton, foodButton;
    /**
     * bgColor is the text background color chosen in onBackgroundColorPicked, with 0 meaning none;
     * alignment starts at 1.
     */
    public int bgColor, alignment = 1;
    public Dialog dialog, stickerDialog, cutDialog;
    public int backgroundRes;
    /**
     * Last value of the blur bar. It is applied only when the bar is released, and a release at 0
     * resets it to 1.
     */
    public int blurRadius = 0;
    public ArrayList<String> fontPaths = new ArrayList<String>();
    public String savedPath;
    public LinearLayout textPanel, textColorPanel;
    public LinearLayout stickerTextPanel;
    public EditText textEdit;
    public StickerListAdapter colorSource;
    public StickerGridAdapter textureAdapter;
    /**
     * Placeholder image drawn in every empty cell; onCreate hands it to collageView.addPhotoBitmap
     * and onFrameSelected builds each PhotoSlot from it.
     */
    public Bitmap addPhotoBitmap;
    public TextItem textItem;
    /**
     * Selects the preference key in showColorDialog: true reads and writes "color_2" for text,
     * false uses "color_1" for the drawing brush.
     */
    public boolean pickingTextColor;
    public GridView stickerGrid;
    public StickerImageAdapter stickerAdapter;
    public Point screenSize;
    /**
     * Full-size decode of the photo being flipped; FlipSaveTask recycles it and clears the field
     * once the flipped copy has been written.
     */
    public Bitmap tempBitmap;
    /**
     * Photo picked through onPhotoClicked. The edit, replace and flip tasks read its clipPath and
     * state so the new image lands in the same cell with the same placement.
     */
    public BitmapSticker selectedItem;
    /**
     * Static, so it is shared by every instance of this activity; onCreate creates the directory
     * when it is missing.
     */
    public static File saveDir;
    public h2.h_2 adView;

    public CollageEditorActivity4() {
        fontPaths = new ArrayList<String>();
        // The constructor fills 38 asset-relative font paths. Any path string handed to
        // onFontSelected must be a file under the app's assets, because Typeface.createFromAsset
        // reads from there.
        fontAssets = new String[]{"fonts/hellofont1.ttf",
                "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf", "fonts/hellofont5.ttf",
                "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
                "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
                "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
                "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
                "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf", "fonts/hellofont25.otf",
                "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf", "fonts/hellofont29.otf",
                "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
                "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
                "fonts/hellofont38.ttf"};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_6);

        // Initialize the Google Mobile Ads SDK
        try{

            h2.m_2.a(this, new l2.c_2() {
                @Override
                public void a(l2.b_2 initializationStatus) {
                }
            });

            final List<String> testDeviceIds = Arrays.asList("122C76AD90B20654B9CA2B4DE80F1CDB");

            final List<String> deviceIdsList = new ArrayList<String>();
            deviceIdsList.clear();
            if (testDeviceIds != null) {
                deviceIdsList.addAll(testDeviceIds);
            }

            final h2.o_2 aReqConfig = new h2.o_2(-1, -1, null, deviceIdsList);
            h2.m_2.b(aReqConfig);
            adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);

            // post defers this block until the container has been attached and laid out, so
            // getWidth has a chance to return the real width instead of 0.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    adView = new h2.h_2(CollageEditorActivity4.this);
                    adView.setAdUnitId(getResources().getString(R.string.admob_Banner));

                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                    // ad width is the container width, or the screen width while the container is not laid out
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = ScreenUtils.getMetrics(display);
                    float screenDensity = outMetrics.density;
                    float widthPixels = adContainer.getWidth();
                    if (widthPixels == 0.0F) {
                        widthPixels = outMetrics.widthPixels;
                    }
                    // The width is converted from pixels to density-independent units and
                    // truncated. Example: a 1080-pixel container at density 2.75 gives 392.7,
                    // stored as 392.
                    int adWidth = (int) (widthPixels / screenDensity);

                    h2.f_2 adSize = h2.f_2.a(CollageEditorActivity4.this, adWidth);
                    adView.setAdSize(adSize);

                    zm builder = new zm();
                    builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    an adRequest = new an(builder);

                    adView.d.d(adRequest);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

        // A separate try block, so a failure in the banner block above does not stop this load,
        // and a failure here does not stop the editor setup.
        try {
            h2.m_2.a(this, new l2.c_2() {
                @Override
                public void a(l2.b_2 initializationStatus) {
                }
            });
            // Create a new ad request.
            h2.e_2 adRequest = new h2.e_2(new h2.e_2.a_2());

            p2.a_2.a(this, getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialAdLoader2(CollageEditorActivity4.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the text background color before any text dialog exists; bgColor is written again
        // only by onBackgroundColorPicked.
        bgColor = 0;
        frameLayouts = new CollageApp3();
        saveDir = new File(EffectsStorage.effectsDir);
        // mkdirs also creates missing parent folders; its boolean result is not checked, so a
        // directory that cannot be created is noticed only when something is written there.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        File file = new File(EffectsStorage.effectsDirWithSeparator);
        if (!file.exists()) {
            file.mkdirs();
        }

        styleView = findViewById(R.id.includestyle);
        // get the frame index
        frameIndex = 0;

        // Without extras, or without a "frame" key, frameIndex stays 0, so no frame bitmap is
        // decoded at the frame step below.
        Bundle extras =	getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("frame")) {
                extras.getInt("type");
                frameIndex = extras.getInt("frame");
            }
        }

        // init the collage view
        collageView = (CollageView) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        // Restores the brush color saved by showColorDialog under "color_1", with the same default
        // that method uses, and pushes it into both the view's color field and its paint.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int color1 = preferences.getInt("color_1", 0xFFF31919);
        collageView.pathColor = color1;
        collageView.pathPaint.setColor(color1);
        collageView.invalidate();

        strokeSeek = ( SeekBar) findViewById(R.id.dummy2);
        // The bar runs 0 to 50, but the listener raises anything below 10 to 10, so the effective
        // stroke width is 10 to 50. The initial setProgress(10) runs before the listener is
        // attached, so it does not reach the collage view.
        strokeSeek.setMax(50);
        strokeSeek.setProgress(10);
        strokeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int i, boolean b) {
                // Example: dragging to 4 stores 10 in strokeWidth and in the paint; dragging to 37
                // stores 37.
                i = i < 10 ? 10 : i;
                strokeWidth =i;
                collageView.strokeWidth = i;
                collageView.pathPaint.setStrokeWidth(i);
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
        stickerTextPanel = ( LinearLayout) findViewById(R.id.includestickertexttypes);
        textureLayout = (LinearLayout) findViewById(R.id.lintextures);
        blurSeek = (SeekBar) findViewById(R.id.seekBar_blur);
        blurSeek.setProgress(0);
        // onProgressChanged only records the value; the blur itself runs on release, so dragging
        // does not blur once per progress step.
        blurSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int i, boolean b) {
                blurRadius = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                // A release at 0 shows the unblurred background, makes it the current one and leaves
                // blurRadius at 1. Other values blur the original background, not the previous blur.
                int radius=blurRadius;
                if (radius == 0) {
                    blurRadius = 1;
                    GlobalApps.currentBitmap = GlobalApps.backgroundBitmap;
                    // The drawable passes through maskBackground, which sizes it to the collage
                    // image and clears it where that image is transparent, and then through
                    // addShadow before it is shown.
                    collageView.setImages(addShadow(maskBackground(new BitmapDrawable(getResources(), ( GlobalApps.backgroundBitmap)))));
                } else {
                    // The blurred result goes into GlobalApps.currentBitmap, which onFrameSelected
                    // reuses, so a blur survives a later frame change.
                    GlobalApps.currentBitmap = BlurUtils.blur(CollageEditorActivity4.this, GlobalApps.backgroundBitmap, radius);
                    collageView.setImages(addShadow(maskBackground(new BitmapDrawable(getResources(), ( GlobalApps.currentBitmap)))));
                }
            }
        });

        if (textureLayout != null) {
            textureLayout.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // One thumbnail is inflated per entry in GlobalApps.backgroundResIds and added in array
        // order, so thumbnail i shows backgroundResIds[i].
        for (int i = 0; i < GlobalApps.backgroundResIds.length; i++) {
            RelativeLayout mainLayout = (RelativeLayout) inflater.inflate(R.layout.k7531_10, null);
            // The array index becomes the view id, the only per-item value carried by each
            // thumbnail view that shares the ThemeItemClickListener4 type.
            mainLayout.setId(i);
            mainLayout.setOnClickListener(new ThemeItemClickListener4(CollageEditorActivity4.this));
            ((ImageView) mainLayout.findViewById(R.id.imageView9)).setImageResource(GlobalApps.backgroundResIds[i]);
            textureLayout.addView(mainLayout);
        }
        textureView.setVisibility(View.GONE);
        drawView = findViewById(R.id.meaningless3);
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Display.getSize may be absent on old platforms, which shows up as NoSuchMethodError; the
        // fallback reads the older width and height getters instead.
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        // screenSize is the target size for every photo decode and the basis of the scale factors
        // in mapToCanvas.
        screenSize = size;
        // Decoded without density scaling, so the placeholder keeps its file's pixel size.
        addPhotoBitmap = decodeFrameBitmap(R.drawable.addphoto, false);

        // Only a frame passed in the intent is decoded here, unscaled; onFrameSelected later
        // decodes the same resource again with density scaling and recycles this copy.
        if (frameIndex != 0) {
            // set the frame
            Bitmap frame = decodeFrameBitmap(frameIndex, false);
            collageView.frameBitmap = frame;
            collageView.invalidate();
        }
        textEdit = (EditText) findViewById(R.id.textEdit);
        textEdit.addTextChangedListener(new TextWatcherAdapter(CollageEditorActivity4.this));
        textEdit.setOnFocusChangeListener(new KeyboardHideOnFocusListener4(CollageEditorActivity4.this));
        fontPaths.clear();

        textPanel = ( LinearLayout) findViewById(R.id.incudetext);
        // INVISIBLE hides the text panel but keeps its space in the layout, unlike the GONE used
        // by the other panels.
        textPanel.setVisibility(View.INVISIBLE);

        // hand the frame, the placeholder bitmap and the screen size to the collage view
        collageView.frameId = frameIndex;
        collageView.addPhotoBitmap = addPhotoBitmap;
        collageView.screenSize = screenSize;
        // Emptying the slots makes the onFrameSelected call at the end of onCreate rebuild the
        // cells. Without it, that call would skip its body, because frameIndex already equals its
        // argument.
        collageView.slots.clear();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;

        /* random background change */
        Random random = new Random();
        // Picks a random background at each start; two resource ids in the list are swapped for
        // colorfulltexture1 instead of being used as a background.
        backgroundRes = GlobalApps.backgroundResIds[random.nextInt(GlobalApps.backgroundResIds.length)];
        if(backgroundRes == R.drawable.colortheme || backgroundRes == R.drawable.changebackground)
            backgroundRes = R.drawable.colorfulltexture1 ;
        // backgroundBitmap and currentBitmap start as the same object, meaning no blur, which
        // matches blurRadius 0 and the bar at 0.
        GlobalApps.currentBitmap=GlobalApps.backgroundBitmap=BitmapFactory.decodeResource(getResources(), backgroundRes);
        blurRadius = 0 ;
        blurSeek.setProgress(0);
        collageView.setImages(addShadow(maskBackground((BitmapDrawable) getResources().getDrawable(backgroundRes))));

        collageView.invalidate();
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_frame);
        // The thumbnail size comes from a dimension resource in pixels, with a fixed 5-pixel
        // margin on each side.
        int widthHeightPixels = (int) getResources().getDimension(R.dimen.textureSize);
        int margin = 5;
        if (linearLayout != null) {
            linearLayout.removeAllViewsInLayout();
        }
        // The loop runs over fontIds but reads fontColors[i], so ResourceIdLists.textureIds must
        // be at least as long as CollageApp3.imageIds.
        FontTables2.fontIds = CollageApp3.imageIds;
        FontTables2.fontColors = ResourceIdLists.textureIds;
        for (int i = 0; i < FontTables2.fontIds.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthHeightPixels, widthHeightPixels);
            params.setMargins(margin, margin, margin, margin);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setImageResource(FontTables2.fontColors[i]);
            // Each thumbnail's id is its index, and the view itself is also handed to
            // FontPickClickListener.
            imageView.setId(i);
            imageView.setOnClickListener(new FontPickClickListener(CollageEditorActivity4.this, imageView));
            linearLayout.addView(imageView);
        }
        // The frame passed in gets its cells.
        onFrameSelected(frameIndex);
    }

    /** A tap on an empty cell fills it from the image picker (request 100). */
    @Override
    public void onSlotTapped(PhotoSlot slot, TouchController.StickerCallback point) {
        // slot.index is 1-based; LoadFrameTask later reads selectedIndex - 1 to get this cell's
        // anchor and outline.
        selectedIndex = slot.index;
        pointState = point;
        // Request code 100 routes the picked file to LoadFrameTask in onActivityResult.
        GlobalApps.pickImage(100, this);
    }

    /** A tap on a photo opens its menu: edit, flip, replace, close. */
    @Override
    public void onPhotoClicked(PhotoSlot slot, BitmapSticker photo, TouchController.StickerCallback point) {
        // All three fields are read later by the replacement tasks: selectedIndex finds the
        // anchor, pointState is tested against the cell outline, and selectedItem provides the
        // clip path and placement.
        selectedIndex = slot.index;
        selectedItem = photo;
        pointState = point;
        // A new menu dialog is built on every tap. Edit starts request 101, replace starts request
        // 105, and flip runs the flip tasks directly.
        Dialog menu = new Dialog(this);
        menu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        menu.setContentView(R.layout.photo_menu);
        menu.findViewById(R.id.photo_menu_edit).setOnClickListener(new EditClickListener(menu, photo));
        menu.findViewById(R.id.photo_menu_flip).setOnClickListener(new FlipClickListener(menu, photo));
        menu.findViewById(R.id.photo_menu_replace).setOnClickListener(new GalleryPickClickListener(menu));
        menu.findViewById(R.id.photo_menu_close).setOnClickListener(new DismissClickListener(menu));
        menu.show();
    }

    @Override
    public void onBackPressed() {
        hidePanels();
    }

    public void onClickBack(View v) {
        hidePanels();
    }

    /**
     * Closes only the first visible panel in this fixed order, so repeated back presses close
     * panels one at a time. Only when none is shown does the default back action run. Draw mode is
     * switched off in every case.
     */
    public final void hidePanels() {
        collageView.drawMode = false;
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawView.isShown()) {
            drawView.setVisibility(View.GONE);
        } else if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
        } else if (stickerView.isShown()) {
            stickerView.setVisibility(View.GONE);
        } else if (stickerTextPanel.isShown()) {
            stickerTextPanel.setVisibility(View.GONE);
        } else if (styleView.isShown()) {
            styleView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The preference key follows pickingTextColor, so callers must set that flag before calling.
     * The dialog opens on the color last saved under that key.
     */
    public void showColorDialog() {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		int color = preferences.getInt(pickingTextColor ? "color_2" : "color_1", 0xFFF31919);
		ColorPickerDialog dialog = new ColorPickerDialog(this, color,
            true, new ColorPickerDialog.ColorPickedListener() {

            @Override
            public void onCancel(ColorPickerDialog dialog) {
            }

            @Override
            public void onColorPicked(ColorPickerDialog dialog, int color) {
                // A text color is only stored here; it is read under "color_2" when text is added.
                // A brush color is also applied to the collage view's paint at once.
                if (pickingTextColor) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("color_2", color);
                    // commit writes synchronously, so a read of the same key right after the
                    // dialog closes sees the new value.
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("color_1", color);
                    editor.commit();
                    collageView.pathColor = color;
                    collageView.pathPaint.setColor(color);
                    collageView.invalidate();
                }
            }
        });
        dialog.dialog.show();
    }

    /**
     * Static helper; the view's window token tells the input method which window to hide the
     * keyboard for.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onFontSelected(Object fontPath) {
        // textInput exists only after the text dialog has been opened from imgtextclick, so this
        // callback is meant to arrive while that dialog is open.
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath.toString());
        textInput.setTypeface(typeface);
    }

    @Override
    public void onFrameSelected(int frameRes) {
        // Everything below runs only when the frame actually changes or has no cells yet. Picking
        // the same frame again keeps the cells and photos as they are.
        if (frameIndex != frameRes || collageView.slots.isEmpty()) {
            frameIndex = frameRes;
            // RGB_565 has no alpha channel and uses 2 bytes per pixel; inScaled lets the frame
            // follow screen density, unlike decodeFrameBitmap(..., false).
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = true;
            Bitmap frame = BitmapFactory.decodeResource(getResources(), frameRes, options);
            collageView.frameId = frameIndex;
            // One cell per anchor. Each anchor is mapped to view coordinates by mapPoint relative
            // to screenSize and gets the placeholder image.
            float[][] anchors = frameLayouts.getAnchors(frameIndex);
            ArrayList<PhotoSlot> slots = new ArrayList<PhotoSlot>();
            int i = 0;
            while (i < anchors.length) {
                PointF point = collageView.mapPoint(collageView.screenSize, anchors[i][0], anchors[i][1]);
                PhotoSlot slot = new PhotoSlot(collageView.addPhotoBitmap, point.x, point.y);
                i++;
                // The index is set after i++, so cells are numbered from 1. Example: three anchors
                // give slots with index 1, 2 and 3.
                slot.index = i;
                slots.add(slot);
            }
            collageView.slots.clear();
            collageView.slots.addAll(slots);
            collageView.frameChanged = true;
            // The previous frame bitmap is recycled before the new one replaces it, and System.gc
            // asks the runtime to reclaim memory.
            Bitmap oldFrame = collageView.frameBitmap;
            if (oldFrame != null && !oldFrame.isRecycled()) {
                collageView.frameBitmap.recycle();
                collageView.frameBitmap = null;
                System.gc();
            }
            collageView.frameBitmap = frame;
            collageView.invalidate();
            // The background keeps the chosen one; it is decoded from backgroundRes only when
            // there is none. When a blurred version exists, it is what gets shown.
            if (GlobalApps.backgroundBitmap == null) {
                GlobalApps.backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
            }
            BitmapDrawable drawable;
            if (GlobalApps.currentBitmap != null) {
                drawable = new BitmapDrawable(getResources(), GlobalApps.currentBitmap);
            } else {
                blurRadius = 0;
                drawable = new BitmapDrawable(getResources(), GlobalApps.backgroundBitmap);
            }
            collageView.setImages(addShadow(maskBackground(drawable)));
            // Only the bar is moved back to 0. blurRadius keeps its value unless currentBitmap was
            // null, and a blurred currentBitmap stays on screen.
            blurSeek.setProgress(0);
            float[][] cellAnchors = frameLayouts.getAnchors(frameIndex);
            float[][][] outlines = CollageApp3.getOutlines(frameIndex);
            // A copy is taken before the removal loop below, so the photos can still be placed
            // into the new cells after they leave the live list.
            ArrayList<Object> photos = new ArrayList<Object>(collageView.getItems());
            // drop the photos placed into the old frame's cells
            for (int j = 0; j < collageView.items.size(); j++) {
                if (collageView.items.get(j) instanceof BitmapSticker
                        && !((BitmapSticker) collageView.items.get(j)).isSticker) {
                    collageView.items.remove(j);
                    j--;
                }
            }
            // Photos are placed into the new cells in their old list order, one per cell, while
            // outlines remain. Example: four photos and a two-cell frame put the first two into
            // cells 0 and 1; the other two were already removed and are not added back.
            int slotIndex = 0;
            for (Object photo : photos) {
                if (photo instanceof BitmapSticker) {
                    BitmapSticker sticker = (BitmapSticker) photo;
                    if (!sticker.isSticker && slotIndex < outlines.length) {
                        float anchorX = cellAnchors[slotIndex][0];
                        float anchorY = cellAnchors[slotIndex][1];
                        // The zero-size rectangle at the anchor is mapped to view space;
                        // mapToCanvas also refreshes scaleX and scaleY before the outline loop
                        // uses them.
                        RectF cellBounds = mapToCanvas(screenSize, new RectF(anchorX - 0.0F, anchorY - 0.0F, anchorX + 0.0F, anchorY + 0.0F));
                        Path path = new Path();
                        float[][] outline = outlines[slotIndex];
                        // the first outline point starts the path, the others are joined by lines
                        boolean moveNext = true;
                        for (int k = 0; k < outline.length; k++) {
                            RectF bounds = collageView.imageRect;
                            if (moveNext) {
                                moveNext = false;
                                // Outline points are in collage-image pixels. They are scaled and
                                // shifted by the image rectangle's top-left corner. Example: point
                                // (100, 50) with scales 0.5 and an image at left 20, top 40
                                // becomes (70, 65).
                                path.moveTo(outline[k][0] * scaleX + bounds.left, outline[k][1] * scaleY + bounds.top);
                            } else {
                                path.lineTo(outline[k][0] * scaleX + bounds.left, outline[k][1] * scaleY + bounds.top);
                            }
                        }
                        // The moved photo is added back unselected and layoutItem is called right
                        // after the add, with this cell's bounds and path, before the slot is
                        // marked filled.
                        sticker.selected = false;
                        collageView.items.add(sticker);
                        collageView.layoutItem(getBaseContext(), cellBounds, path);
                        collageView.slots.get(slotIndex).filled = true;
                        collageView.invalidate();
                        slotIndex++;
                    }
                }
            }
            collageView.invalidate();
        }
    }

    @Override
    public void onBackgroundColorPicked(int colorValue) {
        // One specific color value acts as a button that opens the full picker instead of being
        // used as a color. The chosen color then becomes the text background.
        if (Color.parseColor("#f2f1f0") == colorValue) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(CollageEditorActivity4.this, Color.RED, true, new ColorPickerDialog.ColorPickedListener() {
                @Override
                public void onCancel(
                        ColorPickerDialog dialog) {
                }

                @Override
                public void onColorPicked(
                        ColorPickerDialog dialog,
                        int color) {
                    bgColor = color;
                    textInput.setBackgroundColor(color);
                }

            });
            colorPickerDialog.dialog.show();
        } else {
            // In this callback a second specific color value stands for no background and is
            // turned into 0, which is fully transparent.
            if (Color.parseColor("#123123") == colorValue) {
                colorValue = 0;
            }
            bgColor = colorValue;
            textInput.setBackgroundColor(colorValue);
        }
        // Resets the text background opacity bar to its full value after each choice; opacitySeek
        // belongs to the text dialog, so that dialog must have been opened first.
        opacitySeek.setProgress(255);
    }

    @Override
    public void onStickerSelected(int stickerRes) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerRes);
        // isSticker marks this item as a free sticker, so onFrameSelected leaves it in place when
        // the cells change.
        BitmapSticker sticker = new BitmapSticker(bitmap, getResources());
        collageView.items.add(sticker);
        sticker.showBorder = false;
        sticker.isSticker = true;
        int width = collageView.getImage().getWidth();
		int height = collageView.getImage().getHeight();
        collageView.placeSticker(CollageEditorActivity4.this, true);
        // stickerDialog is created when the sticker panel is opened, so this callback expects that
        // panel to have been opened at least once; request 500 checks for null instead.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
        collageView.invalidate();
    }

    @Override
    public void onTextColorPicked(int colorValue) {
        // Here the value that means no background in onBackgroundColorPicked opens the full picker
        // instead; any other value becomes the text color directly.
        if (Color.parseColor("#123123") == colorValue) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(CollageEditorActivity4.this, Color.RED, true, new ColorPickerDialog.ColorPickedListener() {
                @Override
                public void onCancel(
                        ColorPickerDialog dialog) {
                }

                @Override
                public void onColorPicked(
                        ColorPickerDialog dialog,
                        int color) {
                    textInput.setTextColor(color);
                }

            });
            colorPickerDialog.dialog.show();
        } else {
            textInput.setTextColor(colorValue);
        }
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        // Every request code is handled only for RESULT_OK; any other result sets this activity's
        // own result to RESULT_CANCELED and changes nothing on the collage.
        if (resultCode == Activity.RESULT_OK) {
            switch(code) {
            // A picked image for an empty cell. A null path or any exception is dropped silently,
            // so the cell keeps its placeholder.
            case 100   :

                if (data != null) {
                    try {
                        String path = GlobalApps.getPath(getApplicationContext(), data);
                        if (path != null) {
                            new LoadFrameTask().execute(new String[]{path});
                        }
                    } catch (Exception e) {
                    }
                }

                break;
            // Result of the photo editor started by EditClickListener. The "savepath" extra
            // replaces selectedItem in its cell. A null data or extras throws inside the try and
            // is only printed.
            case 101  :
                try{
                    String outputfile = data.getExtras().getString("savepath");
                    if (outputfile != null) {
                        LoadImageTask loadImageTask = new LoadImageTask(outputfile);
                        loadImageTask.execute( new String[] { outputfile });
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            // Replacement image picked from the photo menu; it goes through the same addPathItem
            // flow as an edited photo, using the current selectedItem.
            case 105  :
                try {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String picName = GlobalApps.getPath(getApplicationContext(), data);
                        if (picName != null) {
                            LoadPictureTask loadPictureTask = new LoadPictureTask(picName);
                            loadPictureTask.execute( new String[] { picName });
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 200    :
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        extras.getBoolean("bitmapchanged");
                    }
                }
                break;
            // The image to cut is decoded to at most the screen size and kept in a static field so
            // the cut dialog and its rotate button can both read and replace it.
            case 300   :
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        String image = GlobalApps.getPath(getApplicationContext(), data);
                        if (image != null) {
                            GlobalApps.cutBitmap = ScaledBitmapLoader.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, image);
                            showCutDialog();
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            // Adds the bitmap left in BitmapHolder by the photo picker as a free sticker, the same
            // way onStickerSelected adds a built-in one.
            case 500:

                    try {
                        BitmapSticker sticker = new BitmapSticker(BitmapHolder.bitmap, getResources());
                        collageView.items.add(sticker);
                        sticker.showBorder = false;
                        sticker.isSticker = true;
                        int width = collageView.getImage().getWidth();
                        int height = collageView.getImage().getHeight();
                        collageView.placeSticker(CollageEditorActivity4.this, true);
                        if (stickerDialog != null && stickerDialog.isShowing()) {
                            stickerDialog.dismiss();
                        }
                        collageView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                break;
            }
        }else{
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Loads a picked photo into the empty cell selectedIndex. Decoding and clip-path building run
     * on the background thread; the list change, layout and slot update are posted to the UI
     * thread. onPostExecute closes the progress dialog and redraws.
     */
    public class LoadFrameTask	extends	AsyncTask<String , String , Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            String path = params[0];
            float[][] cellAnchors = frameLayouts.getAnchors(frameIndex);
            float[][][] outlines = CollageApp3.getOutlines(frameIndex);
            Path clipPath = new Path();
            // selectedIndex is 1-based, so anchors, outlines and slots are all read at
            // selectedIndex - 1.
            float anchorX = cellAnchors[selectedIndex - 1][0];
            float anchorY = cellAnchors[selectedIndex - 1][1];
            RectF cellBounds = new RectF(anchorX - 0.0F, anchorY - 0.0F, anchorX + 0.0F, anchorY + 0.0F);
            Bitmap itemBitmap = ScaledBitmapLoader.decodeScaledBitmap(CollageEditorActivity4.this, screenSize.x, screenSize.y, true, null, path);
            // mapToCanvas runs before the outline loop because it sets the scaleX and scaleY that
            // the loop multiplies by.
            RectF clipRect = mapToCanvas(screenSize, cellBounds);
            float[][] outline = outlines[selectedIndex - 1];
            // the first outline point starts the path, the others are joined by lines
            boolean moveNext = true;
            for (int i = 0; i < outline.length; i++) {
                RectF bounds = collageView.imageRect;
                if (moveNext) {
                    moveNext = false;
                    clipPath.moveTo(outline[i][0] * scaleX + bounds.left, outline[i][1] * scaleY + bounds.top);
                } else {
                    clipPath.lineTo(outline[i][0] * scaleX + bounds.left, outline[i][1] * scaleY + bounds.top);
                }
            }
            BitmapSticker item = new BitmapSticker(itemBitmap, getResources());
            item.isSticker = false;
            item.imagePath = path;
            item.selected = false;
            // The posted block runs on the UI thread, so the item list and slots are changed on
            // that thread and not on the background thread that built them.
            runOnUiThread(() -> {
                collageView.items.add(item);
                collageView.layoutItem(getBaseContext(), clipRect, clipPath);
                collageView.slots.get(selectedIndex - 1).filled = true;
                // lastPhotoIndex gets the value before the increment.
                collageView.lastPhotoIndex = nextId++;
            });
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // progressDialog is a shared field. The dialog dismissed here is the one most recently
            // created by any task or by the save button.
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, AlertDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Replaces the photo chosen from the photo menu with a newly picked file; the path comes from
     * the constructor and the execute arguments are not read.
     */
    public class LoadPictureTask	extends	AsyncTask<String , String , Bitmap> {

        public	final	String path;

        public LoadPictureTask(String	path) {
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs addPathItem on the background thread, which posts its list changes to the UI
            // thread itself.
            addPathItem( CollageEditorActivity4.this, path, selectedItem.clipPath, selectedItem);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, AlertDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Same replacement flow for the file returned by the photo editor (request 101); only the
     * progress text differs.
     */
    public class LoadImageTask	extends	AsyncTask<String , String , Bitmap> {

        public	final	String path;

        public LoadImageTask(String path){
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            addPathItem( CollageEditorActivity4.this, path, selectedItem.clipPath, selectedItem);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, AlertDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Puts the flipped copy written by FlipSaveTask back into the selected photo's cell.
     */
    public class FlipLoadTask	extends	AsyncTask<String , String , Bitmap> {

        public	final	String path;

        public FlipLoadTask(String path){
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            addPathItem( CollageEditorActivity4.this, path, selectedItem.clipPath, selectedItem);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // No dialog is created in onPreExecute, so this dismisses the one FlipSaveTask opened;
            // the two tasks must run in that order.
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity4.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Writes the flipped bitmap as a PNG under the temp folder of GlobalApps.storageDir, then
     * starts FlipLoadTask with that file. onDestroy deletes the temp folder.
     */
    public class FlipSaveTask	extends	AsyncTask<String , Void , Bitmap> {

        public	final	Bitmap bitmap;

        public FlipSaveTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The folder is created on first use. The name starts with "temp_" and the current
            // time in milliseconds, so flips made at different milliseconds get different files.
            String dirPath = PathUtils.appendPath(GlobalApps.storageDir, new StringBuilder(), "/temp");
            File dir = new File(dirPath);
            String name = new StringBuilder("temp_").append(Calendar.getInstance().getTimeInMillis())
                    .toString();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = StringUtils.append(new StringBuilder(String.valueOf(name)), ".", ".png");
            File file = new File(dir, fileName);
            try {
                savedPath = file.getAbsolutePath();
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality argument of 100 for this
                // format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                savedPath = null;
                e.printStackTrace();
            }
            // The decoded source is no longer needed once the flipped copy is on disk, so it is
            // recycled here.
            if (tempBitmap != null) {
                tempBitmap.recycle();
                tempBitmap = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                // A null savedPath means the write failed, and then no load task is started.
                if (savedPath != null) {
                    // savedPath is the field written in doInBackground; a failed write clears it.
                    new FlipLoadTask(savedPath).execute(new String[]{savedPath});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, AlertDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Closes the photo menu and opens the picker with request 105, whose result replaces the
     * selected photo.
     */
    public class GalleryPickClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public GalleryPickClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            GlobalApps.pickImage(105, CollageEditorActivity4.this);
        }
    }

    public class FlipClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final BitmapSticker item;

        public FlipClickListener(Dialog dialog, BitmapSticker item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            Point point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
            // Decodes the photo's original file again at display size, so the flip starts from the
            // file rather than from the bitmap on screen.
            tempBitmap = ScaledBitmapLoader.decodeScaledBitmap(CollageEditorActivity4.this, point.x, point.y, true, null,
                    item.imagePath.toString());
            try {
                if (tempBitmap != null) {
                    Bitmap source = tempBitmap;
                    Matrix matrix = new Matrix();
                    // A horizontal scale of -1 mirrors the image left to right. Example: in a
                    // 400-pixel-wide image, column 0 ends up at column 399.
                    matrix.preScale(-1.0F, 1.0F);
                    Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                    // FlipSaveTask takes its bitmap from the constructor; the execute argument is
                    // not read.
                    new FlipSaveTask(flipped).execute(new String[]{savedPath});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the selected photo's file path to the editor activity under "inputpath"; its result
     * arrives as request 101.
     */
    public class EditClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final BitmapSticker item;

        public EditClickListener(Dialog dialog, BitmapSticker item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity4.this, K0123457.class);
            intent.putExtra("inputpath", item.imagePath);
            startActivityForResult(intent, 101);
        }
    }

    public class DismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Each toolbar button toggles its own panel and hides the others. Drawing tools switch draw
     * mode on and other tools switch it off, so collage touches either draw paths or move items.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {
        if (v.getId() == R.id.imgdrawclick) {
            if (!drawView.isShown()) {
                collageView.drawMode = (true);
                textPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                stickerTextPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawView.setVisibility(View.VISIBLE);
                drawView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.end_top));
            } else {
                collageView.drawMode = (false);
                drawView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            collageView.drawMode = (false);
            // A second tap on the sticker button hides the panel; otherwise a fresh full-screen
            // sticker dialog is built as described below.
            if (stickerView.getVisibility() == View.VISIBLE) {
                stickerView.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                stickerTextPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                // A new sticker dialog and adapter are created on every open. onStickerSelected and
                // request 500 dismiss the latest one.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);

                stickerAdapter = new StickerImageAdapter(this, R.layout.k7531_23, StickerCatalog.stickers, this);
                stickerGrid.setAdapter(stickerAdapter);

                emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);

                snapButton = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                handButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                comicButton = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                flagButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                festivalButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                emojiButton.setOnClickListener(new ResetAdapterClickListener(CollageEditorActivity4.this));
                snapButton.setOnClickListener(new BlankClickListenerI5(CollageEditorActivity4.this));
                loveButton.setOnClickListener(new BlankClickListenerJ5(CollageEditorActivity4.this));
                emoticonButton.setOnClickListener(new EffectClickListenerA5(CollageEditorActivity4.this));
                foodButton.setOnClickListener(new EffectClickListenerB5(CollageEditorActivity4.this));
                flowerButton.setOnClickListener(new EffectClickListenerC5(CollageEditorActivity4.this));
                handButton.setOnClickListener(new EffectClickListenerD5(CollageEditorActivity4.this));
                comicButton.setOnClickListener(new BlankClickListenerE5(CollageEditorActivity4.this));
                vectorButton.setOnClickListener(new BlankClickListenerF5(CollageEditorActivity4.this));
                flagButton.setOnClickListener(new BlankClickListenerG5(CollageEditorActivity4.this));
                festivalButton.setOnClickListener(new BlankClickListenerH5(CollageEditorActivity4.this));
                stickerDialog.show();
            }
        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgclgclick) {
            collageView.drawMode = (false);
            // The frame (style) panel toggles in the same way and slides in with the same
            // animation as the draw panel.
            if ((styleView.getVisibility()) == View.VISIBLE) {
                styleView.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                stickerTextPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                styleView.setVisibility(View.VISIBLE);
                styleView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.end_top));
            }
        } else if (v.getId() == R.id.imgtextureclick) {
            collageView.drawMode = (false);
            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);
            } else {
                textureView.startAnimation(AnimationUtils .loadAnimation(getApplicationContext(),R.anim.end_top));
                textPanel.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                stickerTextPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                textureView.setVisibility(View.VISIBLE);
                drawView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ingtexuredone) {
            textureView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgtextclick) {
            collageView.drawMode = (false);
            if ((textPanel.getVisibility()) == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
            } else {
                stickerTextPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                // A new text dialog is created on every open and all text widget fields are
                // rebound to it, so font, color and background callbacks always act on the latest
                // dialog.
                dialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				dialog.setContentView(R.layout.k7531_27);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();

                RelativeLayout textGrid = (RelativeLayout) dialog.findViewById(R.id.reltextgrid);
                ViewGroup.LayoutParams textGridParams = textGrid.getLayoutParams();
                // The text area is given half of GlobalApps.screenHeight; its layout params are
                // changed in place.
                textGridParams.height = GlobalApps.screenHeight / 2;

                keyboardButton = (ImageView) dialog.findViewById(R.id.imgkeyboard);
                fontButton = (ImageView) dialog.findViewById(R.id.imgfont);
                colorButton = (ImageView) dialog.findViewById(R.id.imgcolor);

                textureButton = (ImageView) dialog.findViewById(R.id.imgtexture);
                alignButton = (ImageView) dialog.findViewById(R.id.imgalighment);

                textDoneButton = (ImageView) dialog.findViewById(R.id.imgtextdones);
                // textInput is the field later read by onFontSelected, onBackgroundColorPicked and
                // onTextColorPicked; it gets focus so typing can start at once.
                textInput = (HideKeyboardEditText) dialog.findViewById(R.id.customedittext);
                textInput.requestFocus();
                fontGrid = (GridView) dialog.findViewById(R.id.gridviewfont);
                colorGrid = (GridView) dialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = (GridView) dialog.findViewById(R.id.girdviewfreecolor);
                textColorPanel = (LinearLayout) dialog.findViewById(R.id.lintextcolor);
                opacitySeek = (SeekBar) dialog.findViewById(R.id.seektextopocity);

                textInput.setGravity(Gravity.CENTER);
                opacitySeek.setOnSeekBarChangeListener( new TextBackgroundAlphaListener2(CollageEditorActivity4.this));
                textDoneButton.setOnClickListener(new TextAddClickListener3(CollageEditorActivity4.this));
                textureButton.setOnClickListener(new TabThreeListener(CollageEditorActivity4.this));
                alignButton.setOnClickListener(new AlignToggleListener(CollageEditorActivity4.this));
                colorButton.setOnClickListener(new StickerPanelShowListenerPage6(CollageEditorActivity4.this));
                fontButton.setOnClickListener(new FontPanelShowListenerPage6(CollageEditorActivity4.this));
                keyboardButton.setOnClickListener(new ShowKeyboardClickListener(CollageEditorActivity4.this));
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the soft keyboard open as the text dialog appears.
                mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                dialog.setOnKeyListener(new PanelBackKeyListener(CollageEditorActivity4.this));
            }
        } else if (v.getId() == R.id.dummy8) {
            // undo: move the last drawn path to the redo stack
            collageView.drawMode = (true);
            // Undo moves the newest path from paths to undonePaths; with no paths the tap only
            // switches draw mode on.
            if (collageView.paths.size() > 0) {
                collageView.undonePaths.add(collageView.paths.remove(collageView.paths.size() - 1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy10) {
            // redo: move the last undone path back
            collageView.drawMode = (true);
            // Redo moves the newest undone path back onto paths, so undo and redo work as two
            // stacks over the same path objects.
            if (collageView.undonePaths.size() > 0) {
                collageView.paths.add(collageView.undonePaths.remove(collageView.undonePaths.size() - 1));
                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy12) {
            collageView.drawMode = (false);
            if (drawView.isShown()) {
                drawView.setVisibility(View.GONE);
            } else {
                return;
            }
        } else if (v.getId() == R.id.dummy4) {
            collageView.drawMode = (true);
            // Shows or hides the stroke width bar; INVISIBLE keeps its space in the draw panel.
            if (strokeSeek.isShown()) {
                strokeSeek.setVisibility(View.INVISIBLE);
            } else {
                strokeSeek.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            collageView.drawMode = (true);
            // Clearing the flag makes showColorDialog edit the brush color under "color_1".
            pickingTextColor = (false);
            showColorDialog();
        } else if (v.getId() == R.id.imageViewDone) {
			collageView.drawMode = (false);
			// Adds text typed in the inline textEdit field, not in the text dialog's textInput.
			String text = textEdit.getText().toString();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(CollageEditorActivity4.this, "Please Add Text", Toast.LENGTH_SHORT).show();
            }
            else {
                int x = screenSize.x / 2;
				int y = screenSize.y / 2;
                Resources res = getResources();

				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
				int color = preferences.getInt("color_2", 0xFFF31919);
				// Text size scales with screen density. Example: density 3 gives 105 pixels.
				int textSize = (int) (density * 35.0F);
				// The mask keeps all 32 bits, and %X prints a negative int as unsigned hex.
				// Example: 0x80112233 formats as "#80112233", while a color with alpha 0 such as
				// 0x00ABCD prints as "#00ABCD".
				String formattedColor = String.format("#%06X", color & 0xFFFFFFFF);
				textItem = new TextItem(text, null, textSize, color, formattedColor, res, getBaseContext());
				collageView.items.add(textItem);

				// The tap area sits just above the screen center. Example: a 1080×1920 screen and
				// text size 105 give left 330, top 910, right 640, bottom 960.
				RectF tapArea = new RectF((float) x - (textSize * 2), y - 50, x + 100, y);
				collageView.layoutItem(CollageEditorActivity4.this, tapArea, null);
				collageView.invalidate();
            }
            // Runs whether or not text was added: the text panel slides out and the sticker text
            // panel is shown.
            textPanel.setVisibility(View.INVISIBLE);
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_end));
            stickerTextPanel.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.colorText) {
            collageView.drawMode = (false);
            pickingTextColor = (true);
            showColorDialog();
        } else if (v.getId() == R.id.imgtextdoning) {
            stickerTextPanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgphototext) {
            textureView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);
            styleView.setVisibility(View.GONE);
			// Opens the photo picker with request 500, whose result becomes a free sticker.
			Intent intent = new Intent(this, PhotoPickActivity.class);
			startActivityForResult(intent, 500);
        } else if (v.getId() == R.id.imgsaveclick) {

            try {
                // Saving requires at least as many LoadFrameTask loads as there are cells; see
                // nextId. Any exception in this branch is dropped with no message.
                if (nextId > collageView.slots.size()) {

                    // captureCollage runs once as a check and once more to produce the bitmap that
                    // is saved, so the view is drawn twice.
                    if (captureCollage() != null) {
                        progressDialog = new ProgressDialog(CollageEditorActivity4.this, AlertDialog.THEME_HOLO_DARK);
                        progressDialog.setTitle("Saving Photo");
                        progressDialog.setMessage("After saving Photo, Ads will be Loading");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        Bitmap bitmap = captureCollage();
                        new SavePhotoTask(CollageEditorActivity4.this, bitmap).execute();
                    } else {
                        Toast.makeText(CollageEditorActivity4.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CollageEditorActivity4.this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                }
            }catch(Exception e){
            }
        }
    }

    /**
     * Crops the captured collage to its non-transparent pixels and writes it on a background
     * thread. On success it starts a media scan, opens the share screen and shows the interstitial
     * if one has been loaded.
     */
    public class SavePhotoTask	extends	AsyncTask<Void , Void , Void> {
        public	boolean success;
        public	Bitmap bitmap;
        public Context context ;
        public int	width ;
        public int	height ;

        public SavePhotoTask( Context context,Bitmap bitmap) {
            this.context = context ;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.bitmap = bitmap;
        }
        @Override
        protected Void doInBackground(Void...arg0) {
            // A zero-sized capture skips the crop and the write, so success stays false and
            // "Saving Failed" is shown.
            if (width != 0 && height != 0) {

                // crop the collage to the bounds of its non-transparent pixels
                int	imgLeft	  = bitmap.getWidth();
                int	imgTop	  = bitmap.getHeight();
                int	imgRight  = 0;
                int	imgBottom = 0;

                // Checks every pixel with getPixel and tracks the smallest and largest x and y of
                // non-transparent pixels, so the cost grows with width times height.
                for(int	x=0; x<bitmap.getWidth(); x++) {
                    for(int	y=0; y<bitmap.getHeight(); y++) {
                        if(bitmap.getPixel(x, y) != Color.TRANSPARENT)
                        {
                            if(imgTop > y) {
                                imgTop = y;
                            }
                            if(imgBottom < y){
                                imgBottom =	y ;
                            }
                            if(imgLeft > x) {
                                imgLeft = x ;
                            }
                            if(imgRight < x) {
                                imgRight = x ;
                            }
                        }
                    }
                }

                // Example: opaque pixels from x 10 to x 109 give left 10, right 109 and width 100.
                int	nwidth	= imgRight - imgLeft + 1;
                int	nheight	= imgBottom	- imgTop + 1;

                // If every pixel is transparent, left stays at the width and right at 0. Example:
                // width 1080 gives nwidth -1079, so the uncropped bitmap is kept.
                bitmap = nwidth > 0 && nheight > 0 ? Bitmap.createBitmap(bitmap, imgLeft, imgTop, nwidth, nheight) : bitmap;

                // GlobalApps.fileName is a static field so onPostExecute can rebuild the file name
                // for the media scan.
                GlobalApps.fileName = context.getString(R.string.savefolderpath) + "_" + Calendar.getInstance().getTimeInMillis();
                // The name is the savefolderpath string, an underscore and the current
                // milliseconds; saveBitmap reports whether the write succeeded.
                success = ImageUtils.saveBitmap(getApplicationContext(), bitmap, GlobalApps.fileName);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void	result)	{
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // success is written on the background thread in doInBackground and read here on the
            // UI thread after it finishes.
            if (success) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                try {
                    // PickMode.mode is set before the share activity starts, so it is in place
                    // when that activity reads it.
                    PickMode.mode = 2;
                    String extStorageDirectory = GlobalApps.storageDir.getAbsolutePath() + "/";
                    // Rebuilds the saved file's location as storageDir plus fileName plus ".png";
                    // this must match where ImageUtils.saveBitmap writes, or the media scan looks
                    // at a file that does not exist.
                    File file = new File(extStorageDirectory, GlobalApps.fileName + ".png");
                    new MediaScanner(getApplicationContext(), file);
                    Intent intent = new Intent(context, NativeAdShareActivity.class);
                    context.startActivity(intent);
                    if (interstitialAd != null) {
                        interstitialAd.d(CollageEditorActivity4.this);
                    }
                } catch (Exception e) {
                }
            }

            else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Replaces selectedItem with a photo decoded from path. It runs on a task's background thread:
     * decoding, mapping and the hit test happen there, and the list change is posted to the UI
     * thread. clipPath is the cell outline and becomes the new item's clip.
     */
    public static void addPathItem(CollageEditorActivity4 activity, final String	path,
								   Path clipPath, Object selectedItem) {

        final	float[][] cellAnchors = activity.frameLayouts.getAnchors(activity.frameIndex);

        final	int	selectedIndex	= activity.selectedIndex;
        // selectedIndex is 1-based, hence the -1. The anchor becomes a zero-size rectangle that
        // mapToCanvas moves into view space.
        final	float[]	localAnchor		= cellAnchors[(selectedIndex	- 1)];
        final	float	anchorX			= localAnchor[0];
        final	float	anchorY			= localAnchor[1];
        final	RectF	cellBounds		= new RectF(	anchorX	- 0.0F,
                anchorY	- 0.0F,
                anchorX	+ 0.0F,
                anchorY	+ 0.0F);

        // Decoded to at most the screen size, the same limit LoadFrameTask uses for a first photo.
        final	Bitmap itemBitmap = ScaledBitmapLoader.decodeScaledBitmap(activity, activity.screenSize.x, activity.screenSize.y, true, null, path);

        RectF clipRect = activity.mapToCanvas(activity.screenSize,	cellBounds);

        Region clipRegion = new	Region();
        RectF	localClipBounds	= new RectF();

        // The path's bounds become the clip for Region.setPath, so the region covers exactly the
        // inside of the outline.
        clipPath.computeBounds(localClipBounds,	true);
        // build the touchable region of the cell
        clipRegion.setPath(clipPath, new	Region((int)localClipBounds.left, (int)localClipBounds.top, (int)localClipBounds.right, (int)localClipBounds.bottom));

        // The loop body never reads i, so every pass makes the same test. Either no pass adds
        // anything, and the old photo stays, or the first pass does the replacement and breaks.
        for	(int i = 0; i	< cellAnchors.length;	i++) {
            TouchController.StickerCallback state = activity.pointState;
            // The replacement happens only when the stored touch point is inside the cell outline;
            // otherwise nothing changes.
            if (!clipRegion.contains((int)state.touchX, (int)state.touchY)) { // only when the touch is inside the cell
                continue;
            }
            BitmapSticker item = new BitmapSticker(itemBitmap, activity.getResources());
            // Placement comes from the photo being replaced. A saved state is reused as it is;
            // otherwise one is built from its center, scale, angle and the view's flags.
            BitmapSticker selected = (BitmapSticker) selectedItem;
            BitmapSticker.ItemState placement	= selected.state;
            // A placement is computed only when the selected item has no saved state;
            // otherwise the existing one is reused unchanged.
            if	(placement	== null) {
                placement	= new BitmapSticker.ItemState();
                if (selectedItem instanceof	TextItem) {
                    TextItem text	= (TextItem)selectedItem;
                    float x = text.centerX;
                    float y = text.centerY;
                    int	oFlags = activity.collageView.flags;
                    // Bit 2 of the view's flags sets mirror and its inverse sets flop; bit 1 sets
                    // horizontal. Example: flags 3 gives flop false, mirror true, horizontal true.
                    boolean	flop = (oFlags & 2) == 0;
                    // Size is the mean of the two scales, so scales 2 and 1 give 1.5.
                    float size = (text.scaleX	+	text.scaleY)	/ 2.0F;
                    boolean	mirror = (oFlags & 2) != 0;
                    boolean	horizontal = (oFlags & 1) != 0;
                    float angle = text.angle;

                    placement.set(x, y, flop, size, mirror, text.scaleX, text.scaleY, horizontal, angle);
                }
                else if	(selectedItem	instanceof BitmapSticker) {
                    float x	= selected.centerX;
                    float y	= selected.centerY;
                    int	oFlags = activity.collageView.flags;
                    boolean	flop = (oFlags & 2) == 0;
                    float size = (selected.scaleX + selected.scaleY)	/ 2.0F;
                    boolean	mirror = (oFlags & 2) != 0;
                    boolean	horizontal = (oFlags & 1) != 0;
                    float angle = selected.angle;
                    placement.set(x, y, flop, size, mirror, selected.scaleX, selected.scaleY, horizontal, angle);
                }
                else {
                    float x	= selected.centerX;
                    float y	= selected.centerY;
                    int	oFlags = activity.collageView.flags;
                    boolean	flop = (oFlags & 2) == 0;
                    float size = (selected.scaleX + selected.scaleY)	/ 2.0F;
                    boolean	mirror = (oFlags & 2) != 0;
                    boolean	horizontal = (oFlags & 1) != 0;
                    float angle = selected.angle;
                    placement.set(x, y, flop, size, mirror, selected.scaleX, selected.scaleY, horizontal, angle);
                }
            }
            // Copied into a new local so the lambda below captures an effectively final variable.
            BitmapSticker.ItemState carried = placement;
            activity.runOnUiThread(() -> {
                // The old item is removed and the new one added within one UI-thread block, so a
                // draw never shows both or neither.
                activity.collageView.getItems().remove(selectedItem);
                item.imagePath	= path;
                // The new item is marked as a cell photo, not a user sticker. onFrameSelected
                // relies on this when it moves photos into a new frame's cells.
                item.isSticker = false;
                item.selected = false;
                activity.collageView.items.add(item);

                activity.collageView.layoutItem(activity	.getBaseContext(), clipRect, clipPath);
                // applyState runs after layoutItem, so the carried center, scale and angle take
                // over from the fresh layout.
                item.applyState(carried);
            });
            // Stops after the first matching pass, so at most one replacement is added per call.
            break;
        }
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try block, so a failure in the banner call does not stop
        // the temp folder deletion or super.onDestroy.
        try {
            com.google.android.gms.ads.b_2 bannerView = adView;
            if (bannerView != null) {
                bannerView.a();
            }
        } catch (Exception e) {
        }
        try {
            // Deletes the flip files written by FlipSaveTask under storageDir/temp.
            FileDeleter.delete(GlobalApps.storageDir.getAbsolutePath() + "/temp");
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner call runs before super.onPause here, and after super.onResume in onResume.
        try {
            com.google.android.gms.ads.b_2 bannerView = adView;
            if (bannerView != null) {
                bannerView.c();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            com.google.android.gms.ads.b_2 bannerView = adView;
            if (bannerView != null) {
                bannerView.d();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers one file with the system media scanner: connect in the constructor, scan once
     * connected, disconnect when the scan is reported.
     */
    public final class MediaScanner implements	MediaScannerConnection.MediaScannerConnectionClient {
        public	MediaScannerConnection	connection;
        public	String	mediaPath;

        /**
         * The constructor starts the connection, so creating the object is enough to begin the
         * scan and the caller keeps no reference.
         */
        public MediaScanner(Context context, File file)	{
            mediaPath =	file.getAbsolutePath();
            connection = new MediaScannerConnection(context , this);
            connection.connect();
        }

        /**
         * A null MIME type lets the scanner work the type out from the file extension.
         */
        @Override
        public void	onMediaScannerConnected() {
            connection.scanFile(mediaPath, null);
        }

        @Override
        public void	onScanCompleted(String pathString, Uri	uri)	{
            connection.disconnect();
        }
    }

    // get current collage bitmap
    public final Bitmap captureCollage() {
        // Draws the view, frame, photos, stickers and paths at its current size into an ARGB_8888
        // bitmap; the view must already be laid out, since createBitmap rejects a width or height
        // of 0.
        Bitmap bitmap;
        int width = collageView.getWidth();
        int height = collageView.getHeight();
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collageView.draw(canvas);

        return bitmap;
    }

    /**
     * resId is a drawable resource id. RGB_565 drops alpha and uses 2 bytes per pixel. Without
     * scaled the bitmap keeps its file's pixel size instead of being scaled for screen density.
     */
    public final Bitmap decodeFrameBitmap(int resId, boolean scaled) {
        // Density scaling is chosen per call; onCreate passes false for both the placeholder and
        // the first frame.
        Resources res = getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Shows the cut image in a square the width of the screen. Save draws that square, with the
     * image as currently moved and scaled, into a bitmap that becomes the new background. Rotate
     * turns the source by 90 degrees.
     */
    @SuppressLint("NewApi")
    public void showCutDialog() {

        cutDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cutDialog.setContentView(R.layout.k7531_35);

        final RelativeLayout relMasterCut = (RelativeLayout) cutDialog.findViewById(R.id.relmastercut);
        final CutImageView cutView = (CutImageView) cutDialog.findViewById(R.id.mastercutview);
        // Width and height both take screenWidth, so the saved background is square.
        relMasterCut.getLayoutParams().width = GlobalApps.screenWidth;
        relMasterCut.getLayoutParams().height = GlobalApps.screenWidth;
        cutView.setImageBitmap(GlobalApps.cutBitmap);
        cutView.setOnTouchImageViewListener(new CutImageView.OnTouchImageViewListener() {

            @Override
            public void onMove() {
            }
        });
        Button btnSave = (Button) cutDialog.findViewById(R.id.cuttosave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(	View v) {
                Bitmap bmp = null ;
                Canvas canvas;
                // If the layout has not been measured yet, it is measured and laid out from the
                // top-left first, so the bitmap gets a nonzero size.
                if (relMasterCut.getMeasuredHeight() <= 0) {
                    relMasterCut.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bmp = Bitmap.createBitmap(relMasterCut.getMeasuredWidth(), relMasterCut.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bmp);
                    relMasterCut.layout(0, 0, relMasterCut.getMeasuredWidth(), relMasterCut.getMeasuredHeight());
                } else {
                    bmp = Bitmap.createBitmap(relMasterCut.getWidth(), relMasterCut.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bmp);
                    relMasterCut.layout(relMasterCut.getLeft(), relMasterCut.getTop(), relMasterCut.getRight(), relMasterCut.getBottom());
                }
                relMasterCut.draw(canvas);

                // The cut result becomes both the original and the shown background, and the blur
                // bar and radius reset because a new background starts unblurred.
                GlobalApps.backgroundBitmap = bmp;
                if (bmp != null) {
                    GlobalApps.currentBitmap = bmp;
                    blurRadius = 0;
                    blurSeek.setProgress(0);
                    collageView.setImages(addShadow(maskBackground(new BitmapDrawable(getResources(), ( GlobalApps.backgroundBitmap)))));
                    cutDialog.dismiss();
                }
            }
        });

        Button rotateButton = (Button) cutDialog.findViewById(R.id.cuttorottate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Each tap rotates clockwise by 90 degrees and swaps width and height.
                    // Example: 800×600 becomes 600×800, and the result replaces cutBitmap.
                    Matrix mat = new Matrix();
                    mat.postRotate(90.0F);
                    Bitmap bMapRotate = Bitmap.createBitmap(GlobalApps.cutBitmap, 0, 0, GlobalApps.cutBitmap.getWidth(), GlobalApps.cutBitmap.getHeight(), mat, true);
                    GlobalApps.cutBitmap = bMapRotate;
                    cutView.setImageBitmap(bMapRotate);
                } catch (Exception e) {
                }
            }
        });
        cutDialog.show();
    }

    /**
     * Turns a rectangle in collage-image pixels into view coordinates and stores the per-axis
     * scales in scaleX and scaleY as a side effect.
     */
    public RectF mapToCanvas(Point screenSize, RectF cellBounds) {
        RectF mappedBounds = new RectF();
        Bitmap bitmap = collageView.getImage();
        float screenWidth = screenSize.x;
        float screenHeight = screenSize.y;
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        RectF imageBounds = collageView.imageRect;
        float top = imageBounds.top;
        float left = imageBounds.left;
        // Each scale is the screen size minus twice the image offset, truncated, divided by the
        // image size. Example: a 1080×1920 screen, image rect left 0 and top 210, and a 1000×1500
        // image give cWidth 1.08 and cHeight 1.0.
        float cHeight = (int) (screenHeight - top * 2.0F) * 1.0F / bitmapHeight * 1.0F;
        float cWidth = (int) (screenWidth - 2.0F * left) * 1.0F / bitmapWidth * 1.0F;
        scaleX = cWidth;
        scaleY = cHeight;
        float l = cellBounds.left;
        float r = cellBounds.right;
        float t = cellBounds.top;
        float b = cellBounds.bottom;
        // Left and top are scaled and shifted by the image's left and top; right and bottom are
        // shifted by the image rectangle's right and bottom. Continuing the example, an anchor at
        // (500, 700) maps to left 540, top 910.
        mappedBounds.set(l * cWidth + left, t * cHeight + top, r * cWidth + imageBounds.right, b * cHeight + imageBounds.bottom);
        return mappedBounds;
    }

    /**
     * Returns a new bitmap the size of the input, with a soft black shadow of its opaque shape
     * drawn behind an unchanged copy of it.
     */
    public Bitmap addShadow (Bitmap bm){
        int shadowColor = Color.BLACK;
        Bitmap bmp = Bitmap.createBitmap (bm.getWidth (), bm.getHeight (), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (bmp);
        // CLEAR makes every pixel fully transparent, so only the shadow and the copied bitmap are
        // visible in the result.
        canvas.drawColor (Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint ();
        // A SOLID blur with a radius of 15 keeps the shape filled and feathers its outside edge;
        // extractAlpha reports in offset how far the blurred mask extends past the top-left.
        paint.setMaskFilter (new BlurMaskFilter (15.0F, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap  alpha = bm.extractAlpha (paint, offset);
        Paint shadowPaint = new Paint ();
        shadowPaint.setColor (shadowColor);
        // The alpha mask is drawn in black at that offset. Since the output is no larger than the
        // input, shadow that falls outside its edges is cut off.
        canvas.drawBitmap (alpha, offset[0], offset[1], shadowPaint);
        alpha.recycle ();

        // The original goes on top of the shadow, so the shadow shows only where the original is
        // transparent or partly transparent.
        canvas.drawBitmap (bm, 0.0F, 0.0F, null);
        return bmp;
    }

    // draws the background into the collage image size and clears it where the collage image is transparent
    public Bitmap maskBackground(BitmapDrawable background) {

        // The collage image serves as a mask; the output takes its exact size, so the background
        // is stretched to fit.
        Bitmap mask =  collageView.getImage();
        int width = mask.getWidth();
        Rect mRect = new Rect (0,0, width , mask.getHeight ());

        Bitmap output = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        // Setting the drawable's bounds to the mask size makes draw scale the background image to
        // fill it.
        background.setBounds (mRect);
        background.draw (canvas);

        // Both images are read as ARGB arrays in the same row order, so index m refers to the same
        // pixel in each.
        int[] maskPixels = new int[mRect.width () * mRect.height ()];
        int[] outputPixels = new int[mRect.width() * mRect.height()];
        mask.getPixels (maskPixels, 0, mRect.width(), 0, 0, mRect.width(),mRect.height ());
        output.getPixels (outputPixels, 0, mRect.width(), 0, 0, mRect.width(), mRect.height ());

        for (int m = 0; m < outputPixels.length; m++)
        {
            // Only an exact 0 pixel clears the background. Example: a mask pixel 0x00FFFFFF has
            // alpha 0 but is not equal to Color.TRANSPARENT, so the background is kept there.
            if (maskPixels[m] == Color.TRANSPARENT)
            {
                outputPixels[m] = 0;
            }
        }
        output.setPixels (outputPixels, 0, mRect.width(), 0, 0, mRect.width(), mRect.height ());
        return output;
    }
}
