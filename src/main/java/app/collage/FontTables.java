/*
 * Holds two static int arrays, fontIds and fontColors, both set to null when the class loads.
 */
package app.collage;

import java.util.ArrayList;

public class FontTables {
    public static int[] fontIds;
    public static int[] fontColors;

    static {
        new ArrayList<>();
        fontIds = null;
        fontColors = null;
    }
}
