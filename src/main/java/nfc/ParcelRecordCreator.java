/*
 * Rebuilds ParcelRecord objects from a Parcel and creates typed arrays of them, as
 * Parcelable.Creator requires.
 */
package nfc;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelRecord;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ParcelRecord(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a ParcelRecord array of the requested size with every element null.
        return new ParcelRecord[size];
    }
}
