/*
 * Base Parcelable that wraps one nested Parcelable and writes it as its only parcel content.
 * NULL_PARCELABLE marks absence: the public constructor turns it into null, while the parcel
 * constructor turns a null it reads into it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import apkmanager.stringen.v1.StringGenerator;

public abstract class ParcelableWrapper implements Parcelable {
    public static final NullParcelable NULL_PARCELABLE = new NullParcelable();
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelCreator(0);
    public final Parcelable parcelable;

    public ParcelableWrapper(Parcelable parcelable) {
        if (parcelable == null) {
            // A null argument is rejected; pass NULL_PARCELABLE to store no value.
            ContextStore.throwNullArgument(StringGenerator._se_v1("").intern());
            throw null;
        }
        this.parcelable = parcelable == NULL_PARCELABLE ? null : parcelable;
    }

    public ParcelableWrapper(Parcel parcel, ClassLoader classLoader) {
        Parcelable value = parcel.readParcelable(classLoader);
        // A missing value is stored as the shared placeholder
        this.parcelable = value == null ? NULL_PARCELABLE : value;
    }

    public ParcelableWrapper() {
        this.parcelable = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.parcelable, flags);
    }
}
