/*
 * Parcelable creator that rebuilds LanguageResponse objects from a Parcel and allocates arrays of
 * that type.
 */
package app.localization3;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.localization.ui.LanguageResponse;

public final class LanguageResponseCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new LanguageResponse(parcel);
    }

    /**
     * Every slot of the returned array starts as null.
     */
    @Override
    public Object[] newArray(int i) {
        return new LanguageResponse[i];
    }
}
