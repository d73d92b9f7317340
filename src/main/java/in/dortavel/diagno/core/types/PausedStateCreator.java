/*
 * Rebuilds the Paused state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class PausedStateCreator implements Parcelable.Creator<DiagnoState.Paused> {
    @Override
    public DiagnoState.Paused createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Paused.INSTANCE;
    }

    @Override
    public DiagnoState.Paused[] newArray(int size) {
        return new DiagnoState.Paused[size];
    }
}
