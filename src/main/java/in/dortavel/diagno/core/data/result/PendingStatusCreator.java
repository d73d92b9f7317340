/*
 * Rebuilds a TestResultStatus.PENDING from a Parcel by reading its ResultPendingReason through
 * that enum's CREATOR, and makes PENDING arrays of the requested size.
 */
package in.dortavel.diagno.core.data.result;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PendingStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");
        return new TestResultStatus.PENDING(ResultPendingReason.CREATOR.createFromParcel(in));
    }

    @Override
    public final Object[] newArray(int i) {
        return new TestResultStatus.PENDING[i];
    }
}
