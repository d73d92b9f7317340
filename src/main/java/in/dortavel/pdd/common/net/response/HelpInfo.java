/*
 * An API response that holds one integer priority, read from the JSON key "priority" and written
 * to a Parcel as a single int.
 */
package in.dortavel.pdd.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import parcel2.ModelParcelCreator;

import org.jetbrains.annotations.NotNull;

public final class HelpInfo extends APIResponse implements Parcelable {
    @SerializedName("priority")
    private final int priority;

    public HelpInfo(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Exactly one int is written, so the CREATOR has to read back exactly one int for the
        // parcel to stay aligned.
        parcel.writeInt(priority);
    }

    @NotNull
    public static final Creator<HelpInfo> CREATOR = new ModelParcelCreator(2);
}
