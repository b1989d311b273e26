/*
 * Saved state that carries a map of named Bundles next to the parent state. writeToParcel writes
 * the parent state, the count, all keys, then all bundles in index order. The parcel constructor
 * reads them back in that order to rebuild the map.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.collections.ArrayMap;
import app.state.base.BaseSavedState;

/** A {@link BaseSavedState} implementation that can save and restore arbitrary {@link Bundle}s. */
public class ExtendableSavedState extends BaseSavedState {

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
          return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return createFromParcel(in, null /* loader */);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  /** A map containing the saved bundles. */
  public final ArrayMap<String, Bundle> bundles;

  /** Creates an instance from a parcel. */
  public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);

    // The arrays are sized from the stored count because readStringArray and readTypedArray fill
    // arrays of the written length; keys[i] pairs with states[i].
    int readSize = parcel.readInt();
    String[] keys = new String[readSize];
    parcel.readStringArray(keys);
    Bundle[] states = new Bundle[readSize];
    parcel.readTypedArray(states, Bundle.CREATOR);

    bundles = new ArrayMap<>(readSize);
    for (int i = 0; i < readSize; i++) {
      bundles.put(keys[i], states[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written first, matching the constructor, which hands the parcel to super before reading the
    // count.
    dest.writeParcelable(superState, flags);
    int writeSize = bundles.size;
    dest.writeInt(writeSize);
    String[] keys = new String[writeSize];
    Bundle[] states = new Bundle[writeSize];
    // Copies keys and values by index so the two arrays stay aligned.
    for (int i = 0; i < writeSize; i++) {
      keys[i] = bundles.keyAt(i);
      states[i] = bundles.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + bundles
        + "}";
  }
}
