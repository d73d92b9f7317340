/*
 * Rebuilds TestResultStatus.SUCCESS from a Parcel by consuming one int and returning the shared
 * SUCCESS.INSTANCE, so every read yields the same object.
 */
package in.dortavel.diagno.core.data.result;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuccessStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");
        // Read only to move the parcel position past it; the value is not used.
        in.readInt();
        return TestResultStatus.SUCCESS.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new TestResultStatus.SUCCESS[i];
    }
}
