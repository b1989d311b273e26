/*
 * An image view drawn through its own matrix. fit resets the matrix to cover the view whenever the
 * bitmap or the size changes. Touches then add translations and scalings to that matrix, keyed to
 * the centroid of the fingers and to the spread of the first two.
 */
package com.photo.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The cut dialog's image: it starts covering the view, one finger moves it and two fingers scale
 * it, so the part the user wants lies in the view.
 */
public class CutImageView extends ImageView {

    public interface OnTouchImageViewListener {
        void onMove();
    }

    private final Matrix matrix = new Matrix();
    private OnTouchImageViewListener listener;
    private float lastX, lastY, lastDistance;

    public CutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Scales the image to cover the view, centred. */
    private void fit() {
        // Nothing can be fitted before layout or without an image; onSizeChanged calls this again
        // once the view has a size.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        // The larger ratio covers the view and crops the other side. A 400x200 image in a 200x200
        // view gives max(0.5, 1) = 1, so it is shifted by -100 and 100 px spill off each side.
        float scale = Math.max(getWidth() / w, getHeight() / h);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        float distance = count < 2 ? 0 : PointF.length(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Each move adds the change since the last event, so the saved values must
                // describe the same fingers as this event.
                matrix.postTranslate(x - lastX, y - lastY);
                if (count >= 2 && lastDistance > 0) {
                    // Scales about the centroid by the ratio of the spreads; fingers moving from
                    // 100 to 150 px apart enlarge the image by 1.5.
                    matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
                }
                setImageMatrix(matrix);
                if (listener != null) {
                    listener.onMove();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left goes on from where it is.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                x = event.getX(left);
                y = event.getY(left);
                // A zero spread keeps the next move from scaling against a spread that included
                // the lifted finger.
                distance = 0;
                break;
        }
        // Saved after every event, down events included, so the first move after a touch starts
        // from where the finger landed.
        lastX = x;
        lastY = y;
        lastDistance = distance;
        return true;
    }
}
