/*
 * Rebuilds a TestResultStatus.FAIL from a Parcel by reading its ResultFailReason through that
 * enum's CREATOR, and makes FAIL arrays of the requested size.
 */
package in.dortavel.diagno.core.data.result;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FailStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");
        return new TestResultStatus.FAIL(ResultFailReason.CREATOR.createFromParcel(in));
    }

    @Override
    public final Object[] newArray(int i) {
        return new TestResultStatus.FAIL[i];
    }
}
