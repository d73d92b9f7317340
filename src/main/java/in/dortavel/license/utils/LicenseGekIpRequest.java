/*
 * License request holding one required gek string plus a mutable version that overrides the base
 * request's accessors. Only gek goes into the Parcel.
 */
package in.dortavel.license.utils;

import dortavel.diagno.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.license.LicenseBaseRequest;

import org.jetbrains.annotations.NotNull;

public final class LicenseGekIpRequest extends LicenseBaseRequest implements Parcelable {

    @NotNull
    public static final Creator<LicenseGekIpRequest> CREATOR = new MultiParcelCreator(25);

    @NotNull
    private final String gek;
    /**
     * Starts at 0 and changes only through setVersion.
     */
    private int version;

    public LicenseGekIpRequest(@NotNull String gek) {
        Intrinsics.checkNotNullParameter(gek, "gek");
        this.gek = gek;
    }

    @NotNull
    public final String getGek() {
        return this.gek;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    @Override
    public void setVersion(int i) {
        this.version = i;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // version is not written, so it is not carried in the Parcel.
        dest.writeString(this.gek);
    }
}
