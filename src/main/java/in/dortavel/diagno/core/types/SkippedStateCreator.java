/*
 * Rebuilds the Skipped state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class SkippedStateCreator implements Parcelable.Creator<DiagnoState.Skipped> {
    @Override
    public DiagnoState.Skipped createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Skipped.INSTANCE;
    }

    @Override
    public DiagnoState.Skipped[] newArray(int size) {
        return new DiagnoState.Skipped[size];
    }
}
