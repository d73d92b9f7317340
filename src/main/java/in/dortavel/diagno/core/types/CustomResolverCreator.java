/*
 * Restores a CustomResolver from a parcel by reading one Serializable and casting it to a Kotlin
 * Function1. A null read stays null, and a value of any other type fails the cast with
 * ClassCastException.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

public final class CustomResolverCreator implements Parcelable.Creator<StatusPendingReason.CustomResolver> {
    @Override
    public StatusPendingReason.CustomResolver createFromParcel(Parcel parcel) {
        return new StatusPendingReason.CustomResolver((Function1) parcel.readSerializable());
    }

    @Override
    public StatusPendingReason.CustomResolver[] newArray(int size) {
        return new StatusPendingReason.CustomResolver[size];
    }
}
