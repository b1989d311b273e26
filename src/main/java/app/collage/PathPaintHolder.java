/*
 * Pairs a Path with a Paint in two public, mutable fields set by the constructor.
 */
package app.collage;

import android.graphics.Paint;
import android.graphics.Path;

public class PathPaintHolder {
    public Path path;
    public Paint paint;

    public PathPaintHolder(Path path, int color, int strokeWidth, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
