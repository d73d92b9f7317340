/*
 * Parcelable holder of a single required gek string, written to the Parcel the same way as
 * LicenseGekIpRequest but without its base class or version.
 */
package in.dortavel.license.utils;

import dortavel.diagno.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class LicenseGekIpRequestOrigin implements Parcelable {

    /**
     * The reader must take back the one string that writeToParcel writes.
     */
    @NotNull
    public static final Creator<LicenseGekIpRequestOrigin> CREATOR = new MultiParcelCreator(26);

    @NotNull
    private final String gek;

    /**
     * A null gek fails this check at once, not later at write time.
     */
    public LicenseGekIpRequestOrigin(@NotNull String gek) {
        Intrinsics.checkNotNullParameter(gek, "gek");
        this.gek = gek;
    }

    @NotNull
    public final String getGek() {
        return this.gek;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.gek);
    }
}
