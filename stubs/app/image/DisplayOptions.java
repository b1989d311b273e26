// Stand-in for the image loader library the app was written against, which is not served: the
// display options the app builds, as universal-image-loader's.
package app.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** The drawables shown for an empty URI, on failure and while loading. */
public class DisplayOptions {
    final DisplayImageOptions options;

    DisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public static class DisplayOptionsBuilder {
        public int imageForEmptyUri;
        public int imageOnFail;
        public int imageOnLoading;

        public DisplayOptions build() {
            return new DisplayOptions(new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(imageForEmptyUri)
                    .showImageOnFail(imageOnFail)
                    .showImageOnLoading(imageOnLoading)
                    .build());
        }
    }
}
