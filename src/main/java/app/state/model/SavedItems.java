/*
 * Holds the list of frames passed to its constructor; the context, state bundle and load params it
 * is given are not kept.
 */
package app.state.model;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import app.ads.LoadParams;
import app.frame.Frame;

public class SavedItems {

    public final List<Frame> items;

    public SavedItems(@RecentlyNonNull Context context,
                    @RecentlyNonNull List<Frame> items,
                    @RecentlyNonNull Bundle state,
                    final LoadParams loadParams) {

        this.items = items;
    }
}
