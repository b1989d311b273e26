/*
 * Turns raw MotionEvents on a CollageView into strokes, moves, scale-and-turn gestures and taps.
 * ACTION_DOWN decides what the gesture is: a new path in draw mode, the bordered item's handle, or
 * the item under the finger. It keeps that target and mode until the gesture ends. Scaling and
 * turning always work from values captured by startTransform, never from the last frame, so
 * rounding does not build up. The finished stroke, tap or change to the item is written back into
 * the view's fields, and the view is then invalidated so it redraws.
 */
package photo.frames.editor.photo.collage.maker.collage3d.mixer;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.collage.PathPaintHolder;

/**
 * The canvas' touches: in draw mode a finger draws a stroke; otherwise one finger moves the item
 * under it, two fingers (or a sticker's bottom right handle) scale and turn it, and a touch that
 * does not move is a tap.
 */
public class TouchController {

    /** The last touch point, in view coordinates. */
    public static class StickerCallback {
        public float touchX, touchY;
    }

    /**
     * Gesture modes: NONE ignores moves, DRAG moves the target's centre, PINCH follows the vector
     * between two pointers, and HANDLE follows the vector from the item's centre to the finger.
     */
    private static final int NONE = 0, DRAG = 1, PINCH = 2, HANDLE = 3;

    public final CollageView view;
    public final StickerCallback callback = new StickerCallback();
    /** The stroke being drawn, until the finger lifts. */
    public Path path;
    /**
     * The item taken at ACTION_DOWN; it is cleared on up and cancel, so no item outlives its
     * gesture.
     */
    private BitmapSticker target;
    private int mode = NONE;
    /**
     * Set once the finger leaves the slop circle around the down point, or when a second finger
     * lands; a gesture with this flag never counts as a tap.
     */
    private boolean moved;
    private float lastX, lastY;
    /**
     * The pointer vector's length and angle, plus the item's scale and rotation, taken when the
     * transform began; transform() scales and turns relative to these.
     */
    private float startDistance, startAngle, startScaleX, startScaleY, startRotation;
    /**
     * The platform's distance in pixels that a finger may wander before the touch counts as a
     * move, scaled for the screen density.
     */
    private final float touchSlop;

    public TouchController(CollageView view) {
        this.view = view;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * Handles every event of a gesture and always returns true, so the view keeps getting the
     * later events of any gesture it saw begin.
     */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept in the callback; the slop test on moves measures from
                // here, not from the last event.
                callback.touchX = x;
                callback.touchY = y;
                lastX = x;
                lastY = y;
                moved = false;
                if (view.drawMode) {
                    path = new Path();
                    path.moveTo(x, y);
                    break;
                }
                BitmapSticker bordered = view.borderedItem();
                // The bordered item's handle 2 wins over hit-testing, so a handle that sits over
                // another item still scales the bordered one.
                if (bordered != null && bordered.onHandle(2, x, y)) {
                    target = bordered;
                    mode = HANDLE;
                    // The vector runs from the item's centre to the finger; its length and angle
                    // become the start values for the handle drag.
                    startTransform(x - target.centerX, y - target.centerY);
                } else {
                    target = view.itemAt(x, y);
                    mode = target == null ? NONE : DRAG;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger only starts a pinch when the first one picked an item; a third
                // finger does not restart it.
                if (target != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    // Marking the gesture as moved stops a two-finger touch from ending in a tap
                    // when the fingers lift.
                    moved = true;
                    startTransform(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, moved stays true until the next down.
                if (PointF.length(x - callback.touchX, y - callback.touchY) > touchSlop) {
                    moved = true;
                }
                if (view.drawMode && path != null) {
                    path.lineTo(x, y);
                } else if (mode == DRAG && moved) {
                    target.centerX += x - lastX;
                    target.centerY += y - lastY;
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    // The pinch vector runs from pointer 0 to pointer 1, the same order as in
                    // startTransform, so the angle difference stays consistent.
                    transform(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                } else if (mode == HANDLE) {
                    transform(x - target.centerX, y - target.centerY);
                }
                lastX = x;
                lastY = y;
                view.invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger of a pinch ends all transforming; the finger that stays
                // down does not go on to drag the item.
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                if (view.drawMode && path != null) {
                    // The stroke keeps its own copy of the current paint, so changing the brush
                    // later does not restyle strokes already drawn.
                    view.paths.add(new PathPaintHolder(path, view.pathColor, view.strokeWidth, new Paint(view.pathPaint)));
                    // A new stroke drops the redo history, as undo stacks usually do.
                    view.undonePaths.clear();
                    path = null;
                } else if (!moved && mode != HANDLE) {
                    view.onTap(x, y);
                }
                mode = NONE;
                target = null;
                view.invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                target = null;
                // A cancelled stroke is dropped without being added to view.paths.
                path = null;
                break;
        }
        return true;
    }

    private void startTransform(float dx, float dy) {
        // The length is at least 1 so that transform() never divides by zero when both points
        // start together.
        startDistance = Math.max(1, PointF.length(dx, dy));
        startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        startScaleX = target.scaleX;
        startScaleY = target.scaleY;
        startRotation = target.angle;
    }

    private void transform(float dx, float dy) {
        // Scale follows the ratio of lengths; for example a start distance of 100 and a current
        // length of 150 give a factor of 1.5, so a scaleX of 2 becomes 3.
        float factor = PointF.length(dx, dy) / startDistance;
        target.scaleX = startScaleX * factor;
        target.scaleY = startScaleY * factor;
        // Rotation adds the change in pointer angle; a vector that starts at (100, 0), 0 degrees,
        // and now points to (0, 100), 90 degrees, turns the item 90 degrees past its start angle.
        target.angle = startRotation + (float) Math.toDegrees(Math.atan2(dy, dx)) - startAngle;
    }
}
