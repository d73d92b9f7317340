package parcel;

import Xf.k_2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelItem;

/**
 * Creates ParcelItem instances. newArray returns a typed ParcelItem array of the requested size.
 */
public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        k_2.f(parcel, "parcel");
        return new ParcelItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
