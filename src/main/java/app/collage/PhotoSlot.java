/*
 * One collage cell built around a point (x, y). The constructor derives a hit rectangle twice the
 * bitmap's size, centred on that point, and a draw position that centres the bitmap on the same
 * point. draw paints the bitmap at that position, and contains tests touches against the larger
 * rectangle, so a touch just beside the icon still counts.
 */
package app.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A cell of a collage frame: the add-photo icon drawn around the cell's point, its number and
 * whether a photo fills it.
 */
public class PhotoSlot {

    public Bitmap bitmap;
    public RectF bounds = new RectF();
    public Matrix matrix = new Matrix();
    public Paint paint;


    /**
     * Copies of the left, top and right edges of bounds; the bottom edge is kept only in bounds.
     */
    public float left, top, right;
    /**
     * The top-left corner where draw places the bitmap, not the middle of the cell.
     */
    public float centerX, centerY;


    public int state = 0;

    public boolean selected = false;

    /** 1-based cell number. */
    public int index;
    public boolean filled;

    public PhotoSlot(Bitmap bitmap, float x, float y) {
        new Matrix();
        this.paint = new Paint();
        this.bitmap = bitmap;
        // The bounds span twice the bitmap size around (x, y). For example, a 100x50 bitmap at
        // (200, 200) gives 100 to 300 across and 150 to 250 down.
        left = x - bitmap.getWidth();
        top = y - bitmap.getHeight();

        right = x + bitmap.getWidth();
        float bottom = y + bitmap.getHeight();
        bounds.set(left, top, right, bottom);
        // The bitmap is drawn half its size up and left of (x, y). In the same example it sits at
        // (150, 175), inside the bounds.
        centerX = x - bitmap.getWidth() / 2.0f;
        centerY = y - bitmap.getHeight() / 2.0f;

        matrix.reset();
        matrix.postTranslate(left, top);

    }

    public void draw(Canvas canvas) {
        paint.setAntiAlias(true);

        canvas.save();
        canvas.drawBitmap(bitmap, centerX, centerY, paint);
        canvas.restore();
    }


    /**
     * Hits are tested against the wider bounds, not the drawn area.
     */
    public Boolean contains(float x, float y) {

        return bounds.contains(x, y);

    }

}
