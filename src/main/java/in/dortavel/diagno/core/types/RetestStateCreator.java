/*
 * Rebuilds the Retest state from a parcel: it consumes one int to advance the read position and
 * returns the shared singleton.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class RetestStateCreator implements Parcelable.Creator<DiagnoState.Retest> {
    @Override
    public DiagnoState.Retest createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Retest.INSTANCE;
    }

    @Override
    public DiagnoState.Retest[] newArray(int size) {
        return new DiagnoState.Retest[size];
    }
}
