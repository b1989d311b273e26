/*
 * Holds the collage's state and turns it into drawing and hit-testing. Touches go to the
 * TouchController. onTap hit-tests the items list (stickers before photos) and the empty cells,
 * then hands photos and empty cells to the two listeners. screenSize must be set before setImages,
 * which sizes imageRect from it. layoutItem and placeSticker position only the item added last.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.collage.CollageApp2;
import app.collage.PathPaintHolder;
import app.collage.PhotoSlot;

/**
 * The collage canvas. The frame bitmap (getImage) gives the collage's shape and its coordinate
 * space; setImages gives the background shown in that shape. On it: the photos, each clipped to
 * its cell, the add-photo icon of each empty cell, the drawn strokes, then the free stickers and
 * text. The image is fitted into screenSize and centred there, so a frame point p shows at
 * p * scale + imageRect's top left.
 */
public class CollageView extends View {

    /** A tap on an empty cell. */
    public interface OnTapListener {
        /**
         * point is the touch controller's callback, the same object for every tap.
         */
        void onSlotTapped(PhotoSlot slot, TouchController.StickerCallback point);
    }

    /** A tap on a photo in a cell. */
    public interface OnButtonClickListener {
        /**
         * slot comes from slotOf and may be null.
         */
        void onPhotoClicked(PhotoSlot slot, BitmapSticker photo, TouchController.StickerCallback point);
    }

    public Bitmap addPhotoBitmap;
    public boolean drawMode;
    /** Bit 1: items are mirrored; bit 2: items are placed vertically (carried by ItemState). */
    public int flags;
    public Bitmap frameBitmap;
    public boolean frameChanged;
    public int frameId;
    public CollageApp2 frameTable = new CollageApp2();
    /** Where the image shows, in view coordinates. */
    public RectF imageRect = new RectF();
    /** The photos, stickers (BitmapSticker) and text (TextItem), in the order they were added. */
    public ArrayList<Object> items = new ArrayList<>();
    public int lastPhotoIndex;
    public int pathColor;
    public Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int strokeWidth = 10;
    public ArrayList<PathPaintHolder> paths = new ArrayList<>();
    public ArrayList<PathPaintHolder> undonePaths = new ArrayList<>();
    public Point screenSize;
    public ArrayList<PhotoSlot> slots = new ArrayList<>();
    /**
     * Created in the constructor with this view and sent every touch event. Its callback goes to
     * both listeners, and its path is the stroke being drawn.
     */
    public final TouchController touchController;

    private Bitmap image;
    private OnTapListener onTapListener;
    private OnButtonClickListener onButtonClickListener;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A round join and cap keep thick strokes from showing corners; the width starts at
        // strokeWidth, which is 10.
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(strokeWidth);
        touchController = new TouchController(this);
    }

    public void setOnTapListener(OnTapListener listener) {
        onTapListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    /** The frame: the collage's shape and size. */
    public Bitmap getImage() {
        return frameBitmap;
    }

    /** The live item list, photos among them. */
    public ArrayList<Object> getItems() {
        return items;
    }

    /** Shows bitmap (of the frame's size) as the background, fitted and centred in screenSize. */
    public void setImages(Bitmap bitmap) {
        image = bitmap;
        // The room is 95% of the width and 65% of the height. A 1000x1000 bitmap on a 1080x1920
        // screen gets min(1.026, 1.248) = 1.026, so imageRect is 1026 px wide with 27 px on either
        // side.
        float scale = Math.min(screenSize.x * 0.95f / bitmap.getWidth(), screenSize.y * 0.65f / bitmap.getHeight());
        float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
        imageRect.set((screenSize.x - width) / 2, (screenSize.y - height) / 2,
                (screenSize.x + width) / 2, (screenSize.y + height) / 2);
        invalidate();
    }

    /** A frame point in view coordinates, for a display of the given size. */
    public PointF mapPoint(Point size, float x, float y) {
        // The scale comes from the margins. With size equal to the screenSize used in setImages,
        // (1080 - 2 * 27) / 1000 gives 1.026. getImage must not be null here.
        float scaleX = (size.x - imageRect.left * 2) / getImage().getWidth();
        float scaleY = (size.y - imageRect.top * 2) / getImage().getHeight();
        return new PointF(x * scaleX + imageRect.left, y * scaleY + imageRect.top);
    }

    /**
     * Places the item added last. With a cell outline (clip) it is a photo: centred on rect's top
     * left (the cell's point), scaled to cover the whole cell and clipped to it. Without, it is
     * centred in rect at its own size.
     */
    public void layoutItem(Context context, RectF rect, Path clip) {
        // The item must already be appended to items and must be a BitmapSticker, or the cast
        // fails.
        BitmapSticker item = (BitmapSticker) items.get(items.size() - 1);
        item.clipPath = clip;
        item.angle = 0;
        if (clip == null) {
            item.centerX = rect.centerX();
            item.centerY = rect.centerY();
            item.scaleX = item.scaleY = 1;
            return;
        }
        RectF cell = new RectF();
        clip.computeBounds(cell, true);
        // The photo is centred on the cell's point, not on the cell's centre, so its size is
        // worked out from that point.
        item.centerX = rect.left;
        item.centerY = rect.top;
        // The farther edge on each axis sets the half size. A cell spanning 0..300 with the point
        // at 100 gives halfWidth 200, so a 200 px wide bitmap needs scale 400 / 200 = 2.
        float halfWidth = Math.max(rect.left - cell.left, cell.right - rect.left);
        float halfHeight = Math.max(rect.top - cell.top, cell.bottom - rect.top);
        // The larger of the two scales covers the cell on both axes; the clip hides whatever
        // overflows.
        float scale = Math.max(2 * halfWidth / item.bitmap.getWidth(), 2 * halfHeight / item.bitmap.getHeight());
        item.scaleX = item.scaleY = scale;
    }

    /**
     * Centres the sticker added last on the image; with fit it is scaled to a third of the image's
     * width, else it keeps its own size. A tap on it shows its handles.
     */
    public void placeSticker(Context context, boolean fit) {
        BitmapSticker item = (BitmapSticker) items.get(items.size() - 1);
        item.centerX = imageRect.centerX();
        item.centerY = imageRect.centerY();
        // With fit, the longer side becomes a third of imageRect's width: a 300x150 sticker on a
        // 900 px wide image gets scale 1.
        item.scaleX = item.scaleY = !fit ? 1
                : imageRect.width() / 3 / Math.max(item.bitmap.getWidth(), item.bitmap.getHeight());
        item.angle = 0;
    }

    /** The free item showing its handles, if any. */
    public BitmapSticker borderedItem() {
        for (Object item : items) {
            if (item instanceof BitmapSticker && ((BitmapSticker) item).showBorder) {
                return (BitmapSticker) item;
            }
        }
        return null;
    }

    /** The topmost item at the point: free items first, as they are drawn over the photos. */
    public BitmapSticker itemAt(float x, float y) {
        // Pass 0 checks stickers and pass 1 checks photos. Within each pass the list runs from the
        // end, so the item added last, which is drawn on top, wins.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = items.size() - 1; i >= 0; i--) {
                BitmapSticker item = (BitmapSticker) items.get(i);
                if (item.isSticker == (pass == 0) && item.contains(x, y)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * A tap: on a shown delete handle it removes that item; on a free item it shows its handles;
     * on a photo it reaches the OnButtonClickListener, on an empty cell's icon the OnTapListener.
     */
    public void onTap(float x, float y) {
        BitmapSticker bordered = borderedItem();
        // Handle 0 is the delete handle. It is checked before hit-testing, so a tap on it never
        // reaches an item below.
        if (bordered != null && bordered.onHandle(0, x, y)) {
            items.remove(bordered);
            invalidate();
            return;
        }
        BitmapSticker item = itemAt(x, y);
        // Only a sticker gets handles; a tap on a photo or on empty space clears them from every
        // item.
        showBorderOn(item != null && item.isSticker ? item : null);
        if (item != null && !item.isSticker) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onPhotoClicked(slotOf(item), item, touchController.callback);
            }
        } else if (item == null) {
            // Reached only when no item was hit, and only the first empty cell containing the
            // point is reported.
            for (PhotoSlot slot : slots) {
                if (!slot.filled && slot.contains(x, y)) {
                    if (onTapListener != null) {
                        onTapListener.onSlotTapped(slot, touchController.callback);
                    }
                    break;
                }
            }
        }
        // Redraws in every case, because the handles may have changed.
        invalidate();
    }

    /** The cell whose point lies inside the photo's outline. */
    public PhotoSlot slotOf(BitmapSticker photo) {
        RectF bounds = new RectF();
        photo.clipPath.computeBounds(bounds, true);
        Region region = new Region();
        // The outline becomes a region clipped to its own bounds, which allows integer point
        // tests.
        region.setPath(photo.clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        for (PhotoSlot slot : slots) {
            // Each cell is tested by the centre of its bounds. The first match in slots order is
            // returned, or null if none matches.
            if (region.contains((int) slot.bounds.centerX(), (int) slot.bounds.centerY())) {
                return slot;
            }
        }
        return null;
    }

    /**
     * Passing null clears the handles on every item.
     */
    private void showBorderOn(BitmapSticker chosen) {
        for (Object item : items) {
            ((BitmapSticker) item).showBorder = item == chosen;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchController.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            // A new filtering Paint smooths the scaled background on each draw.
            canvas.drawBitmap(image, null, imageRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        for (Object item : items) {
            if (!((BitmapSticker) item).isSticker) {
                ((BitmapSticker) item).draw(canvas);
            }
        }
        for (PhotoSlot slot : slots) {
            if (!slot.filled) {
                slot.draw(canvas);
            }
        }
        for (PathPaintHolder stroke : paths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        // The stroke still being drawn uses pathPaint, while finished strokes each carry their own
        // paint.
        if (touchController.path != null) {
            canvas.drawPath(touchController.path, pathPaint);
        }
        for (Object item : items) {
            if (((BitmapSticker) item).isSticker) {
                ((BitmapSticker) item).draw(canvas);
            }
        }
    }
}
