/*
 * Response body for a status message that adds a success flag, a status name and a color to
 * APIResponse. Only status has a SerializedName, mapping the JSON key "st". Gson reads statusName
 * and color under their own field names, and both start as empty strings.
 */
package in.dortavel.diagno.capture.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PDDStatusApiResponse extends APIResponse {
    @SerializedName("st")
    private boolean status;
    @NotNull
    private String statusName = "";
    @NotNull
    private String color = "";

    @NotNull
    public final String getColor() {
        return this.color;
    }

    public final boolean getStatus() {
        return this.status;
    }

    @NotNull
    public final String getStatusName() {
        return this.statusName;
    }

    public final void setColor(@NotNull String color) {
        this.color = color;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final void setStatusName(@NotNull String statusName) {
        this.statusName = statusName;
    }
}
