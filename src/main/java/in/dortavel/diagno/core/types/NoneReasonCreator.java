/*
 * Rebuilds the None pending reason from a parcel: one int is read and discarded to advance the
 * read position, and the shared singleton is returned.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoneReasonCreator implements Parcelable.Creator<StatusPendingReason.None> {
    @Override
    public StatusPendingReason.None createFromParcel(Parcel parcel) {
        parcel.readInt();
        return StatusPendingReason.None.INSTANCE;
    }

    @Override
    public StatusPendingReason.None[] newArray(int size) {
        return new StatusPendingReason.None[size];
    }
}
