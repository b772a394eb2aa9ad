/*
 * Saves a view's state together with one extra int. writeToParcel appends the int after the
 * superclass data, and the Parcel constructor reads it back in the same order; CREATOR is a
 * ParcelCreator(14).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import apkmanager.stringen.v1.Habb89b46;

public final class IntSavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<IntSavedState> CREATOR = new ParcelCreator(14);
  public int value;

  public IntSavedState(Parcelable source) {
    super(source);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(Habb89b46._se_v1("").intern());
    // The identity hash in hex tells instances apart when several are printed.
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(Habb89b46._se_v1("").intern());
    sb.append(value);
    sb.append(Habb89b46._se_v1("").intern());
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // Must stay after super.writeToParcel, because the Parcel constructor reads the superclass
    // data first.
    out.writeInt(value);
  }

  public IntSavedState(Parcel in) {
    super(in);
    value = in.readInt();
  }
}
