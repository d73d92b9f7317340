/*
 * Rebuilds the None state: it consumes one int from the parcel and returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoneStateCreator implements Parcelable.Creator<DiagnoState.None> {
    @Override
    public DiagnoState.None createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.None.INSTANCE;
    }

    @Override
    public DiagnoState.None[] newArray(int size) {
        return new DiagnoState.None[size];
    }
}
