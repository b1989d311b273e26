/*
 * Lists the effects in one fixed order and builds two parallel static arrays from it, the
 * constants and their names. Both are filled once when the class loads, so an index into either
 * array means the same effect.
 */
package catalog;

/**
 * The photo effects the effect screen offers, in the order of its strip.
 */
public class EffectCatalog {

    /** One constant per effect that EffectLoader renders. */
    public enum EffectType {
        /**
         * The declaration order is the strip order, because values() returns the constants in that
         * order. Inserting or moving one shifts the index of every effect after it.
         */
        Original, Sepia, Saturate, Contrast, Sharpen, Blur, Gama, Posterize, Invert, Alpha, Brighten,
        BoostRed, Adjust, Slumber, Perpeta, Greenish, Expose, Lomo, EarlyBird, EarlyBird2, Anna1, Anna2,
        Sepia2, Bluegreen, Pop1, Pop2, RedScale, Gray, Toster,
        DXeffect1, DXeffect2, DXeffect3, DXeffect4, DXeffect5, DXeffect6, DXeffect7, DXeffect8, DXeffect9,
        DXeffect10, DXeffect11, DXeffect12, DXeffect13, DXeffect14, DXeffect15, DXeffect16, DXeffect17,
        DXeffect18, DXeffect19, DXeffect20, DXeffect21, DXeffect22, DXeffect23, DXeffect24, DXeffect25,
        DXeffect26, DXeffect27, DXeffect28, DXeffect29, DXeffect30, DXeffect31, DXeffect32, DXeffect33,
        DXeffect34, DXeffect35, DXeffect36, DXeffect37, DXeffect38, DXeffect39
    }

    /** The effects in strip order; index i of the strip applies types[i]. */
    public static final EffectType[] types = EffectType.values();

    /** The name of each effect, at the same index as in types. */
    public static final String[] names = new String[types.length];

    static {
        // This runs after types is assigned, since static initialisers run in textual order;
        // names[0] then holds "Original".
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name();
        }
    }
}
