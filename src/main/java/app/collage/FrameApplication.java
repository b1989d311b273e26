/*
 * Holds lookup tables for 156 frame images, each identified by a drawable resource ID, and answers
 * two questions about a given ID: which point outline to use, and which stored pair of numbers
 * belongs to it. frameDrawables lists the IDs in order from pcm1_1 to pcm1_156. The two getters
 * turn an ID back into a table position with switch statements whose case order follows that list.
 * Outlines live in a static table that is built once when the class initializes, so getFramePath
 * can be called on the class itself. The number pairs sit in an instance field, so getFrameSize
 * needs an object. Both getters return the stored arrays themselves and return null for any ID
 * outside the 156 listed.
 */
package app.collage;

import android.app.Application;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Extends Application but overrides none of its methods; the class only carries the frame tables
 * and the two lookup methods, so what callers get from it is data, not any startup work.
 */
public class FrameApplication extends Application {

    /**
     * Drawable IDs for the frames in a fixed order, where index i holds pcm1_(i+1): index 0 is
     * pcm1_1 and index 155 is pcm1_156. The final keyword fixes only the reference, so any code
     * can still overwrite an element. Both switches compare against the R.drawable constants and
     * not this array, so a replaced element would no longer be recognised by getFramePath or
     * getFrameSize. Adding a frame means adding its ID here, a pair in frameSizes, a case in each
     * switch and, if it needs its own outline, a slot in the path table.
     */
    public static final int[] frameDrawables = {
            R.drawable.pcm1_1,
            R.drawable.pcm1_2,
            R.drawable.pcm1_3,
            R.drawable.pcm1_4,
            R.drawable.pcm1_5,
            R.drawable.pcm1_6,
            R.drawable.pcm1_7,
            R.drawable.pcm1_8,
            R.drawable.pcm1_9,
            R.drawable.pcm1_10,
            R.drawable.pcm1_11,
            R.drawable.pcm1_12,
            R.drawable.pcm1_13,
            R.drawable.pcm1_14,
            R.drawable.pcm1_15,
            R.drawable.pcm1_16,
            R.drawable.pcm1_17,
            R.drawable.pcm1_18,
            R.drawable.pcm1_19,
            R.drawable.pcm1_20,
            R.drawable.pcm1_21,
            R.drawable.pcm1_22,
            R.drawable.pcm1_23,
            R.drawable.pcm1_24,
            R.drawable.pcm1_25,
            R.drawable.pcm1_26,
            R.drawable.pcm1_27,
            R.drawable.pcm1_28,
            R.drawable.pcm1_29,
            R.drawable.pcm1_30,
            R.drawable.pcm1_31,
            R.drawable.pcm1_32,
            R.drawable.pcm1_33,
            R.drawable.pcm1_34,
            R.drawable.pcm1_35,
            R.drawable.pcm1_36,
            R.drawable.pcm1_37,
            R.drawable.pcm1_38,
            R.drawable.pcm1_39,
            R.drawable.pcm1_40,
            R.drawable.pcm1_41,
            R.drawable.pcm1_42,
            R.drawable.pcm1_43,
            R.drawable.pcm1_44,
            R.drawable.pcm1_45,
            R.drawable.pcm1_46,
            R.drawable.pcm1_47,
            R.drawable.pcm1_48,
            R.drawable.pcm1_49,
            R.drawable.pcm1_50,
            R.drawable.pcm1_51,
            R.drawable.pcm1_52,
            R.drawable.pcm1_53,
            R.drawable.pcm1_54,
            R.drawable.pcm1_55,
            R.drawable.pcm1_56,
            R.drawable.pcm1_57,
            R.drawable.pcm1_58,
            R.drawable.pcm1_59,
            R.drawable.pcm1_60,
            R.drawable.pcm1_61,
            R.drawable.pcm1_62,
            R.drawable.pcm1_63,
            R.drawable.pcm1_64,
            R.drawable.pcm1_65,
            R.drawable.pcm1_66,
            R.drawable.pcm1_67,
            R.drawable.pcm1_68,
            R.drawable.pcm1_69,
            R.drawable.pcm1_70,
            R.drawable.pcm1_71,
            R.drawable.pcm1_72,
            R.drawable.pcm1_73,
            R.drawable.pcm1_74,
            R.drawable.pcm1_75,
            R.drawable.pcm1_76,
            R.drawable.pcm1_77,
            R.drawable.pcm1_78,
            R.drawable.pcm1_79,
            R.drawable.pcm1_80,
            R.drawable.pcm1_81,
            R.drawable.pcm1_82,
            R.drawable.pcm1_83,
            R.drawable.pcm1_84,
            R.drawable.pcm1_85,
            R.drawable.pcm1_86,
            R.drawable.pcm1_87,
            R.drawable.pcm1_88,
            R.drawable.pcm1_89,
            R.drawable.pcm1_90,
            R.drawable.pcm1_91,
            R.drawable.pcm1_92,
            R.drawable.pcm1_93,
            R.drawable.pcm1_94,
            R.drawable.pcm1_95,
            R.drawable.pcm1_96,
            R.drawable.pcm1_97,
            R.drawable.pcm1_98,
            R.drawable.pcm1_99,
            R.drawable.pcm1_100,
            R.drawable.pcm1_101,
            R.drawable.pcm1_102,
            R.drawable.pcm1_103,
            R.drawable.pcm1_104,
            R.drawable.pcm1_105,
            R.drawable.pcm1_106,
            R.drawable.pcm1_107,
            R.drawable.pcm1_108,
            R.drawable.pcm1_109,
            R.drawable.pcm1_110,
            R.drawable.pcm1_111,
            R.drawable.pcm1_112,
            R.drawable.pcm1_113,
            R.drawable.pcm1_114,
            R.drawable.pcm1_115,
            R.drawable.pcm1_116,
            R.drawable.pcm1_117,
            R.drawable.pcm1_118,
            R.drawable.pcm1_119,
            R.drawable.pcm1_120,
            R.drawable.pcm1_121,
            R.drawable.pcm1_122,
            R.drawable.pcm1_123,
            R.drawable.pcm1_124,
            R.drawable.pcm1_125,
            R.drawable.pcm1_126,
            R.drawable.pcm1_127,
            R.drawable.pcm1_128,
            R.drawable.pcm1_129,
            R.drawable.pcm1_130,
            R.drawable.pcm1_131,
            R.drawable.pcm1_132,
            R.drawable.pcm1_133,
            R.drawable.pcm1_134,
            R.drawable.pcm1_135,
            R.drawable.pcm1_136,
            R.drawable.pcm1_137,
            R.drawable.pcm1_138,
            R.drawable.pcm1_139,
            R.drawable.pcm1_140,
            R.drawable.pcm1_141,
            R.drawable.pcm1_142,
            R.drawable.pcm1_143,
            R.drawable.pcm1_144,
            R.drawable.pcm1_145,
            R.drawable.pcm1_146,
            R.drawable.pcm1_147,
            R.drawable.pcm1_148,
            R.drawable.pcm1_149,
            R.drawable.pcm1_150,
            R.drawable.pcm1_151,
            R.drawable.pcm1_152,
            R.drawable.pcm1_153,
            R.drawable.pcm1_154,
            R.drawable.pcm1_155,
            R.drawable.pcm1_156};
    /**
     * Outline table indexed by frame position. Each element is a float[][][]: a list of shapes,
     * each shape a list of points, each point a two-value array. The field is final with no
     * initializer, so Java requires the static block below to assign it exactly once, during class
     * initialization and before getFramePath can read it. The outer array has 156 slots but only
     * slot 0 is assigned, so slots 1 through 155 are null for any caller that indexes the table
     * directly instead of going through getFramePath.
     */
    public static final float[][][][] framePaths;
    /**
     * Per-frame number pairs, one entry per frame in the same order as frameDrawables, so entry k
     * belongs to pcm1_(k+1). For example, entry 13 is {{405, 350}} and belongs to pcm1_14. Each
     * entry is a float[][] holding a single two-value row, so a caller reads the values as
     * result[0][0] and result[0][1]. The int literals are widened to float by Java. This field is
     * per instance and rebuilt by every constructor call, so two FrameApplication objects hold
     * separate copies.
     */
    public final float[][][] frameSizes = {
            {{303, 342}},
            {{300, 300}},
            {{219, 111}},
            {{323, 113}},
            {{163, 230}},
            {{312, 219}},
            {{291, 169}},
            {{311, 327}},
            {{276, 234}},
            {{329, 213}},
            {{161, 308}},
            {{291, 300}},
            {{300, 300}},
            {{405, 350}},
            {{244, 355}},
            {{396, 324}},
            {{296, 284}},
            {{292, 341}},
            {{285, 317}},
            {{300, 300}},
            {{298, 360}},
            {{298, 296}},
            {{293, 306}},
            {{303, 290}},
            {{302, 334}},
            {{300, 200}},
            {{296, 294}},
            {{300, 297}},
            {{300, 300}},
            {{300, 232}},
            {{300, 230}},
            {{300, 300}},
            {{300, 350}},
            {{300, 300}},
            {{300, 270}},
            {{380, 230}},
            {{292, 256}},
            {{324, 241}},
            {{336, 201}},
            {{305, 305}},
            {{302, 308}},
            {{340, 145}},
            {{189, 110}},
            {{299, 244}},
            {{321, 256}},
            {{334, 253}},
            {{232, 213}},
            {{305, 365}},
            {{374, 260}},
            {{323, 237}},
            {{305, 250}},
            {{270, 390}},
            {{180, 250}},
            {{250, 200}},
            {{330, 260}},
            {{340, 330}},
            {{360, 300}},
            {{310, 160}},
            {{310, 300}},
            {{294, 275}},
            {{178, 325}},
            {{310, 290}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{320, 270}},
            {{420, 300}},
            {{300, 300}},
            {{300, 300}},
            {{355, 170}},
            {{230, 230}},
            {{302, 326}},
            {{393, 302}},
            {{392, 302}},
            {{304, 221}},
            {{305, 260}},
            {{326, 346}},
            {{318, 336}},
            {{170, 258}},
            {{265, 265}},
            {{315, 270}},
            {{400, 330}},
            {{397, 378}},
            {{302, 296}},
            {{300, 300}},
            {{300, 300}},
            {{375, 232}},
            {{263, 300}},
            {{315, 198}},
            {{296, 275}},
            {{346, 252}},
            {{301, 227}},
            {{321, 346}},
            {{329, 337}},
            {{297, 296}},
            {{321, 271}},
            {{203, 257}},
            {{300, 289}},
            {{291, 300}},
            {{300, 295}},
            {{351, 207}},
            {{319, 313}},
            {{292, 270}},
            {{342, 301}},
            {{363, 376}},
            {{277, 300}},
            {{292, 220}},
            {{235, 292}},
            {{295, 303}},
            {{297, 283}},
            {{259, 354}},
            {{255, 316}},
            {{162, 277}},
            {{303, 258}},
            {{330, 271}},
            {{289, 255}},
            {{243, 267}},
            {{303, 280}},
            {{391, 364}},
            {{394, 303}},
            {{288, 294}},
            {{381, 231}},
            {{411, 405}},
            {{337, 394}},
            {{370, 247}},
            {{91, 390}},
            {{243, 229}},
            {{204, 312}},
            {{300, 300}},
            {{292, 224}},
            {{254, 400}},
            {{300, 300}},
            {{300, 300}},
            {{215, 252}},
            {{266, 281}},
            {{298, 342}},
            {{222, 341}},
            {{292, 292}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}},
            {{253, 243}},
            {{283, 233}},
            {{310, 231}},
            {{300, 300}},
            {{300, 300}},
            {{300, 300}}};

    static {
        // Only the first path is filled in; every frame shares it.
        float[][][][] paths = new float[156][][][];
        // Slot 0 holds one shape of five points: the corners of a 600 by 600 square, starting at
        // (600, 600) and going round to (0, 600). The fifth point repeats the first, so drawing
        // between consecutive points closes the outline. The values are fixed numbers, not scaled
        // to any frame's stored pair, so any scaling falls to whoever draws with them.
        paths[0] = new float[][][]{{{600f, 600f}, {600f, 0f}, {0f, 0f}, {0f, 600f}, {600f, 600f}}};
        // This is the single assignment Java allows for the blank final field. From here on every
        // reader sees the same array object, so writing into framePaths[0] anywhere changes the
        // outline handed out for all 156 frames.
        framePaths = paths;
    }

    /**
     * Maps a drawable ID to its outline. Each of the 156 listed IDs yields the same framePaths[0]
     * object, not a copy, so changes to the result show up for every frame. Any other value,
     * including 0 or a position passed in place of an ID, falls to default and yields null. The
     * method is static, so it needs no Application instance, and class initialization ensures the
     * static block has run before this body executes.
     */
    public static float[][][] getFramePath(int frameDrawableID) {
        // The switch compares resource ID values, not positions, so the argument must be an
        // R.drawable value such as frameDrawables[i], never i itself. Case labels must be
        // compile-time constants, so this compiles only while the R.drawable fields are constant
        // expressions. Java also rejects two labels with the same value, which keeps each ID bound
        // to exactly one branch.
        switch (frameDrawableID) {
            // Every case below reads slot 0, the only filled slot, instead of the frame's own
            // position. Reading framePaths[k] for pcm1_(k+1) with any k above 0 would return null.
            case R.drawable.pcm1_1:
                return framePaths[0];
            case R.drawable.pcm1_2:
                return framePaths[0];
            case R.drawable.pcm1_3:
                return framePaths[0];
            case R.drawable.pcm1_4:
                return framePaths[0];
            case R.drawable.pcm1_5:
                return framePaths[0];
            case R.drawable.pcm1_6:
                return framePaths[0];
            case R.drawable.pcm1_7:
                return framePaths[0];
            case R.drawable.pcm1_8:
                return framePaths[0];
            case R.drawable.pcm1_9:
                return framePaths[0];
            case R.drawable.pcm1_10:
                return framePaths[0];
            case R.drawable.pcm1_11:
                return framePaths[0];
            case R.drawable.pcm1_12:
                return framePaths[0];
            case R.drawable.pcm1_13:
                return framePaths[0];
            case R.drawable.pcm1_14:
                return framePaths[0];
            case R.drawable.pcm1_15:
                return framePaths[0];
            case R.drawable.pcm1_16:
                return framePaths[0];
            case R.drawable.pcm1_17:
                return framePaths[0];
            case R.drawable.pcm1_18:
                return framePaths[0];
            case R.drawable.pcm1_19:
                return framePaths[0];
            case R.drawable.pcm1_20:
                return framePaths[0];
            case R.drawable.pcm1_21:
                return framePaths[0];
            case R.drawable.pcm1_22:
                return framePaths[0];
            case R.drawable.pcm1_23:
                return framePaths[0];
            case R.drawable.pcm1_24:
                return framePaths[0];
            case R.drawable.pcm1_25:
                return framePaths[0];
            case R.drawable.pcm1_26:
                return framePaths[0];
            case R.drawable.pcm1_27:
                return framePaths[0];
            case R.drawable.pcm1_28:
                return framePaths[0];
            case R.drawable.pcm1_29:
                return framePaths[0];
            case R.drawable.pcm1_30:
                return framePaths[0];
            case R.drawable.pcm1_31:
                return framePaths[0];
            case R.drawable.pcm1_32:
                return framePaths[0];
            case R.drawable.pcm1_33:
                return framePaths[0];
            case R.drawable.pcm1_34:
                return framePaths[0];
            case R.drawable.pcm1_35:
                return framePaths[0];
            case R.drawable.pcm1_36:
                return framePaths[0];
            case R.drawable.pcm1_37:
                return framePaths[0];
            case R.drawable.pcm1_38:
                return framePaths[0];
            case R.drawable.pcm1_39:
                return framePaths[0];
            case R.drawable.pcm1_40:
                return framePaths[0];
            case R.drawable.pcm1_41:
                return framePaths[0];
            case R.drawable.pcm1_42:
                return framePaths[0];
            case R.drawable.pcm1_43:
                return framePaths[0];
            case R.drawable.pcm1_44:
                return framePaths[0];
            case R.drawable.pcm1_45:
                return framePaths[0];
            case R.drawable.pcm1_46:
                return framePaths[0];
            case R.drawable.pcm1_47:
                return framePaths[0];
            case R.drawable.pcm1_48:
                return framePaths[0];
            case R.drawable.pcm1_49:
                return framePaths[0];
            case R.drawable.pcm1_50:
                return framePaths[0];
            case R.drawable.pcm1_51:
                return framePaths[0];
            // pcm1_52 sits at frameDrawables[51], yet it still gets framePaths[0], because
            // framePaths[51] is null.
            case R.drawable.pcm1_52:
                return framePaths[0];
            case R.drawable.pcm1_53:
                return framePaths[0];
            case R.drawable.pcm1_54:
                return framePaths[0];
            case R.drawable.pcm1_55:
                return framePaths[0];
            case R.drawable.pcm1_56:
                return framePaths[0];
            case R.drawable.pcm1_57:
                return framePaths[0];
            case R.drawable.pcm1_58:
                return framePaths[0];
            case R.drawable.pcm1_59:
                return framePaths[0];
            case R.drawable.pcm1_60:
                return framePaths[0];
            case R.drawable.pcm1_61:
                return framePaths[0];
            case R.drawable.pcm1_62:
                return framePaths[0];
            case R.drawable.pcm1_63:
                return framePaths[0];
            case R.drawable.pcm1_64:
                return framePaths[0];
            case R.drawable.pcm1_65:
                return framePaths[0];
            case R.drawable.pcm1_66:
                return framePaths[0];
            case R.drawable.pcm1_67:
                return framePaths[0];
            case R.drawable.pcm1_68:
                return framePaths[0];
            case R.drawable.pcm1_69:
                return framePaths[0];
            case R.drawable.pcm1_70:
                return framePaths[0];
            case R.drawable.pcm1_71:
                return framePaths[0];
            case R.drawable.pcm1_72:
                return framePaths[0];
            case R.drawable.pcm1_73:
                return framePaths[0];
            case R.drawable.pcm1_74:
                return framePaths[0];
            case R.drawable.pcm1_75:
                return framePaths[0];
            case R.drawable.pcm1_76:
                return framePaths[0];
            case R.drawable.pcm1_77:
                return framePaths[0];
            case R.drawable.pcm1_78:
                return framePaths[0];
            case R.drawable.pcm1_79:
                return framePaths[0];
            case R.drawable.pcm1_80:
                return framePaths[0];
            case R.drawable.pcm1_81:
                return framePaths[0];
            case R.drawable.pcm1_82:
                return framePaths[0];
            case R.drawable.pcm1_83:
                return framePaths[0];
            case R.drawable.pcm1_84:
                return framePaths[0];
            case R.drawable.pcm1_85:
                return framePaths[0];
            case R.drawable.pcm1_86:
                return framePaths[0];
            case R.drawable.pcm1_87:
                return framePaths[0];
            case R.drawable.pcm1_88:
                return framePaths[0];
            case R.drawable.pcm1_89:
                return framePaths[0];
            case R.drawable.pcm1_90:
                return framePaths[0];
            case R.drawable.pcm1_91:
                return framePaths[0];
            case R.drawable.pcm1_92:
                return framePaths[0];
            case R.drawable.pcm1_93:
                return framePaths[0];
            case R.drawable.pcm1_94:
                return framePaths[0];
            case R.drawable.pcm1_95:
                return framePaths[0];
            case R.drawable.pcm1_96:
                return framePaths[0];
            case R.drawable.pcm1_97:
                return framePaths[0];
            case R.drawable.pcm1_98:
                return framePaths[0];
            case R.drawable.pcm1_99:
                return framePaths[0];
            case R.drawable.pcm1_100:
                return framePaths[0];
            case R.drawable.pcm1_101:
                return framePaths[0];
            case R.drawable.pcm1_102:
                return framePaths[0];
            case R.drawable.pcm1_103:
                return framePaths[0];
            case R.drawable.pcm1_104:
                return framePaths[0];
            case R.drawable.pcm1_105:
                return framePaths[0];
            case R.drawable.pcm1_106:
                return framePaths[0];
            case R.drawable.pcm1_107:
                return framePaths[0];
            case R.drawable.pcm1_108:
                return framePaths[0];
            case R.drawable.pcm1_109:
                return framePaths[0];
            case R.drawable.pcm1_110:
                return framePaths[0];
            case R.drawable.pcm1_111:
                return framePaths[0];
            case R.drawable.pcm1_112:
                return framePaths[0];
            case R.drawable.pcm1_113:
                return framePaths[0];
            case R.drawable.pcm1_114:
                return framePaths[0];
            case R.drawable.pcm1_115:
                return framePaths[0];
            case R.drawable.pcm1_116:
                return framePaths[0];
            case R.drawable.pcm1_117:
                return framePaths[0];
            case R.drawable.pcm1_118:
                return framePaths[0];
            case R.drawable.pcm1_119:
                return framePaths[0];
            case R.drawable.pcm1_120:
                return framePaths[0];
            case R.drawable.pcm1_121:
                return framePaths[0];
            case R.drawable.pcm1_122:
                return framePaths[0];
            case R.drawable.pcm1_123:
                return framePaths[0];
            case R.drawable.pcm1_124:
                return framePaths[0];
            case R.drawable.pcm1_125:
                return framePaths[0];
            case R.drawable.pcm1_126:
                return framePaths[0];
            case R.drawable.pcm1_127:
                return framePaths[0];
            case R.drawable.pcm1_128:
                return framePaths[0];
            case R.drawable.pcm1_129:
                return framePaths[0];
            case R.drawable.pcm1_130:
                return framePaths[0];
            case R.drawable.pcm1_131:
                return framePaths[0];
            case R.drawable.pcm1_132:
                return framePaths[0];
            case R.drawable.pcm1_133:
                return framePaths[0];
            case R.drawable.pcm1_134:
                return framePaths[0];
            case R.drawable.pcm1_135:
                return framePaths[0];
            case R.drawable.pcm1_136:
                return framePaths[0];
            case R.drawable.pcm1_137:
                return framePaths[0];
            case R.drawable.pcm1_138:
                return framePaths[0];
            case R.drawable.pcm1_139:
                return framePaths[0];
            case R.drawable.pcm1_140:
                return framePaths[0];
            case R.drawable.pcm1_141:
                return framePaths[0];
            case R.drawable.pcm1_142:
                return framePaths[0];
            case R.drawable.pcm1_143:
                return framePaths[0];
            case R.drawable.pcm1_144:
                return framePaths[0];
            case R.drawable.pcm1_145:
                return framePaths[0];
            case R.drawable.pcm1_146:
                return framePaths[0];
            case R.drawable.pcm1_147:
                return framePaths[0];
            case R.drawable.pcm1_148:
                return framePaths[0];
            case R.drawable.pcm1_149:
                return framePaths[0];
            case R.drawable.pcm1_150:
                return framePaths[0];
            case R.drawable.pcm1_151:
                return framePaths[0];
            case R.drawable.pcm1_152:
                return framePaths[0];
            case R.drawable.pcm1_153:
                return framePaths[0];
            case R.drawable.pcm1_154:
                return framePaths[0];
            case R.drawable.pcm1_155:
                return framePaths[0];
            // pcm1_156 is the last listed ID, at frameDrawables[155]. framePaths has exactly 156
            // slots, so framePaths[155] would stay in bounds but hold null; this case also returns
            // slot 0.
            case R.drawable.pcm1_156:
                return framePaths[0];
            // Reached for any ID not in the list above. Callers must check for null before walking
            // the returned shapes, or they will hit a NullPointerException.
            default:
                return null;
        }
    }

    /**
     * Maps a drawable ID to its stored pair by position: pcm1_N returns frameSizes[N - 1],
     * matching the order of frameDrawables. It is an instance method because frameSizes is an
     * instance field, so it needs a FrameApplication object, and final stops subclasses from
     * overriding it. The returned float[][] is the stored entry itself, so writing into it changes
     * what later calls on the same object return for that frame.
     */
    public final float[][] getFrameSize(int frameDrawableID) {
        // As in getFramePath, the argument is a resource ID; passing a position such as 5 matches
        // no case and returns null. Each case index is one less than the number in the resource
        // name. That offset must be kept whenever entries are added or reordered in frameSizes, or
        // frames would quietly receive their neighbour's values.
        switch (frameDrawableID) {
            case R.drawable.pcm1_1:
                // pcm1_1 maps to frameSizes[0], which is {{303, 342}}, the first entry of the
                // table.
                return frameSizes[0];
            case R.drawable.pcm1_2:
                // pcm1_2 maps to frameSizes[1], {{300, 300}}. Many frames store that same pair,
                // but each entry is its own array literal, so editing one does not change the
                // others.
                return frameSizes[1];
            case R.drawable.pcm1_3:
                return frameSizes[2];
            case R.drawable.pcm1_4:
                return frameSizes[3];
            case R.drawable.pcm1_5:
                return frameSizes[4];
            case R.drawable.pcm1_6:
                return frameSizes[5];
            case R.drawable.pcm1_7:
                return frameSizes[6];
            case R.drawable.pcm1_8:
                return frameSizes[7];
            case R.drawable.pcm1_9:
                return frameSizes[8];
            case R.drawable.pcm1_10:
                return frameSizes[9];
            case R.drawable.pcm1_11:
                return frameSizes[10];
            case R.drawable.pcm1_12:
                return frameSizes[11];
            case R.drawable.pcm1_13:
                return frameSizes[12];
            case R.drawable.pcm1_14:
                // pcm1_14 maps to frameSizes[13], found by counting entries from 0 in the table:
                // {{405, 350}}.
                return frameSizes[13];
            case R.drawable.pcm1_15:
                return frameSizes[14];
            case R.drawable.pcm1_16:
                return frameSizes[15];
            case R.drawable.pcm1_17:
                return frameSizes[16];
            case R.drawable.pcm1_18:
                return frameSizes[17];
            case R.drawable.pcm1_19:
                return frameSizes[18];
            case R.drawable.pcm1_20:
                return frameSizes[19];
            case R.drawable.pcm1_21:
                return frameSizes[20];
            case R.drawable.pcm1_22:
                return frameSizes[21];
            case R.drawable.pcm1_23:
                return frameSizes[22];
            case R.drawable.pcm1_24:
                return frameSizes[23];
            case R.drawable.pcm1_25:
                return frameSizes[24];
            case R.drawable.pcm1_26:
                return frameSizes[25];
            case R.drawable.pcm1_27:
                return frameSizes[26];
            case R.drawable.pcm1_28:
                return frameSizes[27];
            case R.drawable.pcm1_29:
                return frameSizes[28];
            case R.drawable.pcm1_30:
                return frameSizes[29];
            case R.drawable.pcm1_31:
                return frameSizes[30];
            case R.drawable.pcm1_32:
                return frameSizes[31];
            case R.drawable.pcm1_33:
                return frameSizes[32];
            case R.drawable.pcm1_34:
                return frameSizes[33];
            case R.drawable.pcm1_35:
                return frameSizes[34];
            case R.drawable.pcm1_36:
                return frameSizes[35];
            case R.drawable.pcm1_37:
                return frameSizes[36];
            case R.drawable.pcm1_38:
                return frameSizes[37];
            case R.drawable.pcm1_39:
                return frameSizes[38];
            case R.drawable.pcm1_40:
                return frameSizes[39];
            case R.drawable.pcm1_41:
                return frameSizes[40];
            case R.drawable.pcm1_42:
                return frameSizes[41];
            case R.drawable.pcm1_43:
                return frameSizes[42];
            case R.drawable.pcm1_44:
                return frameSizes[43];
            case R.drawable.pcm1_45:
                return frameSizes[44];
            case R.drawable.pcm1_46:
                return frameSizes[45];
            case R.drawable.pcm1_47:
                return frameSizes[46];
            case R.drawable.pcm1_48:
                return frameSizes[47];
            case R.drawable.pcm1_49:
                return frameSizes[48];
            case R.drawable.pcm1_50:
                // pcm1_50 maps to frameSizes[49], which is {{323, 237}}.
                return frameSizes[49];
            case R.drawable.pcm1_51:
                return frameSizes[50];
            case R.drawable.pcm1_52:
                return frameSizes[51];
            case R.drawable.pcm1_53:
                return frameSizes[52];
            case R.drawable.pcm1_54:
                return frameSizes[53];
            case R.drawable.pcm1_55:
                return frameSizes[54];
            case R.drawable.pcm1_56:
                return frameSizes[55];
            case R.drawable.pcm1_57:
                return frameSizes[56];
            case R.drawable.pcm1_58:
                return frameSizes[57];
            case R.drawable.pcm1_59:
                return frameSizes[58];
            case R.drawable.pcm1_60:
                return frameSizes[59];
            case R.drawable.pcm1_61:
                // pcm1_61 maps to frameSizes[60], which is {{178, 325}}; here the first value is
                // smaller than the second, unlike many earlier entries.
                return frameSizes[60];
            case R.drawable.pcm1_62:
                return frameSizes[61];
            case R.drawable.pcm1_63:
                return frameSizes[62];
            case R.drawable.pcm1_64:
                return frameSizes[63];
            case R.drawable.pcm1_65:
                return frameSizes[64];
            case R.drawable.pcm1_66:
                return frameSizes[65];
            case R.drawable.pcm1_67:
                return frameSizes[66];
            case R.drawable.pcm1_68:
                return frameSizes[67];
            case R.drawable.pcm1_69:
                return frameSizes[68];
            case R.drawable.pcm1_70:
                return frameSizes[69];
            case R.drawable.pcm1_71:
                return frameSizes[70];
            case R.drawable.pcm1_72:
                return frameSizes[71];
            case R.drawable.pcm1_73:
                return frameSizes[72];
            case R.drawable.pcm1_74:
                return frameSizes[73];
            case R.drawable.pcm1_75:
                return frameSizes[74];
            case R.drawable.pcm1_76:
                return frameSizes[75];
            case R.drawable.pcm1_77:
                return frameSizes[76];
            case R.drawable.pcm1_78:
                return frameSizes[77];
            case R.drawable.pcm1_79:
                return frameSizes[78];
            case R.drawable.pcm1_80:
                return frameSizes[79];
            case R.drawable.pcm1_81:
                return frameSizes[80];
            case R.drawable.pcm1_82:
                return frameSizes[81];
            case R.drawable.pcm1_83:
                return frameSizes[82];
            case R.drawable.pcm1_84:
                return frameSizes[83];
            case R.drawable.pcm1_85:
                return frameSizes[84];
            case R.drawable.pcm1_86:
                return frameSizes[85];
            case R.drawable.pcm1_87:
                return frameSizes[86];
            case R.drawable.pcm1_88:
                return frameSizes[87];
            case R.drawable.pcm1_89:
                return frameSizes[88];
            case R.drawable.pcm1_90:
                return frameSizes[89];
            case R.drawable.pcm1_91:
                return frameSizes[90];
            case R.drawable.pcm1_92:
                return frameSizes[91];
            case R.drawable.pcm1_93:
                return frameSizes[92];
            case R.drawable.pcm1_94:
                return frameSizes[93];
            case R.drawable.pcm1_95:
                return frameSizes[94];
            case R.drawable.pcm1_96:
                return frameSizes[95];
            case R.drawable.pcm1_97:
                return frameSizes[96];
            case R.drawable.pcm1_98:
                return frameSizes[97];
            case R.drawable.pcm1_99:
                return frameSizes[98];
            case R.drawable.pcm1_100:
                return frameSizes[99];
            case R.drawable.pcm1_101:
                return frameSizes[100];
            case R.drawable.pcm1_102:
                return frameSizes[101];
            case R.drawable.pcm1_103:
                return frameSizes[102];
            case R.drawable.pcm1_104:
                return frameSizes[103];
            case R.drawable.pcm1_105:
                return frameSizes[104];
            case R.drawable.pcm1_106:
                return frameSizes[105];
            case R.drawable.pcm1_107:
                return frameSizes[106];
            case R.drawable.pcm1_108:
                return frameSizes[107];
            case R.drawable.pcm1_109:
                return frameSizes[108];
            case R.drawable.pcm1_110:
                return frameSizes[109];
            case R.drawable.pcm1_111:
                return frameSizes[110];
            case R.drawable.pcm1_112:
                return frameSizes[111];
            case R.drawable.pcm1_113:
                return frameSizes[112];
            case R.drawable.pcm1_114:
                return frameSizes[113];
            case R.drawable.pcm1_115:
                return frameSizes[114];
            case R.drawable.pcm1_116:
                return frameSizes[115];
            case R.drawable.pcm1_117:
                return frameSizes[116];
            case R.drawable.pcm1_118:
                return frameSizes[117];
            case R.drawable.pcm1_119:
                return frameSizes[118];
            case R.drawable.pcm1_120:
                return frameSizes[119];
            case R.drawable.pcm1_121:
                return frameSizes[120];
            case R.drawable.pcm1_122:
                return frameSizes[121];
            case R.drawable.pcm1_123:
                return frameSizes[122];
            case R.drawable.pcm1_124:
                return frameSizes[123];
            case R.drawable.pcm1_125:
                return frameSizes[124];
            case R.drawable.pcm1_126:
                return frameSizes[125];
            case R.drawable.pcm1_127:
                return frameSizes[126];
            case R.drawable.pcm1_128:
                return frameSizes[127];
            case R.drawable.pcm1_129:
                return frameSizes[128];
            case R.drawable.pcm1_130:
                return frameSizes[129];
            case R.drawable.pcm1_131:
                return frameSizes[130];
            case R.drawable.pcm1_132:
                return frameSizes[131];
            case R.drawable.pcm1_133:
                return frameSizes[132];
            case R.drawable.pcm1_134:
                return frameSizes[133];
            case R.drawable.pcm1_135:
                return frameSizes[134];
            case R.drawable.pcm1_136:
                return frameSizes[135];
            case R.drawable.pcm1_137:
                return frameSizes[136];
            case R.drawable.pcm1_138:
                return frameSizes[137];
            case R.drawable.pcm1_139:
                return frameSizes[138];
            case R.drawable.pcm1_140:
                return frameSizes[139];
            case R.drawable.pcm1_141:
                return frameSizes[140];
            case R.drawable.pcm1_142:
                return frameSizes[141];
            case R.drawable.pcm1_143:
                return frameSizes[142];
            case R.drawable.pcm1_144:
                return frameSizes[143];
            case R.drawable.pcm1_145:
                return frameSizes[144];
            case R.drawable.pcm1_146:
                return frameSizes[145];
            case R.drawable.pcm1_147:
                return frameSizes[146];
            case R.drawable.pcm1_148:
                return frameSizes[147];
            case R.drawable.pcm1_149:
                return frameSizes[148];
            case R.drawable.pcm1_150:
                return frameSizes[149];
            case R.drawable.pcm1_151:
                // pcm1_151 maps to frameSizes[150], {{253, 243}}. This is the first of the last
                // six entries, whose final three all hold {{300, 300}}.
                return frameSizes[150];
            case R.drawable.pcm1_152:
                return frameSizes[151];
            case R.drawable.pcm1_153:
                return frameSizes[152];
            case R.drawable.pcm1_154:
                return frameSizes[153];
            case R.drawable.pcm1_155:
                return frameSizes[154];
            case R.drawable.pcm1_156:
                // pcm1_156 maps to frameSizes[155], the last index of the 156-entry table. Adding
                // a frame without appending to frameSizes would make its case index past the end
                // and throw ArrayIndexOutOfBoundsException.
                return frameSizes[155];
            // Only IDs outside the list get null here; every listed ID returns a non-null entry,
            // so a null result means the argument is not one of the 156 frame IDs.
            default:
                return null;
        }
    }
}
