/*
 * Rebuilds the Resumed state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResumedStateCreator implements Parcelable.Creator<DiagnoState.Resumed> {
    @Override
    public DiagnoState.Resumed createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Resumed.INSTANCE;
    }

    @Override
    public DiagnoState.Resumed[] newArray(int size) {
        return new DiagnoState.Resumed[size];
    }
}
