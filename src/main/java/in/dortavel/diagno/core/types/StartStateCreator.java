/*
 * Rebuilds the Start state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class StartStateCreator implements Parcelable.Creator<DiagnoState.Start> {
    @Override
    public DiagnoState.Start createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Start.INSTANCE;
    }

    @Override
    public DiagnoState.Start[] newArray(int size) {
        return new DiagnoState.Start[size];
    }
}
