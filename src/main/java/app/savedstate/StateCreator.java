/*
 * Parcelable creator that rebuilds ExtendableSavedState from a parcel. The class-loader variant
 * passes its loader on for reading the superclass state, and the plain variant passes null.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    @Override
    public ExtendableSavedState createFromParcel(Parcel in) {
        return new ExtendableSavedState(in, null, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        // Used by the framework to allocate arrays of this type when it unparcels them.
        return new ExtendableSavedState[size];
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ExtendableSavedState(in, loader, null);
    }
}
