/*
 * Parcelable request made of three required strings: client_key, client_version and clld. All
 * three are null-checked at construction and never change afterwards. They go into a Parcel in
 * that same order, and the reader obtained through CREATOR must match it. The class has no
 * SerializedName tags, so if Gson serializes it, the keys are the field names exactly as written.
 */
package in.dortavel.license;

import dortavel.diagno.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class LicenseUserRequest implements Parcelable {
    @NotNull
    public static final Creator<LicenseUserRequest> CREATOR = new MultiParcelCreator(22);
    @NotNull
    private final String client_key;
    @NotNull
    private final String client_version;
    @NotNull
    private final String clld;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The checks run in parameter order, so the first null argument is the one reported.
     */
    public LicenseUserRequest(@NotNull String client_key, @NotNull String client_version, @NotNull String clld) {
        Intrinsics.checkNotNullParameter(client_key, "client_key");
        Intrinsics.checkNotNullParameter(client_version, "client_version");
        Intrinsics.checkNotNullParameter(clld, "clld");
        this.client_key = client_key;
        this.client_version = client_version;
        this.clld = clld;
    }

    @NotNull
    public final String getClient_key() {
        return this.client_key;
    }

    @NotNull
    public final String getClient_version() {
        return this.client_version;
    }

    @NotNull
    public final String getClld() {
        return this.clld;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.client_key);
        parcel.writeString(this.client_version);
        parcel.writeString(this.clld);
    }
}
