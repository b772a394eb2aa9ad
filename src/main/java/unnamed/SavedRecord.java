/*
 * A result code and an optional intent, written to a parcel for later delivery.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// An activity result kept until its callback is registered.
public final class SavedRecord implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public SavedRecord(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The parcel holds the code, then a 0 or 1 flag, then the intent only when the flag is 1,
        // so a null intent survives the round trip.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
