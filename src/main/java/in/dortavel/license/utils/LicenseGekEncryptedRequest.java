/*
 * License request holding a required encrypted group key string and an optional integer souid.
 * Both constructors end in the same field assignments, and writeToParcel stores the key first and
 * then the souid behind a presence flag.
 */
package in.dortavel.license.utils;

import app.cec.screens.ParcelListHelper;

import dortavel.diagno.parcel.MultiParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.license.LicenseBaseRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseGekEncryptedRequest extends LicenseBaseRequest implements Parcelable {

    /**
     * Whatever reads these back must take the string first and then the flagged souid, in the
     * order writeToParcel writes them.
     */
    @NotNull
    public static final Creator<LicenseGekEncryptedRequest> CREATOR = new MultiParcelCreator(24);

    @NotNull
    private final String groupKeyEncrypt;

    @Nullable
    private final Integer souid;

    // Default-argument constructor: souid falls back to null when bit 2 of the mask is set.
    public LicenseGekEncryptedRequest(String groupKeyEncrypt, Integer num, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 or 3 turns num into null, while mask 0 or 1 keeps it.
        this(groupKeyEncrypt, (mask & 2) != 0 ? null : num);
    }

    public LicenseGekEncryptedRequest(@NotNull String groupKeyEncrypt, @Nullable Integer num) {
        Intrinsics.checkNotNullParameter(groupKeyEncrypt, "groupKeyEncrypt");
        this.groupKeyEncrypt = groupKeyEncrypt;
        this.souid = num;
    }

    @NotNull
    public final String getGroupKeyEncrypt() {
        return this.groupKeyEncrypt;
    }

    @Nullable
    public final Integer getSouid() {
        return this.souid;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.groupKeyEncrypt);
        Integer num = this.souid;
        // A null souid is written as a single 0 with no value after it; a non-null souid goes
        // through the helper with flag 1.
        if (num == null) {
            dest.writeInt(0);
            return;
        }
        ParcelListHelper.writeNullableInt(dest, 1, num);
    }
}
