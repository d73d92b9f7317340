package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.types.PermissionItem;

/**
 * The Parcelable creator of the permission screen's models, one per kind: 16 PermissionItem. It
 * reads the fields in the order the model's writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.kind != 16) {
            throw new IllegalStateException("No model for creator kind " + this.kind);
        }
        String title = parcel.readString();
        String subTitle = parcel.readString();
        String permission = parcel.readString();
        String icon = parcel.readString();
        int defaultIc = parcel.readInt();
        boolean isGranted = parcel.readInt() != 0;
        return new PermissionItem(title, subTitle, permission, icon, defaultIc, isGranted);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.kind != 16) {
            throw new IllegalStateException("No model for creator kind " + this.kind);
        }
        return new PermissionItem[size];
    }
}
