/*
 * Parcelable.Creator for ParcelableResult: it rebuilds one result from a Parcel through its Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.diagno.biometric2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableResult;

public final class DiagnoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableResult(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
