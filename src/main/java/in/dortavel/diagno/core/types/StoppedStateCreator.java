/*
 * Rebuilds the Stopped state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoppedStateCreator implements Parcelable.Creator<DiagnoState.Stopped> {
    @Override
    public DiagnoState.Stopped createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Stopped.INSTANCE;
    }

    @Override
    public DiagnoState.Stopped[] newArray(int size) {
        return new DiagnoState.Stopped[size];
    }
}
