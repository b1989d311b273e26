/*
 * Returns a new DisplayMetrics object, filled by the display, on each call.
 */
package app.util;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Display metrics of a display.
 */
public class ScreenUtils {
    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
