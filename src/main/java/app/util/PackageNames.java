package app.util;

import android.content.Context;
import android.content.res.Resources;

import photo.frames.editor.photo.collage.maker.collage3d.mixer.R;

/**
 * Utility class for Packages.
 */
public final class PackageNames {
	
    /**
     * Gets the package name that holds the common string resources,
     * or the app's own package name if the resource is missing.
     *
     * @param context
     *            used to get the package name.
     */
    public static String getResourcePackageName(Context context) {
    	String pn;
    	try {
      		pn = context.getResources().getResourcePackageName(
                    R.string.common_google_play_services_unknown_issue);
    	}catch (Resources.NotFoundException e) {
            // Only NotFoundException falls back to the app's own package name. Any other exception
            // propagates to the caller.
            pn = context.getPackageName();
        }
        return pn; 
    } 
}
