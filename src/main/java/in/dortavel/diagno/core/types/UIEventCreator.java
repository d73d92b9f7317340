/*
 * Rebuilds the UIEvent pending reason from a parcel: one int is read and discarded to advance the
 * read position, and the shared singleton is returned.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class UIEventCreator implements Parcelable.Creator<StatusPendingReason.UIEvent> {
    @Override
    public StatusPendingReason.UIEvent createFromParcel(Parcel parcel) {
        parcel.readInt();
        return StatusPendingReason.UIEvent.INSTANCE;
    }

    @Override
    public StatusPendingReason.UIEvent[] newArray(int size) {
        return new StatusPendingReason.UIEvent[size];
    }
}
