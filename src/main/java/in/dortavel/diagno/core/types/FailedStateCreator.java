/*
 * Rebuilds the Failed state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class FailedStateCreator implements Parcelable.Creator<DiagnoState.Failed> {
    @Override
    public DiagnoState.Failed createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Failed.INSTANCE;
    }

    @Override
    public DiagnoState.Failed[] newArray(int size) {
        return new DiagnoState.Failed[size];
    }
}
