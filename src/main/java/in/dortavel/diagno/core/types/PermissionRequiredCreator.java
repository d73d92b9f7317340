/*
 * Restores a PermissionRequired reason from a count followed by that many PermissionItem records,
 * which are read one after another through PermissionItem.CREATOR.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public final class PermissionRequiredCreator implements Parcelable.Creator<StatusPendingReason.PermissionRequired> {
    @Override
    public StatusPendingReason.PermissionRequired createFromParcel(Parcel parcel) {
        // A count of 0 gives an empty array, and a negative count makes the array allocation throw
        // NegativeArraySizeException. With a count of 2, two items are read in parcel order.
        int length = parcel.readInt();
        PermissionItem[] permissionItemArr = new PermissionItem[length];
        for (int i = 0; i != length; i++) {
            ((Object[]) permissionItemArr)[i] = PermissionItem.CREATOR.createFromParcel(parcel);
        }
        return new StatusPendingReason.PermissionRequired(permissionItemArr);
    }

    @Override
    public StatusPendingReason.PermissionRequired[] newArray(int size) {
        return new StatusPendingReason.PermissionRequired[size];
    }
}
