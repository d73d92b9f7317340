/*
 * API response carrying a nullable list of unclear side names, made Parcelable so it can pass
 * between components. Only the list is written to the parcel.
 */
package in.dortavel.capture.remote;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import in.solralio.api.kotlin.response.APIResponse;

import java.util.List;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class UnclearGroupsResponse extends APIResponse implements Parcelable {

    @NotNull
    public static final Creator<UnclearGroupsResponse> CREATOR = new ModelParcelCreator(26);

    @Nullable
    private final List<String> unclearSides;

    public UnclearGroupsResponse() {
        this(null, 1, null);
    }

    @Nullable
    public final List<String> getUnclearSides() {
        return this.unclearSides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeStringList(this.unclearSides);
    }

    /**
     * Default-argument constructor using Kotlin's DefaultConstructorMarker: when bit 0 of the mask
     * is set, the list argument is replaced by null. The no-arg constructor passes mask 1, so it
     * yields a null list.
     */
    public UnclearGroupsResponse(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list);
    }

    public UnclearGroupsResponse(@Nullable List<String> list) {
        this.unclearSides = list;
    }
}
