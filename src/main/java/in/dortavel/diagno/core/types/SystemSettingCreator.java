/*
 * Restores a SystemSetting reason by reading one parcelable with SystemSetting's class loader and
 * casting it to SettingResolver. A null value stays null, and a value of another type fails the
 * cast.
 */
package in.dortavel.diagno.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.resolvers.SettingResolver;

public final class SystemSettingCreator implements Parcelable.Creator<StatusPendingReason.SystemSetting> {
    @Override
    public StatusPendingReason.SystemSetting createFromParcel(Parcel parcel) {
        return new StatusPendingReason.SystemSetting((SettingResolver) parcel.readParcelable(StatusPendingReason.SystemSetting.class.getClassLoader()));
    }

    @Override
    public StatusPendingReason.SystemSetting[] newArray(int size) {
        return new StatusPendingReason.SystemSetting[size];
    }
}
