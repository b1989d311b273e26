/*
 * Checks the effect and filter routines against pixel values computed by hand on small bitmaps
 * that are filled with one colour. Each test builds its input with filled(), runs one or more
 * effects, and reads single pixels back. The expected numbers follow from each rule's arithmetic,
 * as the comments work through. The tests run under Robolectric's native graphics, so the Bitmap
 * calls draw real pixels.
 */
package photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import catalog.EffectCatalog.EffectType;
import filter.ImageFilters;

/** The effect rules the effect screen's jobs rest on, checked on pixel values. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectRulesTest {

    /**
     * Builds an ARGB_8888 bitmap of one colour; every effect below is checked against such a flat
     * input.
     */
    private static Bitmap filled(int colour, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    @Test
    public void loaderGivesTheSourceForOriginalAndNothingWithoutASource() {
        Bitmap photo = filled(Color.rgb(200, 100, 50), 4, 4);
        EffectLoader loader = new EffectLoader(RuntimeEnvironment.getApplication(), 0, 4, 4, photo);
        // Original returns the very same bitmap object, not a copy.
        assertSame(photo, loader.applyEffect(EffectType.Original));
        assertEquals(Color.rgb(164, 146, 114), loader.applyEffect(EffectType.Sepia).getPixel(1, 1));
        // The source pixel is unchanged after Sepia, so the effect writes into a new bitmap.
        assertEquals(Color.rgb(200, 100, 50), photo.getPixel(1, 1));
        // A loader built with no source yields null rather than throwing.
        assertNull(new EffectLoader(RuntimeEnvironment.getApplication(), 0, 4, 4, null).applyEffect(EffectType.Sepia));
    }

    @Test
    public void levelRulesMapEachChannelThroughTheirTable() {
        Bitmap levels = filled(Color.rgb(64, 128, 192), 2, 2);
        // Contrast 100 sends the dark channel to 0 and the bright one to 255, while 128 stays at
        // the mid point.
        assertEquals(Color.rgb(0, 128, 255), BitmapEffects.contrast(levels, 100).getPixel(0, 0));
        // Inversion is 255 minus each channel: 255 - 64 = 191.
        assertEquals(Color.rgb(191, 127, 63), ImageFilters.invert(levels).getPixel(0, 0));
        // The outputs lie on steps of 255/7, about 36.4: 64 lands on step 2 (73), 128 on step 4
        // (146) and 192 on step 5 (182).
        assertEquals(Color.rgb(73, 146, 182), ImageFilters.posterize(levels, 8).getPixel(0, 0));
        // The red change of +30 and blue change of -30 move 64 to 94 and 192 to 162; green stays
        // at 128.
        assertEquals(Color.rgb(94, 128, 162), BitmapEffects.colorBalance(levels, 30, 0, -30).getPixel(0, 0));
    }

    @Test
    public void overlayBlendsTowardsItsColourDownTheRowsByItsAlpha() {
        // The overlay goes from transparent at the top row to opaque red at the bottom row, at
        // strength 50.
        Bitmap overlaid = BitmapEffects.colorOverlay(filled(Color.rgb(100, 100, 100), 2, 3), 0x00000000, 0xFFFF0000, 50);
        assertEquals(Color.rgb(100, 100, 100), overlaid.getPixel(1, 0));
        // On the last row red is 100 + (255 - 100) × 0.5 = 177.5, giving 177, and green and blue
        // are 100 × 0.5 = 50.
        assertEquals(Color.rgb(177, 50, 50), overlaid.getPixel(1, 2));
    }

    @Test
    public void gradientMapKeepsThePixelsAlphaAndAlphaRulesScaleIt() {
        Bitmap black = filled(Color.BLACK, 2, 2);
        // Black maps to the first gradient stop, and the pixel's own alpha of FF is kept.
        assertEquals(0xFF002066, BitmapEffects.gradientMap(black, 0x002066, 0x3A6A82, 0xFFFFFF).getPixel(0, 0));
        assertEquals(191, Color.alpha(BitmapEffects.opacity(black, 191).getPixel(0, 0)));
        // applyAlpha takes a percentage off: 255 × 0.9 = 229.5, giving 229.
        assertEquals(229, Color.alpha(ImageFilters.applyAlpha(black, 10).getPixel(0, 0)));
    }

    @Test
    public void sharpenLeavesFlatAreasAndStretchesADot() {
        Bitmap dot = filled(Color.rgb(100, 100, 100), 5, 5);
        dot.setPixel(2, 2, Color.rgb(120, 120, 120));
        Bitmap sharp = ImageFilters.sharpen(dot);
        // The values match a kernel of 5 at the centre and -1 on the four neighbours: 5×120 −
        // 4×100 = 200 at the dot, and 5×100 − (3×100 + 120) = 80 beside it.
        assertEquals(Color.rgb(200, 200, 200), sharp.getPixel(2, 2));
        assertEquals(Color.rgb(80, 80, 80), sharp.getPixel(2, 1));
        // A corner surrounded by equal values stays at 100.
        assertEquals(Color.rgb(100, 100, 100), sharp.getPixel(0, 4));
    }
}
