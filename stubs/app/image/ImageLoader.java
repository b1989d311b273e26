// Stand-in for the image loader library the app was written against, which is not served: the
// members the app calls, handing the loading to universal-image-loader.
package app.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Loads file:// and drawable:// images into ImageViews, off the main thread. */
public class ImageLoader {
    private static ImageLoader instance;
    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Shows the image at uri in imageView, with the placeholders of options. */
    public void displayImage(String uri, ImageView imageView, DisplayOptions options) {
        // Initialises universal-image-loader with its default configuration on first display,
        // where the library's own ImageLoader throws if used before init.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(uri, imageView, options.options);
    }

    public void clearMemoryCache() {
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
    }

    public void clearDiskCache() {
        if (loader.isInited()) {
            loader.clearDiskCache();
        }
    }
}
