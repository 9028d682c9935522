/*
 * Saved view state that carries extra named Bundles alongside the superclass state. writeToParcel
 * writes the superclass state, then the entry count, then every key as a string array, then every
 * bundle as a typed array in the same index order. The parcel constructor reads them back in
 * exactly that order and pairs keys with bundles by index, so both sides must change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new StateCreator();
    /**
     * Each key is unique, so a put under an existing key replaces that key's bundle.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader loader, StateCreator creator) {
        super(parcel, loader);
        int count = parcel.readInt();
        String[] keys = new String[count];
        // readStringArray fills this pre-sized array and fails if the written length differs from
        // count.
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // Sized to count up front so the loop below does not have to grow the map.
        this.states = new SimpleArrayMap<>(count);

        for(int index = 0; index < keys.length; ++index) {
            this.states.put(keys[index], bundles[index]);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];

        // keyAt and valueAt with the same index keep each key lined up with its own bundle.
        for(int index = 0; index < size; ++index) {
            keys[index] = this.states.keyAt(index);
            bundles[index] = this.states.valueAt(index);
        }

        parcel.writeStringArray(keys);
        // Flag 0 writes each bundle with no special parcelable flags; the reading side rebuilds
        // them with Bundle.CREATOR.
        parcel.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        // A new state starts with no entries. Written with zero entries, the parcel holds count 0
        // followed by two empty arrays.
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExtendableSavedState{");
        // The identity hash in hex tells instances apart in logs, even when their contents are
        // equal.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }
}
