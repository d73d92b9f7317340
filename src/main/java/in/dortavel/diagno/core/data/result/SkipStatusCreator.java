/*
 * Rebuilds TestResultStatus.SKIP from a Parcel by consuming one int and returning the shared
 * SKIP.INSTANCE, so every read yields the same object.
 */
package in.dortavel.diagno.core.data.result;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SkipStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");
        // Read only to move the parcel position past it; the value is not used.
        in.readInt();
        return TestResultStatus.SKIP.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new TestResultStatus.SKIP[i];
    }
}
