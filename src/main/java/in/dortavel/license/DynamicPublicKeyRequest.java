/*
 * Request object carrying a source name, a public key and a numeric source id. Gson writes the
 * fields under the short keys pk, si and sn. The same three values go into a Parcel in the order
 * name, key, id, and whatever reads them through CREATOR must take them back in that order.
 */
package in.dortavel.license;

import dortavel.diagno.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@Keep
public final class DynamicPublicKeyRequest implements Parcelable {
    /**
     * The creator comes from the shared MultiParcelCreator, built with the number 20 rather than a
     * class of its own.
     */
    @NotNull
    public static final Creator<DynamicPublicKeyRequest> CREATOR = new MultiParcelCreator(20);
    @SerializedName("pk")
    @NotNull
    private String publicKey;
    /**
     * A plain int, so it defaults to 0 and has no null check, unlike the two strings.
     */
    @SerializedName("si")
    private int sourceId;
    @SerializedName("sn")
    @NotNull
    private String sourceName;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The two strings are checked first, so a null for either throws before any field is set.
     */
    public DynamicPublicKeyRequest(@NotNull String sourceName, @NotNull String publicKey, int sourceId) {
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.sourceName = sourceName;
        this.publicKey = publicKey;
        this.sourceId = sourceId;
    }

    @NotNull
    public final String getPublicKey() {
        return this.publicKey;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    @NotNull
    public final String getSourceName() {
        return this.sourceName;
    }

    /**
     * Null is rejected here just as in the constructor, which keeps publicKey non-null for the
     * object's whole life.
     */
    public final void setPublicKey(@NotNull String publicKey) {
        Intrinsics.checkNotNullParameter(publicKey, "<set-?>");
        this.publicKey = publicKey;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public final void setSourceName(@NotNull String sourceName) {
        Intrinsics.checkNotNullParameter(sourceName, "<set-?>");
        this.sourceName = sourceName;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.sourceName);
        parcel.writeString(this.publicKey);
        parcel.writeInt(this.sourceId);
    }
}
