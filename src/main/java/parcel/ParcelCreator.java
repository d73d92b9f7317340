/*
 * Rebuilds a ParcelItem from a non-null Parcel through ParcelItem's Parcel constructor. newArray
 * returns a ParcelItem array of the given size, with every slot null.
 */
package parcel;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelItem;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ParcelItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
