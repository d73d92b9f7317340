/*
 * Rebuilds the Completed state from a parcel: it reads one int and throws it away, which moves the
 * read position past it, then returns the shared singleton rather than a new object.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class CompletedStateCreator implements Parcelable.Creator<DiagnoState.Completed> {
    @Override
    public DiagnoState.Completed createFromParcel(Parcel parcel) {
        parcel.readInt();
        return DiagnoState.Completed.INSTANCE;
    }

    @Override
    public DiagnoState.Completed[] newArray(int size) {
        return new DiagnoState.Completed[size];
    }
}
