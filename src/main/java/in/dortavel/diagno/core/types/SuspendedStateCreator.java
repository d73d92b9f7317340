/*
 * Rebuilds the Suspended state from a parcel: one int is read and discarded to advance the read
 * position, and the shared singleton is returned.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuspendedStateCreator implements Parcelable.Creator<DiagnoState.Suspended> {
    @Override
    public DiagnoState.Suspended createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Suspended.INSTANCE;
    }

    @Override
    public DiagnoState.Suspended[] newArray(int size) {
        return new DiagnoState.Suspended[size];
    }
}
