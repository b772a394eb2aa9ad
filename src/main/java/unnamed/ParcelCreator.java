/*
 * Parcelable creator whose kind field picks the type built: kind 0 reads the nested parcelable and
 * returns the shared empty wrapper, and any other kind, not only 14, builds an IntSavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Creators of saved states: kind 0 the empty ParcelableWrapper, kind 14 IntSavedState.
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 0:
                // The nested parcelable is still read so the parcel moves past it, although its
                // value is thrown away.
                in.readParcelable(loader);
                return ParcelableWrapper.NULL_PARCELABLE;
            default:
                return new IntSavedState(in);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Delegates with a null class loader.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same kind split as createFromParcel.
        switch (kind) {
            case 0:
                return new ParcelableWrapper[size];
            default:
                return new IntSavedState[size];
        }
    }
}
