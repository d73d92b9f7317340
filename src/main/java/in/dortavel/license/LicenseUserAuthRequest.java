/*
 * Parcelable request holding an optional user auth string and a required encrypted group key. Both
 * are fixed at construction and written to a Parcel as userAuth, then groupKeyEncrypt.
 */
package in.dortavel.license;

import dortavel.diagno.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseUserAuthRequest extends LicenseBaseRequest implements Parcelable {
    @NotNull
    public static final Creator<LicenseUserAuthRequest> CREATOR = new MultiParcelCreator(21);
    @NotNull
    private final String groupKeyEncrypt;
    @Nullable
    private final String userAuth;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Only groupKeyEncrypt is null-checked; userAuth may be null.
     */
    public LicenseUserAuthRequest(@Nullable String userAuth, @NotNull String groupKeyEncrypt) {
        Intrinsics.checkNotNullParameter(groupKeyEncrypt, "groupKeyEncrypt");
        this.userAuth = userAuth;
        this.groupKeyEncrypt = groupKeyEncrypt;
    }

    @NotNull
    public final String getGroupKeyEncrypt() {
        return this.groupKeyEncrypt;
    }

    @Nullable
    public final String getUserAuth() {
        return this.userAuth;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.userAuth);
        parcel.writeString(this.groupKeyEncrypt);
    }
}
