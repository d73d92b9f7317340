package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The record nfc.ParcelRecordCreator rebuilds from a parcel. Nothing in the app writes one, so it
 * carries no fields: it reads nothing back and writes nothing.
 */
public final class ParcelRecord implements Parcelable {
    public ParcelRecord(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
