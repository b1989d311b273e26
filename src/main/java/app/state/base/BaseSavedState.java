/*
 * Parcelable base whose constructor reads the parent's saved state before any subclass field, so
 * subclasses must read their own fields afterwards.
 */
package app.state.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved state that carries the state of its parent class, written first and read first.
 */
public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    protected BaseSavedState(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }
}
