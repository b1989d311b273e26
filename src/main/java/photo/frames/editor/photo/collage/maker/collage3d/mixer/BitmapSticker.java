package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A bitmap on the collage canvas, placed by its centre, scales and angle: a photo clipped to its
 * cell (clipPath), or a free sticker (isSticker) with a border and handles while showBorder is on.
 */
public class BitmapSticker {

    /** A placement kept to be put on another sticker (applyState). */
    public static class ItemState {
        public float centerX, centerY, scale, scaleX, scaleY, angle;
        public boolean flipped, vertical, found;

        public void set(float x, float y, boolean flipped, float scale, boolean vertical, float scaleX,
                        float scaleY, boolean found, float angle) {
            centerX = x;
            centerY = y;
            this.flipped = flipped;
            this.scale = scale;
            this.vertical = vertical;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.found = found;
            this.angle = angle;
        }
    }

    public Bitmap bitmap;
    public float centerX, centerY;
    public float scaleX = 1, scaleY = 1;
    /** Degrees, clockwise. */
    public float angle;
    /** The file a photo was read from; the effect screen and flipping read it again. */
    public String imagePath;
    public boolean isSticker;
    public boolean selected;
    public boolean showBorder;
    /** The cell outline a photo is drawn inside, in view coordinates; null for a free sticker. */
    public Path clipPath;
    public ItemState state;
    /** Radius of the delete and rotate handles, in pixels. */
    public final float handleRadius;

    public BitmapSticker(Bitmap bitmap, Resources resources) {
        this.bitmap = bitmap;
        handleRadius = 12 * resources.getDisplayMetrics().density;
    }

    /**
     * Puts the sticker at the state's place and angle. A photo in a cell is scaled anew to cover
     * its cell from there, as the state's scales were worked out for another bitmap's size.
     */
    public void applyState(ItemState state) {
        centerX = state.centerX;
        centerY = state.centerY;
        scaleX = state.scaleX;
        scaleY = state.scaleY;
        angle = state.angle;
        if (clipPath != null) {
            RectF cell = new RectF();
            clipPath.computeBounds(cell, true);
            float[] points = {cell.left, cell.top, cell.right, cell.top, cell.right, cell.bottom, cell.left, cell.bottom};
            Matrix unturn = new Matrix();
            unturn.setRotate(-angle, centerX, centerY);
            unturn.mapPoints(points);
            scaleX = 0;
            for (int i = 0; i < 8; i += 2) {
                scaleX = Math.max(scaleX, Math.max(2 * Math.abs(points[i] - centerX) / bitmap.getWidth(),
                        2 * Math.abs(points[i + 1] - centerY) / bitmap.getHeight()));
            }
            scaleY = scaleX;
        }
    }

    /** Bitmap to view coordinates. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        canvas.drawBitmap(bitmap, getMatrix(), new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        if (showBorder) {
            float[] corners = corners();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(handleRadius / 6);
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // Top left removes the sticker, bottom right turns and scales it.
            paint.setColor(Color.RED);
            canvas.drawCircle(corners[0], corners[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(corners[4], corners[5], handleRadius, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(handleRadius / 4);
            float d = handleRadius / 2;
            canvas.drawLine(corners[0] - d, corners[1] - d, corners[0] + d, corners[1] + d, paint);
            canvas.drawLine(corners[0] - d, corners[1] + d, corners[0] + d, corners[1] - d, paint);
        }
    }

    /** The four corners in view coordinates: top left, top right, bottom right, bottom left. */
    public float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        getMatrix().mapPoints(points);
        return points;
    }

    /** Whether the view point falls on the bitmap (and inside the cell, for a photo). */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        getMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        if (point[0] < 0 || point[1] < 0 || point[0] > bitmap.getWidth() || point[1] > bitmap.getHeight()) {
            return false;
        }
        if (clipPath == null) {
            return true;
        }
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top,
                (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }

    /** Whether the view point is on handle 0 (delete) or 2 (rotate), counted as corners. */
    public boolean onHandle(int corner, float x, float y) {
        float[] corners = corners();
        return PointF.length(corners[corner * 2] - x, corners[corner * 2 + 1] - y) <= handleRadius * 1.5f;
    }
}
