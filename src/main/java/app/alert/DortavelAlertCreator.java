package app.alert;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.cec.app.common.api.response.DortavelAlert;

public final class DortavelAlertCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Throws on a null parcel.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reading is delegated to DortavelAlert's Parcel constructor, whose field order must match
        // how it was written.
        return new DortavelAlert(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DortavelAlert[size];
    }
}
