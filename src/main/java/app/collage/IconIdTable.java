package app.collage;

import java.util.ArrayList;

/**
 * Static id tables, looked up by image view id.
 */
public class IconIdTable {

	static {
		// The created list is not kept.
		new ArrayList<>();
	}

	/** Ids looked up by image view id. */
	public static int[] iconIds = null;

	/** A second id table. */
	public static int[] spareIds = null;
}
