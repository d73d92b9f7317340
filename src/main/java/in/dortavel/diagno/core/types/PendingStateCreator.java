/*
 * Rebuilds a Pending state by reading, in order, a pending reason, a further DiagnoState, a
 * serialized Function1 and an optional event. The parcel must hold them in exactly this order.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

public final class PendingStateCreator implements Parcelable.Creator<DiagnoState.Pending> {
    @Override
    public DiagnoState.Pending createFromParcel(Parcel parcel) {
        // Both parcelables are read with Pending's class loader. An int flag comes before the
        // event: 0 gives a null event, and any other value hands the rest of the parcel to
        // EventTypes.CREATOR.
        return new DiagnoState.Pending((StatusPendingReason) parcel.readParcelable(DiagnoState.Pending.class.getClassLoader()), (DiagnoState) parcel.readParcelable(DiagnoState.Pending.class.getClassLoader()), (Function1) parcel.readSerializable(), (EventTypes) (parcel.readInt() == 0 ? null : EventTypes.CREATOR.createFromParcel(parcel)));
    }

    @Override
    public DiagnoState.Pending[] newArray(int size) {
        return new DiagnoState.Pending[size];
    }
}
