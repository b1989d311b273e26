package app.collage;

/**
 * Static id table, looked up by image view id.
 */
public class IconIdTable3 {

	/** Ids looked up by image view id. */
	public static int[] iconIds = null;
}
