/*
 * Keeps fixed layout data for 26 collage templates and looks it up by a template's drawable
 * resource id. Three parallel tables share one row order: templateIds lists the drawables,
 * slotCenters holds five two-coordinate points per template, and slotPolygons holds five outlines
 * per template, each a list of two-coordinate vertices. getSlotCenters and getSlotPolygons turn a
 * drawable id into a row index through switches whose cases follow the templateIds order, and
 * return that row or null. The coordinates in both tables lie between 0 and 600, so the points and
 * outlines share one space.
 */
package app.collage;

import android.app.Application;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * The tables live on the Application subclass. slotCenters is an instance field, so getSlotCenters
 * needs the running Application object. slotPolygons, templateIds and getSlotPolygons are static
 * and can be read without one. Each row is built once by the field initialisers. Both getters
 * return the stored arrays themselves, not copies. A caller that writes into a returned array
 * therefore changes what every later lookup sees, because final only stops the field from being
 * reassigned, not its elements from being changed.
 */
public class CollageApp2 extends Application {
    // One centre point per photo slot, indexed like templateIds
    public final float[][][] slotCenters = {
        new float[][]{new float[]{154.0f, 118.0f}, new float[]{441.0f, 121.0f}, new float[]{301.0f, 304.0f}, new float[]{162.0f, 493.0f}, new float[]{436.0f, 492.0f}},
        new float[][]{new float[]{172.0f, 283.0f}, new float[]{418.0f, 283.0f}, new float[]{92.0f, 486.0f}, new float[]{285.0f, 481.0f}, new float[]{491.0f, 485.0f}},
        new float[][]{new float[]{244.0f, 314.0f}, new float[]{400.0f, 320.0f}, new float[]{140.0f, 478.0f}, new float[]{314.0f, 474.0f}, new float[]{466.0f, 463.0f}},
        new float[][]{new float[]{204.0f, 133.0f}, new float[]{462.0f, 148.0f}, new float[]{288.0f, 294.0f}, new float[]{199.0f, 510.0f}, new float[]{433.0f, 450.0f}},
        new float[][]{new float[]{91.0f, 132.0f}, new float[]{508.0f, 121.0f}, new float[]{300.0f, 285.0f}, new float[]{105.0f, 460.0f}, new float[]{490.0f, 460.0f}},
        new float[][]{new float[]{108.0f, 126.0f}, new float[]{493.0f, 124.0f}, new float[]{306.0f, 300.0f}, new float[]{111.0f, 472.0f}, new float[]{493.0f, 478.0f}},
        new float[][]{new float[]{99.0f, 229.0f}, new float[]{105.0f, 372.0f}, new float[]{303.0f, 307.0f}, new float[]{502.0f, 226.0f}, new float[]{499.0f, 367.0f}},
        new float[][]{new float[]{115.0f, 183.0f}, new float[]{175.0f, 418.0f}, new float[]{324.0f, 315.0f}, new float[]{492.0f, 174.0f}, new float[]{486.0f, 412.0f}},
        new float[][]{new float[]{175.0f, 99.0f}, new float[]{123.0f, 372.0f}, new float[]{390.0f, 262.0f}, new float[]{328.0f, 510.0f}, new float[]{529.0f, 465.0f}},
        new float[][]{new float[]{277.0f, 231.0f}, new float[]{372.0f, 231.0f}, new float[]{493.0f, 157.0f}, new float[]{369.0f, 355.0f}, new float[]{318.0f, 478.0f}},
        new float[][]{new float[]{146.0f, 122.0f}, new float[]{482.0f, 187.0f}, new float[]{126.0f, 350.0f}, new float[]{280.0f, 480.0f}, new float[]{490.0f, 470.0f}},
        new float[][]{new float[]{63.0f, 136.0f}, new float[]{303.0f, 50.0f}, new float[]{73.0f, 460.0f}, new float[]{290.0f, 273.0f}, new float[]{515.0f, 248.0f}},
        new float[][]{new float[]{195.0f, 185.0f}, new float[]{432.0f, 167.0f}, new float[]{136.0f, 343.0f}, new float[]{294.0f, 422.0f}, new float[]{472.0f, 366.0f}},
        new float[][]{new float[]{168.0f, 202.0f}, new float[]{128.0f, 351.0f}, new float[]{318.0f, 409.0f}, new float[]{398.0f, 186.0f}, new float[]{496.0f, 339.0f}},
        new float[][]{new float[]{178.0f, 405.0f}, new float[]{118.0f, 201.0f}, new float[]{327.0f, 209.0f}, new float[]{454.0f, 142.0f}, new float[]{500.0f, 415.0f}},
        new float[][]{new float[]{168.0f, 104.0f}, new float[]{188.0f, 344.0f}, new float[]{57.0f, 516.0f}, new float[]{447.0f, 176.0f}, new float[]{352.0f, 440.0f}},
        new float[][]{new float[]{85.0f, 192.0f}, new float[]{332.0f, 77.0f}, new float[]{310.0f, 232.0f}, new float[]{313.0f, 363.0f}, new float[]{156.0f, 437.0f}},
        new float[][]{new float[]{166.0f, 106.0f}, new float[]{377.0f, 245.0f}, new float[]{493.0f, 436.0f}, new float[]{309.0f, 402.0f}, new float[]{81.0f, 291.0f}},
        new float[][]{new float[]{459.0f, 46.0f}, new float[]{500.0f, 214.0f}, new float[]{317.0f, 245.0f}, new float[]{421.0f, 348.0f}, new float[]{404.0f, 547.0f}},
        new float[][]{new float[]{300.0f, 124.0f}, new float[]{103.0f, 316.0f}, new float[]{298.0f, 329.0f}, new float[]{497.0f, 310.0f}, new float[]{301.0f, 505.0f}},
        new float[][]{new float[]{80.0f, 200.0f}, new float[]{308.0f, 148.0f}, new float[]{516.0f, 208.0f}, new float[]{195.0f, 402.0f}, new float[]{425.0f, 402.0f}},
        new float[][]{new float[]{310.0f, 96.0f}, new float[]{455.0f, 96.0f}, new float[]{407.0f, 258.0f}, new float[]{142.0f, 355.0f}, new float[]{401.0f, 418.0f}},
        new float[][]{new float[]{158.0f, 142.0f}, new float[]{457.0f, 129.0f}, new float[]{312.0f, 302.0f}, new float[]{142.0f, 491.0f}, new float[]{491.0f, 502.0f}},
        new float[][]{new float[]{70.0f, 111.0f}, new float[]{298.0f, 50.0f}, new float[]{528.0f, 81.0f}, new float[]{214.0f, 235.0f}, new float[]{394.0f, 292.0f}},
        new float[][]{new float[]{114.0f, 170.0f}, new float[]{295.0f, 290.0f}, new float[]{493.0f, 172.0f}, new float[]{114.0f, 375.0f}, new float[]{493.0f, 382.0f}},
        new float[][]{new float[]{144.0f, 147.0f}, new float[]{466.0f, 142.0f}, new float[]{304.0f, 307.0f}, new float[]{142.0f, 470.0f}, new float[]{470.0f, 462.0f}}};
    // Outline polygon of each photo slot, indexed like templateIds
    public static final float[][][][] slotPolygons = {
        new float[][][]{new float[][]{new float[]{38.0f, 210.0f}, new float[]{30.0f, 12.0f}, new float[]{280.0f, 12.0f}, new float[]{277.0f, 219.0f}, new float[]{38.0f, 210.0f}}, new float[][]{new float[]{321.0f, 15.0f}, new float[]{562.0f, 15.0f}, new float[]{558.0f, 210.0f}, new float[]{301.0f, 198.0f}, new float[]{321.0f, 15.0f}}, new float[][]{new float[]{186.0f, 222.0f}, new float[]{418.0f, 219.0f}, new float[]{421.0f, 391.0f}, new float[]{156.0f, 382.0f}, new float[]{186.0f, 222.0f}}, new float[][]{new float[]{33.0f, 405.0f}, new float[]{274.0f, 406.0f}, new float[]{280.0f, 585.0f}, new float[]{34.0f, 570.0f}, new float[]{33.0f, 405.0f}}, new float[][]{new float[]{325.0f, 399.0f}, new float[]{574.0f, 396.0f}, new float[]{568.0f, 591.0f}, new float[]{300.0f, 577.0f}, new float[]{325.0f, 399.0f}}},
        new float[][][]{new float[][]{new float[]{73.0f, 187.0f}, new float[]{288.0f, 221.0f}, new float[]{250.0f, 392.0f}, new float[]{56.0f, 360.0f}, new float[]{73.0f, 187.0f}}, new float[][]{new float[]{300.0f, 220.0f}, new float[]{500.0f, 180.0f}, new float[]{535.0f, 352.0f}, new float[]{340.0f, 394.0f}, new float[]{300.0f, 220.0f}}, new float[][]{new float[]{7.0f, 390.0f}, new float[]{165.0f, 375.0f}, new float[]{200.0f, 573.0f}, new float[]{12.0f, 582.0f}, new float[]{7.0f, 390.0f}}, new float[][]{new float[]{192.0f, 392.0f}, new float[]{400.0f, 400.0f}, new float[]{372.0f, 580.0f}, new float[]{185.0f, 583.0f}, new float[]{192.0f, 392.0f}}, new float[][]{new float[]{393.0f, 384.0f}, new float[]{575.0f, 375.0f}, new float[]{590.0f, 583.0f}, new float[]{409.0f, 585.0f}, new float[]{393.0f, 384.0f}}},
        new float[][][]{new float[][]{new float[]{168.0f, 229.0f}, new float[]{336.0f, 274.0f}, new float[]{286.0f, 424.0f}, new float[]{102.0f, 370.0f}, new float[]{168.0f, 229.0f}}, new float[][]{new float[]{333.0f, 261.0f}, new float[]{482.0f, 254.0f}, new float[]{478.0f, 400.0f}, new float[]{325.0f, 402.0f}, new float[]{333.0f, 261.0f}}, new float[][]{new float[]{55.0f, 422.0f}, new float[]{207.0f, 410.0f}, new float[]{231.0f, 560.0f}, new float[]{78.0f, 592.0f}, new float[]{55.0f, 422.0f}}, new float[][]{new float[]{243.0f, 416.0f}, new float[]{374.0f, 406.0f}, new float[]{400.0f, 575.0f}, new float[]{250.0f, 586.0f}, new float[]{243.0f, 416.0f}}, new float[][]{new float[]{400.0f, 400.0f}, new float[]{545.0f, 394.0f}, new float[]{540.0f, 560.0f}, new float[]{378.0f, 580.0f}, new float[]{400.0f, 400.0f}}},
        new float[][][]{new float[][]{new float[]{321.0f, 184.0f}, new float[]{111.0f, 214.0f}, new float[]{93.0f, 67.0f}, new float[]{309.0f, 43.0f}, new float[]{321.0f, 184.0f}}, new float[][]{new float[]{328.0f, 219.0f}, new float[]{577.0f, 249.0f}, new float[]{595.0f, 57.0f}, new float[]{334.0f, 61.0f}, new float[]{328.0f, 219.0f}}, new float[][]{new float[]{193.0f, 205.0f}, new float[]{418.0f, 232.0f}, new float[]{387.0f, 381.0f}, new float[]{142.0f, 348.0f}, new float[]{193.0f, 205.0f}}, new float[][]{new float[]{318.0f, 426.0f}, new float[]{315.0f, 586.0f}, new float[]{52.0f, 576.0f}, new float[]{73.0f, 408.0f}, new float[]{318.0f, 426.0f}}, new float[][]{new float[]{303.0f, 382.0f}, new float[]{553.0f, 355.0f}, new float[]{573.0f, 523.0f}, new float[]{319.0f, 549.0f}, new float[]{303.0f, 382.0f}}},
        new float[][][]{new float[][]{new float[]{188.0f, 237.0f}, new float[]{0.0f, 251.0f}, new float[]{0.0f, 0.0f}, new float[]{189.0f, 0.0f}, new float[]{188.0f, 237.0f}}, new float[][]{new float[]{406.0f, 5.0f}, new float[]{600.0f, 7.0f}, new float[]{600.0f, 256.0f}, new float[]{399.0f, 229.0f}, new float[]{406.0f, 5.0f}}, new float[][]{new float[]{187.0f, 163.0f}, new float[]{186.0f, 465.0f}, new float[]{400.0f, 460.0f}, new float[]{393.0f, 155.0f}, new float[]{187.0f, 163.0f}}, new float[][]{new float[]{0.0f, 351.0f}, new float[]{186.0f, 351.0f}, new float[]{188.0f, 600.0f}, new float[]{0.0f, 600.0f}, new float[]{0.0f, 351.0f}}, new float[][]{new float[]{411.0f, 322.0f}, new float[]{378.0f, 587.0f}, new float[]{590.0f, 595.0f}, new float[]{587.0f, 319.0f}, new float[]{411.0f, 322.0f}}},
        new float[][][]{new float[][]{new float[]{197.0f, 248.0f}, new float[]{209.0f, 1.0f}, new float[]{0.0f, 0.0f}, new float[]{0.0f, 245.0f}, new float[]{197.0f, 248.0f}}, new float[][]{new float[]{394.0f, 251.0f}, new float[]{389.0f, 0.0f}, new float[]{600.0f, 0.0f}, new float[]{600.0f, 256.0f}, new float[]{394.0f, 251.0f}}, new float[][]{new float[]{395.0f, 174.0f}, new float[]{395.0f, 431.0f}, new float[]{203.0f, 425.0f}, new float[]{203.0f, 173.0f}, new float[]{395.0f, 174.0f}}, new float[][]{new float[]{205.0f, 347.0f}, new float[]{207.0f, 595.0f}, new float[]{11.0f, 588.0f}, new float[]{6.0f, 330.0f}, new float[]{205.0f, 347.0f}}, new float[][]{new float[]{393.0f, 349.0f}, new float[]{396.0f, 600.0f}, new float[]{600.0f, 600.0f}, new float[]{600.0f, 337.0f}, new float[]{393.0f, 349.0f}}},
        new float[][][]{new float[][]{new float[]{201.0f, 302.0f}, new float[]{201.0f, 149.0f}, new float[]{2.0f, 145.0f}, new float[]{4.0f, 299.0f}, new float[]{201.0f, 302.0f}}, new float[][]{new float[]{4.0f, 300.0f}, new float[]{201.0f, 300.0f}, new float[]{200.0f, 448.0f}, new float[]{2.0f, 444.0f}, new float[]{4.0f, 300.0f}}, new float[][]{new float[]{200.0f, 153.0f}, new float[]{200.0f, 447.0f}, new float[]{400.0f, 445.0f}, new float[]{400.0f, 153.0f}, new float[]{200.0f, 153.0f}}, new float[][]{new float[]{403.0f, 150.0f}, new float[]{401.0f, 302.0f}, new float[]{597.0f, 299.0f}, new float[]{594.0f, 141.0f}, new float[]{403.0f, 150.0f}}, new float[][]{new float[]{403.0f, 301.0f}, new float[]{402.0f, 449.0f}, new float[]{598.0f, 453.0f}, new float[]{598.0f, 300.0f}, new float[]{403.0f, 301.0f}}},
        new float[][][]{new float[][]{new float[]{234.0f, 317.0f}, new float[]{232.0f, 52.0f}, new float[]{4.0f, 52.0f}, new float[]{10.0f, 328.0f}, new float[]{234.0f, 317.0f}}, new float[][]{new float[]{92.0f, 328.0f}, new float[]{236.0f, 336.0f}, new float[]{242.0f, 501.0f}, new float[]{85.0f, 503.0f}, new float[]{92.0f, 328.0f}}, new float[][]{new float[]{239.0f, 213.0f}, new float[]{241.0f, 432.0f}, new float[]{412.0f, 428.0f}, new float[]{405.0f, 204.0f}, new float[]{239.0f, 213.0f}}, new float[][]{new float[]{406.0f, 55.0f}, new float[]{414.0f, 304.0f}, new float[]{587.0f, 286.0f}, new float[]{579.0f, 44.0f}, new float[]{406.0f, 55.0f}}, new float[][]{new float[]{412.0f, 310.0f}, new float[]{569.0f, 311.0f}, new float[]{570.0f, 501.0f}, new float[]{411.0f, 491.0f}, new float[]{412.0f, 310.0f}}},
        new float[][][]{new float[][]{new float[]{188.0f, 221.0f}, new float[]{347.0f, 59.0f}, new float[]{152.0f, 2.0f}, new float[]{19.0f, 165.0f}, new float[]{188.0f, 221.0f}}, new float[][]{new float[]{190.0f, 220.0f}, new float[]{268.0f, 470.0f}, new float[]{2.0f, 516.0f}, new float[]{14.0f, 211.0f}, new float[]{190.0f, 220.0f}}, new float[][]{new float[]{221.0f, 336.0f}, new float[]{414.0f, 461.0f}, new float[]{594.0f, 294.0f}, new float[]{464.0f, 9.0f}, new float[]{186.0f, 228.0f}, new float[]{221.0f, 336.0f}}, new float[][]{new float[]{260.0f, 410.0f}, new float[]{447.0f, 479.0f}, new float[]{317.0f, 598.0f}, new float[]{205.0f, 495.0f}, new float[]{260.0f, 410.0f}}, new float[][]{new float[]{419.0f, 465.0f}, new float[]{589.0f, 350.0f}, new float[]{578.0f, 589.0f}, new float[]{419.0f, 465.0f}}},
        new float[][][]{new float[][]{new float[]{330.0f, 279.0f}, new float[]{307.0f, 147.0f}, new float[]{216.0f, 208.0f}, new float[]{241.0f, 313.0f}, new float[]{330.0f, 279.0f}}, new float[][]{new float[]{318.0f, 202.0f}, new float[]{393.0f, 165.0f}, new float[]{414.0f, 266.0f}, new float[]{334.0f, 291.0f}, new float[]{318.0f, 202.0f}}, new float[][]{new float[]{421.0f, 277.0f}, new float[]{378.0f, 112.0f}, new float[]{600.0f, 2.0f}, new float[]{600.0f, 221.0f}, new float[]{421.0f, 277.0f}}, new float[][]{new float[]{417.0f, 262.0f}, new float[]{287.0f, 307.0f}, new float[]{319.0f, 433.0f}, new float[]{449.0f, 412.0f}, new float[]{417.0f, 262.0f}}, new float[][]{new float[]{363.0f, 429.0f}, new float[]{263.0f, 435.0f}, new float[]{277.0f, 536.0f}, new float[]{388.0f, 532.0f}, new float[]{363.0f, 429.0f}}},
        new float[][][]{new float[][]{new float[]{7.0f, 7.0f}, new float[]{290.0f, 7.0f}, new float[]{285.0f, 260.0f}, new float[]{7.0f, 255.0f}, new float[]{7.0f, 7.0f}}, new float[][]{new float[]{350.0f, 7.0f}, new float[]{593.0f, 7.0f}, new float[]{590.0f, 264.0f}, new float[]{340.0f, 266.0f}, new float[]{350.0f, 7.0f}}, new float[][]{new float[]{26.0f, 250.0f}, new float[]{243.0f, 265.0f}, new float[]{244.0f, 429.0f}, new float[]{12.0f, 470.0f}, new float[]{26.0f, 250.0f}}, new float[][]{new float[]{208.0f, 425.0f}, new float[]{354.0f, 432.0f}, new float[]{360.0f, 560.0f}, new float[]{175.0f, 560.0f}, new float[]{208.0f, 425.0f}}, new float[][]{new float[]{382.0f, 324.0f}, new float[]{356.0f, 600.0f}, new float[]{593.0f, 561.0f}, new float[]{590.0f, 340.0f}, new float[]{382.0f, 324.0f}}},
        new float[][][]{new float[][]{new float[]{0.0f, 0.0f}, new float[]{140.0f, 0.0f}, new float[]{231.0f, 228.0f}, new float[]{0.0f, 332.0f}, new float[]{0.0f, 0.0f}}, new float[][]{new float[]{140.0f, 0.0f}, new float[]{427.0f, 0.0f}, new float[]{483.0f, 119.0f}, new float[]{234.0f, 232.0f}, new float[]{140.0f, 0.0f}}, new float[][]{new float[]{0.0f, 333.0f}, new float[]{114.0f, 284.0f}, new float[]{215.0f, 553.0f}, new float[]{97.0f, 600.0f}, new float[]{0.0f, 600.0f}, new float[]{0.0f, 333.0f}}, new float[][]{new float[]{109.0f, 282.0f}, new float[]{360.0f, 174.0f}, new float[]{475.0f, 459.0f}, new float[]{211.0f, 577.0f}, new float[]{204.0f, 526.0f}, new float[]{109.0f, 282.0f}}, new float[][]{new float[]{600.0f, 70.0f}, new float[]{362.0f, 177.0f}, new float[]{480.0f, 480.0f}, new float[]{600.0f, 400.0f}, new float[]{600.0f, 70.0f}}},
        new float[][][]{new float[][]{new float[]{60.0f, 60.0f}, new float[]{288.0f, 67.0f}, new float[]{309.0f, 284.0f}, new float[]{32.0f, 263.0f}, new float[]{60.0f, 60.0f}}, new float[][]{new float[]{277.0f, 32.0f}, new float[]{305.0f, 282.0f}, new float[]{566.0f, 293.0f}, new float[]{534.0f, 20.0f}, new float[]{277.0f, 32.0f}}, new float[][]{new float[]{8.0f, 261.0f}, new float[]{227.0f, 278.0f}, new float[]{173.0f, 444.0f}, new float[]{22.0f, 425.0f}, new float[]{8.0f, 261.0f}}, new float[][]{new float[]{242.0f, 288.0f}, new float[]{145.0f, 470.0f}, new float[]{415.0f, 572.0f}, new float[]{401.0f, 300.0f}, new float[]{242.0f, 288.0f}}, new float[][]{new float[]{388.0f, 292.0f}, new float[]{553.0f, 295.0f}, new float[]{566.0f, 495.0f}, new float[]{417.0f, 502.0f}, new float[]{388.0f, 292.0f}}},
        new float[][][]{new float[][]{new float[]{68.0f, 109.0f}, new float[]{257.0f, 109.0f}, new float[]{252.0f, 265.0f}, new float[]{50.0f, 264.0f}, new float[]{68.0f, 109.0f}}, new float[][]{new float[]{39.0f, 255.0f}, new float[]{231.0f, 271.0f}, new float[]{171.0f, 506.0f}, new float[]{2.0f, 487.0f}, new float[]{39.0f, 255.0f}}, new float[][]{new float[]{234.0f, 246.0f}, new float[]{152.0f, 569.0f}, new float[]{498.0f, 565.0f}, new float[]{414.0f, 296.0f}, new float[]{234.0f, 246.0f}}, new float[][]{new float[]{260.0f, 47.0f}, new float[]{268.0f, 270.0f}, new float[]{422.0f, 297.0f}, new float[]{590.0f, 220.0f}, new float[]{454.0f, 19.0f}, new float[]{260.0f, 47.0f}}, new float[][]{new float[]{413.0f, 302.0f}, new float[]{535.0f, 249.0f}, new float[]{591.0f, 369.0f}, new float[]{462.0f, 473.0f}, new float[]{413.0f, 302.0f}}},
        new float[][][]{new float[][]{new float[]{28.0f, 266.0f}, new float[]{297.0f, 308.0f}, new float[]{353.0f, 551.0f}, new float[]{36.0f, 550.0f}, new float[]{28.0f, 266.0f}}, new float[][]{new float[]{35.0f, 121.0f}, new float[]{197.0f, 160.0f}, new float[]{225.0f, 293.0f}, new float[]{22.0f, 262.0f}, new float[]{35.0f, 121.0f}}, new float[][]{new float[]{190.0f, 84.0f}, new float[]{400.0f, 142.0f}, new float[]{470.0f, 334.0f}, new float[]{222.0f, 294.0f}, new float[]{190.0f, 84.0f}}, new float[][]{new float[]{370.0f, 70.0f}, new float[]{496.0f, 102.0f}, new float[]{521.0f, 226.0f}, new float[]{430.0f, 217.0f}, new float[]{370.0f, 70.0f}}, new float[][]{new float[]{411.0f, 324.0f}, new float[]{545.0f, 345.0f}, new float[]{595.0f, 487.0f}, new float[]{420.0f, 519.0f}, new float[]{411.0f, 324.0f}}},
        new float[][][]{new float[][]{new float[]{84.0f, 0.0f}, new float[]{265.0f, 0.0f}, new float[]{263.0f, 224.0f}, new float[]{82.0f, 224.0f}, new float[]{87.0f, 0.0f}}, new float[][]{new float[]{91.0f, 223.0f}, new float[]{274.0f, 223.0f}, new float[]{274.0f, 458.0f}, new float[]{89.0f, 460.0f}, new float[]{97.0f, 223.0f}}, new float[][]{new float[]{35.0f, 434.0f}, new float[]{114.0f, 483.0f}, new float[]{119.0f, 600.0f}, new float[]{3.0f, 600.0f}, new float[]{35.0f, 434.0f}}, new float[][]{new float[]{354.0f, 67.0f}, new float[]{600.0f, 46.0f}, new float[]{549.0f, 324.0f}, new float[]{307.0f, 295.0f}, new float[]{354.0f, 67.0f}}, new float[][]{new float[]{304.0f, 350.0f}, new float[]{436.0f, 376.0f}, new float[]{410.0f, 534.0f}, new float[]{280.0f, 488.0f}, new float[]{304.0f, 350.0f}}},
        new float[][][]{new float[][]{new float[]{36.0f, 160.0f}, new float[]{140.0f, 105.0f}, new float[]{138.0f, 251.0f}, new float[]{23.0f, 279.0f}, new float[]{36.0f, 160.0f}}, new float[][]{new float[]{268.0f, 52.0f}, new float[]{382.0f, 0.0f}, new float[]{403.0f, 114.0f}, new float[]{285.0f, 166.0f}, new float[]{268.0f, 52.0f}}, new float[][]{new float[]{252.0f, 187.0f}, new float[]{379.0f, 132.0f}, new float[]{386.0f, 268.0f}, new float[]{256.0f, 309.0f}, new float[]{252.0f, 187.0f}}, new float[][]{new float[]{252.0f, 316.0f}, new float[]{386.0f, 267.0f}, new float[]{398.0f, 433.0f}, new float[]{251.0f, 464.0f}, new float[]{252.0f, 316.0f}}, new float[][]{new float[]{98.0f, 385.0f}, new float[]{235.0f, 335.0f}, new float[]{228.0f, 525.0f}, new float[]{86.0f, 540.0f}, new float[]{98.0f, 385.0f}}},
        new float[][][]{new float[][]{new float[]{51.0f, 15.0f}, new float[]{287.0f, 11.0f}, new float[]{289.0f, 222.0f}, new float[]{13.0f, 209.0f}, new float[]{51.0f, 15.0f}}, new float[][]{new float[]{287.0f, 154.0f}, new float[]{473.0f, 156.0f}, new float[]{467.0f, 324.0f}, new float[]{278.0f, 328.0f}, new float[]{287.0f, 154.0f}}, new float[][]{new float[]{392.0f, 333.0f}, new float[]{594.0f, 329.0f}, new float[]{591.0f, 565.0f}, new float[]{378.0f, 556.0f}, new float[]{392.0f, 333.0f}}, new float[][]{new float[]{238.0f, 332.0f}, new float[]{390.0f, 330.0f}, new float[]{395.0f, 561.0f}, new float[]{234.0f, 558.0f}, new float[]{238.0f, 332.0f}}, new float[][]{new float[]{9.0f, 216.0f}, new float[]{169.0f, 218.0f}, new float[]{166.0f, 381.0f}, new float[]{3.0f, 380.0f}, new float[]{9.0f, 216.0f}}},
        new float[][][]{new float[][]{new float[]{216.0f, 0.0f}, new float[]{429.0f, 183.0f}, new float[]{600.0f, 45.0f}, new float[]{540.0f, 0.0f}, new float[]{216.0f, 0.0f}}, new float[][]{new float[]{404.0f, 209.0f}, new float[]{537.0f, 86.0f}, new float[]{596.0f, 249.0f}, new float[]{498.0f, 313.0f}, new float[]{404.0f, 209.0f}}, new float[][]{new float[]{189.0f, 255.0f}, new float[]{318.0f, 131.0f}, new float[]{431.0f, 246.0f}, new float[]{306.0f, 370.0f}, new float[]{189.0f, 255.0f}}, new float[][]{new float[]{306.0f, 369.0f}, new float[]{432.0f, 246.0f}, new float[]{534.0f, 353.0f}, new float[]{427.0f, 454.0f}, new float[]{320.0f, 354.0f}, new float[]{320.0f, 369.0f}}, new float[][]{new float[]{289.0f, 550.0f}, new float[]{408.0f, 436.0f}, new float[]{526.0f, 550.0f}, new float[]{480.0f, 600.0f}, new float[]{480.0f, 600.0f}, new float[]{240.0f, 600.0f}, new float[]{299.0f, 539.0f}, new float[]{289.0f, 550.0f}}},
        new float[][][]{new float[][]{new float[]{194.0f, 20.0f}, new float[]{406.0f, 24.0f}, new float[]{401.0f, 201.0f}, new float[]{192.0f, 203.0f}, new float[]{194.0f, 20.0f}}, new float[][]{new float[]{16.0f, 195.0f}, new float[]{190.0f, 193.0f}, new float[]{184.0f, 416.0f}, new float[]{6.0f, 418.0f}, new float[]{16.0f, 195.0f}}, new float[][]{new float[]{198.0f, 206.0f}, new float[]{407.0f, 206.0f}, new float[]{408.0f, 397.0f}, new float[]{199.0f, 394.0f}, new float[]{198.0f, 206.0f}}, new float[][]{new float[]{411.0f, 198.0f}, new float[]{581.0f, 198.0f}, new float[]{578.0f, 409.0f}, new float[]{401.0f, 411.0f}, new float[]{411.0f, 198.0f}}, new float[][]{new float[]{179.0f, 413.0f}, new float[]{418.0f, 409.0f}, new float[]{418.0f, 600.0f}, new float[]{188.0f, 600.0f}, new float[]{179.0f, 413.0f}}},
        new float[][][]{new float[][]{new float[]{0.0f, 105.0f}, new float[]{170.0f, 100.0f}, new float[]{170.0f, 278.0f}, new float[]{0.0f, 278.0f}, new float[]{0.0f, 105.0f}}, new float[][]{new float[]{183.0f, 0.0f}, new float[]{432.0f, 0.0f}, new float[]{425.0f, 283.0f}, new float[]{175.0f, 268.0f}, new float[]{183.0f, 0.0f}}, new float[][]{new float[]{434.0f, 115.0f}, new float[]{600.0f, 115.0f}, new float[]{600.0f, 292.0f}, new float[]{434.0f, 285.0f}, new float[]{434.0f, 115.0f}}, new float[][]{new float[]{96.0f, 287.0f}, new float[]{300.0f, 290.0f}, new float[]{301.0f, 513.0f}, new float[]{83.0f, 506.0f}, new float[]{96.0f, 287.0f}}, new float[][]{new float[]{325.0f, 295.0f}, new float[]{533.0f, 296.0f}, new float[]{534.0f, 513.0f}, new float[]{316.0f, 510.0f}, new float[]{325.0f, 295.0f}}},
        new float[][][]{new float[][]{new float[]{245.0f, 32.0f}, new float[]{370.0f, 33.0f}, new float[]{370.0f, 157.0f}, new float[]{246.0f, 156.0f}, new float[]{245.0f, 32.0f}}, new float[][]{new float[]{396.0f, 34.0f}, new float[]{514.0f, 34.0f}, new float[]{516.0f, 158.0f}, new float[]{392.0f, 158.0f}, new float[]{396.0f, 34.0f}}, new float[][]{new float[]{257.0f, 188.0f}, new float[]{600.0f, 183.0f}, new float[]{600.0f, 323.0f}, new float[]{258.0f, 323.0f}, new float[]{257.0f, 188.0f}}, new float[][]{new float[]{0.0f, 272.0f}, new float[]{245.0f, 272.0f}, new float[]{245.0f, 446.0f}, new float[]{0.0f, 443.0f}, new float[]{0.0f, 272.0f}}, new float[][]{new float[]{260.0f, 348.0f}, new float[]{600.0f, 348.0f}, new float[]{600.0f, 490.0f}, new float[]{256.0f, 490.0f}, new float[]{260.0f, 348.0f}}},
        new float[][][]{new float[][]{new float[]{0.0f, 0.0f}, new float[]{300.0f, 0.0f}, new float[]{300.0f, 180.0f}, new float[]{197.0f, 182.0f}, new float[]{197.0f, 304.0f}, new float[]{0.0f, 304.0f}, new float[]{0.0f, 0.0f}}, new float[][]{new float[]{300.0f, 0.0f}, new float[]{300.0f, 181.0f}, new float[]{428.0f, 181.0f}, new float[]{430.0f, 304.0f}, new float[]{600.0f, 304.0f}, new float[]{600.0f, 0.0f}, new float[]{300.0f, 0.0f}}, new float[][]{new float[]{198.0f, 182.0f}, new float[]{428.0f, 182.0f}, new float[]{428.0f, 430.0f}, new float[]{198.0f, 430.0f}, new float[]{198.0f, 182.0f}}, new float[][]{new float[]{0.0f, 300.0f}, new float[]{198.0f, 301.0f}, new float[]{198.0f, 430.0f}, new float[]{300.0f, 430.0f}, new float[]{300.0f, 600.0f}, new float[]{0.0f, 600.0f}, new float[]{0.0f, 300.0f}}, new float[][]{new float[]{600.0f, 300.0f}, new float[]{428.0f, 303.0f}, new float[]{428.0f, 430.0f}, new float[]{300.0f, 430.0f}, new float[]{300.0f, 600.0f}, new float[]{600.0f, 600.0f}, new float[]{600.0f, 300.0f}}},
        new float[][][]{new float[][]{new float[]{0.0f, 0.0f}, new float[]{91.0f, 0.0f}, new float[]{160.0f, 62.0f}, new float[]{200.0f, 78.0f}, new float[]{224.0f, 174.0f}, new float[]{142.0f, 177.0f}, new float[]{132.0f, 241.0f}, new float[]{143.0f, 311.0f}, new float[]{0.0f, 327.0f}, new float[]{0.0f, 0.0f}}, new float[][]{new float[]{91.0f, 0.0f}, new float[]{160.0f, 62.0f}, new float[]{200.0f, 78.0f}, new float[]{217.0f, 147.0f}, new float[]{324.0f, 160.0f}, new float[]{406.0f, 0.0f}, new float[]{91.0f, 0.0f}}, new float[][]{new float[]{370.0f, 0.0f}, new float[]{357.0f, 183.0f}, new float[]{403.0f, 206.0f}, new float[]{475.0f, 236.0f}, new float[]{475.0f, 280.0f}, new float[]{600.0f, 278.0f}, new float[]{600.0f, 0.0f}, new float[]{370.0f, 0.0f}}, new float[][]{new float[]{147.0f, 349.0f}, new float[]{142.0f, 303.0f}, new float[]{132.0f, 244.0f}, new float[]{142.0f, 177.0f}, new float[]{273.0f, 173.0f}, new float[]{275.0f, 211.0f}, new float[]{292.0f, 281.0f}, new float[]{264.0f, 337.0f}, new float[]{220.0f, 340.0f}, new float[]{147.0f, 349.0f}}, new float[][]{new float[]{275.0f, 211.0f}, new float[]{292.0f, 281.0f}, new float[]{264.0f, 337.0f}, new float[]{220.0f, 340.0f}, new float[]{171.0f, 600.0f}, new float[]{518.0f, 600.0f}, new float[]{475.0f, 267.0f}, new float[]{475.0f, 235.0f}, new float[]{300.0f, 161.0f}, new float[]{275.0f, 211.0f}}},
        new float[][][]{new float[][]{new float[]{0.0f, 0.0f}, new float[]{171.0f, 0.0f}, new float[]{170.0f, 103.0f}, new float[]{199.0f, 136.0f}, new float[]{209.0f, 174.0f}, new float[]{200.0f, 220.0f}, new float[]{168.0f, 257.0f}, new float[]{121.0f, 280.0f}, new float[]{0.0f, 280.0f}, new float[]{0.0f, 0.0f}}, new float[][]{new float[]{171.0f, 0.0f}, new float[]{170.0f, 104.0f}, new float[]{197.0f, 131.0f}, new float[]{207.0f, 167.0f}, new float[]{202.0f, 217.0f}, new float[]{174.0f, 252.0f}, new float[]{134.0f, 276.0f}, new float[]{142.0f, 295.0f}, new float[]{173.0f, 311.0f}, new float[]{195.0f, 336.0f}, new float[]{208.0f, 370.0f}, new float[]{203.0f, 421.0f}, new float[]{176.0f, 458.0f}, new float[]{143.0f, 475.0f}, new float[]{143.0f, 600.0f}, new float[]{428.0f, 600.0f}, new float[]{435.0f, 462.0f}, new float[]{408.0f, 434.0f}, new float[]{395.0f, 391.0f}, new float[]{402.0f, 348.0f}, new float[]{420.0f, 321.0f}, new float[]{445.0f, 300.0f}, new float[]{444.0f, 262.0f}, new float[]{415.0f, 237.0f}, new float[]{396.0f, 193.0f}, new float[]{400.0f, 144.0f}, new float[]{426.0f, 110.0f}, new float[]{226.0f, 0.0f}, new float[]{171.0f, 0.0f}}, new float[][]{new float[]{426.0f, 0.0f}, new float[]{424.0f, 113.0f}, new float[]{400.0f, 146.0f}, new float[]{396.0f, 187.0f}, new float[]{406.0f, 223.0f}, new float[]{431.0f, 254.0f}, new float[]{476.0f, 281.0f}, new float[]{600.0f, 278.0f}, new float[]{600.0f, 0.0f}, new float[]{426.0f, 0.0f}}, new float[][]{new float[]{0.0f, 280.0f}, new float[]{142.0f, 294.0f}, new float[]{176.0f, 313.0f}, new float[]{199.0f, 343.0f}, new float[]{210.0f, 382.0f}, new float[]{201.0f, 422.0f}, new float[]{177.0f, 456.0f}, new float[]{0.0f, 550.0f}, new float[]{0.0f, 280.0f}}, new float[][]{new float[]{600.0f, 258.0f}, new float[]{446.0f, 300.0f}, new float[]{415.0f, 326.0f}, new float[]{398.0f, 363.0f}, new float[]{398.0f, 408.0f}, new float[]{415.0f, 445.0f}, new float[]{452.0f, 473.0f}, new float[]{600.0f, 510.0f}, new float[]{600.0f, 258.0f}}},
        new float[][][]{new float[][]{new float[]{0.0f, 140.0f}, new float[]{145.0f, 0.0f}, new float[]{293.0f, 141.0f}, new float[]{142.0f, 291.0f}, new float[]{0.0f, 140.0f}}, new float[][]{new float[]{302.0f, 130.0f}, new float[]{456.0f, 0.0f}, new float[]{600.0f, 136.0f}, new float[]{454.0f, 286.0f}, new float[]{302.0f, 130.0f}}, new float[][]{new float[]{150.0f, 294.0f}, new float[]{304.0f, 145.0f}, new float[]{456.0f, 295.0f}, new float[]{300.0f, 450.0f}, new float[]{150.0f, 294.0f}}, new float[][]{new float[]{0.0f, 451.0f}, new float[]{153.0f, 300.0f}, new float[]{307.0f, 466.0f}, new float[]{134.0f, 600.0f}, new float[]{0.0f, 451.0f}}, new float[][]{new float[]{298.0f, 455.0f}, new float[]{487.0f, 276.0f}, new float[]{600.0f, 454.0f}, new float[]{455.0f, 600.0f}, new float[]{298.0f, 455.0f}}}};
    // Drawable ids of the templates
    public static final int[] templateIds = {R.drawable.pcm5_1, R.drawable.pcm5_2, R.drawable.pcm5_3, R.drawable.pcm5_4, R.drawable.pcm5_5, R.drawable.pcm5_6, R.drawable.pcm5_7, R.drawable.pcm5_8, R.drawable.pcm5_9, R.drawable.pcm5_10, R.drawable.pcm5_11, R.drawable.pcm5_12, R.drawable.pcm5_13, R.drawable.pcm5_14, R.drawable.pcm5_15, R.drawable.pcm5_16, R.drawable.pcm5_17, R.drawable.pcm5_18, R.drawable.pcm5_19, R.drawable.pcm5_20, R.drawable.pcm5_21, R.drawable.pcm5_22, R.drawable.pcm5_23, R.drawable.pcm5_24, R.drawable.pcm5_25, R.drawable.pcm5_26};

    // Returns null for an unknown drawable id
    public final float [][] getSlotCenters(int drawableId) {
        // Each case returns row n-1 for drawable pcm5_n, which is that id's position in
        // templateIds, so getSlotCenters(templateIds[i]) yields slotCenters[i] for i from 0 to 25.
        // Java accepts the R.drawable fields as case labels only because they are compile-time
        // constants. Adding a template means appending to templateIds, slotCenters and
        // slotPolygons, then adding a case here and in getSlotPolygons at the same position. A
        // case pointing at the wrong index still compiles and quietly returns another template's
        // points.
        switch (drawableId) {
            case R.drawable.pcm5_1:
                // pcm5_1 is element 0 of templateIds and maps to row 0. That row's five points
                // start with (154, 118) and (441, 121), then (301, 304), then (162, 493) and (436,
                // 492). The slots run from the top pair through the middle to the bottom pair.
                return slotCenters[0];
            case R.drawable.pcm5_2:
                return slotCenters[1];
            case R.drawable.pcm5_3:
                // pcm5_3 maps to row 2, whose first point is (244, 314). The row's second
                // coordinates range from 314 to 478, so this template's slots sit in the lower
                // part of the 0 to 600 space.
                return slotCenters[2];
            case R.drawable.pcm5_4:
                return slotCenters[3];
            case R.drawable.pcm5_5:
                return slotCenters[4];
            case R.drawable.pcm5_6:
                return slotCenters[5];
            case R.drawable.pcm5_7:
                // pcm5_7 maps to row 6: (99, 229), (105, 372), (303, 307), (502, 226), (499, 367).
                // Here the slots run down the left column, then the middle, then down the right
                // column, unlike the row-by-row order of pcm5_1. Code that uses a slot index must
                // not assume the same screen position across templates.
                return slotCenters[6];
            case R.drawable.pcm5_8:
                return slotCenters[7];
            case R.drawable.pcm5_9:
                return slotCenters[8];
            case R.drawable.pcm5_10:
                // pcm5_10 maps to row 9. Its first two points, (277, 231) and (372, 231), share
                // the second coordinate 231, so two slots sit side by side at the same height.
                return slotCenters[9];
            case R.drawable.pcm5_11:
                return slotCenters[10];
            case R.drawable.pcm5_12:
                return slotCenters[11];
            case R.drawable.pcm5_13:
                return slotCenters[12];
            case R.drawable.pcm5_14:
                return slotCenters[13];
            case R.drawable.pcm5_15:
                return slotCenters[14];
            case R.drawable.pcm5_16:
                return slotCenters[15];
            case R.drawable.pcm5_17:
                return slotCenters[16];
            case R.drawable.pcm5_18:
                return slotCenters[17];
            case R.drawable.pcm5_19:
                // pcm5_19 maps to row 18. Its second coordinates span 46 for (459, 46) to 547 for
                // (404, 547), nearly the full 0 to 600 range.
                return slotCenters[18];
            case R.drawable.pcm5_20:
                return slotCenters[19];
            case R.drawable.pcm5_21:
                return slotCenters[20];
            case R.drawable.pcm5_22:
                return slotCenters[21];
            case R.drawable.pcm5_23:
                return slotCenters[22];
            case R.drawable.pcm5_24:
                return slotCenters[23];
            case R.drawable.pcm5_25:
                return slotCenters[24];
            case R.drawable.pcm5_26:
                // pcm5_26 is the last id in templateIds and maps to row 25, the highest valid
                // index of the 26-row table. Any new template goes after this case at index 26.
                return slotCenters[25];
            // An id outside the 26 listed here reaches this branch, including any other drawable
            // of the app.
            default:
                // The method returns null, not an empty array, so a caller that indexes the result
                // or reads its length without a null check throws NullPointerException.
                return null;
        }
    }

    // Returns null for an unknown drawable id
    public static float[][][] getSlotPolygons(int drawableId) {
        // The method maps ids to rows in the same order as getSlotCenters, so for a given drawable
        // the two methods return rows at the same index. Unlike getSlotCenters, it is static and
        // reads the static slotPolygons table. Each returned row holds five polygons. The vertex
        // count differs from one polygon to another, from four stored points to twenty-nine, so a
        // caller must loop over each polygon's own length instead of assuming four corners.
        switch (drawableId) {
            case R.drawable.pcm5_1:
                // pcm5_1 maps to row 0. Its first polygon stores (38, 210), (30, 12), (280, 12),
                // (277, 219) and then repeats (38, 210), so five stored points describe a
                // four-sided outline. The first centre of the same template, (154, 118), falls
                // within this outline's span of 30 to 280 and 12 to 219.
                return slotPolygons[0];
            case R.drawable.pcm5_2:
                return slotPolygons[1];
            case R.drawable.pcm5_3:
                return slotPolygons[2];
            case R.drawable.pcm5_4:
                return slotPolygons[3];
            case R.drawable.pcm5_5:
                // pcm5_5 maps to row 4. Several of its vertices sit on 0 or 600, for example (0,
                // 0), (189, 0), (600, 7) and (600, 600), so these outlines reach the edges of the
                // coordinate space.
                return slotPolygons[4];
            case R.drawable.pcm5_6:
                return slotPolygons[5];
            case R.drawable.pcm5_7:
                // pcm5_7 maps to row 6. Its polygon 0, with corners near (2, 145) and (201, 302),
                // contains centre 0 of the same template, (99, 229). Polygon 1, spanning about 2
                // to 201 and 300 to 448, contains centre 1, (105, 372). Here the index of a
                // polygon within a row lines up with the index of a centre.
                return slotPolygons[6];
            case R.drawable.pcm5_8:
                return slotPolygons[7];
            case R.drawable.pcm5_9:
                // pcm5_9 maps to row 8. Its last polygon stores (419, 465), (589, 350), (578, 589)
                // and then (419, 465) again, so four stored points make a triangle. This is the
                // smallest vertex count in the table.
                return slotPolygons[8];
            case R.drawable.pcm5_10:
                return slotPolygons[9];
            case R.drawable.pcm5_11:
                return slotPolygons[10];
            case R.drawable.pcm5_12:
                // pcm5_12 maps to row 11. Its third polygon has six stored points: (0, 333), (114,
                // 284), (215, 553), (97, 600), (0, 600) and (0, 333) again. That makes a
                // five-cornered outline along the left and bottom edges.
                return slotPolygons[11];
            case R.drawable.pcm5_13:
                return slotPolygons[12];
            case R.drawable.pcm5_14:
                return slotPolygons[13];
            case R.drawable.pcm5_15:
                return slotPolygons[14];
            case R.drawable.pcm5_16:
                // pcm5_16 maps to row 15. Its first polygon starts at (84, 0) but ends at (87, 0),
                // and its second starts at (91, 223) but ends at (97, 223). A stored last point
                // does not always equal the first one.
                return slotPolygons[15];
            case R.drawable.pcm5_17:
                return slotPolygons[16];
            case R.drawable.pcm5_18:
                return slotPolygons[17];
            case R.drawable.pcm5_19:
                // pcm5_19 maps to row 18. Its fifth polygon stores eight points, with (480, 600)
                // twice in a row. Its fourth starts at (306, 369) and ends at (320, 369). Counting
                // stored points does not always give the number of distinct corners.
                return slotPolygons[18];
            case R.drawable.pcm5_20:
                return slotPolygons[19];
            case R.drawable.pcm5_21:
                return slotPolygons[20];
            case R.drawable.pcm5_22:
                return slotPolygons[21];
            case R.drawable.pcm5_23:
                // pcm5_23 maps to row 22. Its first polygon (0, 0), (300, 0), (300, 180), (197,
                // 182), (197, 304), (0, 304) is L-shaped, not a rectangle. The five outlines of
                // this row interlock and share edges such as x = 300 and y = 430.
                return slotPolygons[22];
            case R.drawable.pcm5_24:
                return slotPolygons[23];
            case R.drawable.pcm5_25:
                // pcm5_25 maps to row 24. Its second polygon has twenty-nine stored points tracing
                // curved edges, the longest vertex list in the table.
                return slotPolygons[24];
            case R.drawable.pcm5_26:
                // pcm5_26 maps to row 25. Its first polygon (0, 140), (145, 0), (293, 141), (142,
                // 291) is a diamond. The middle of this diamond is close to the template's first
                // centre, (144, 147).
                return slotPolygons[25];
            // An unlisted id comes here, just as in getSlotCenters. Both lookups must therefore be
            // null-checked before a caller draws from the result.
            default:
                // Null is returned for any unknown id. The caller gets no polygons and no
                // exception from this method itself.
                return null;
        }
    }

}
