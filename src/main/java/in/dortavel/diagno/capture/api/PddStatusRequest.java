/*
 * Mutable request body for the status endpoint. Each field is serialized under a short key and
 * starts as an empty string, except os, which starts as "android".
 */
package in.dortavel.diagno.capture.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PddStatusRequest {
    @SerializedName("pti")
    @NotNull
    private String pddTxnId = "";
    /**
     * Callers put an already-serialized JSON document here, so the request body carries that JSON
     * as text under "msg".
     */
    @SerializedName("msg")
    @NotNull
    private String data = "";
    @SerializedName("di")
    @NotNull
    private String deviceId = "";
    @SerializedName("os")
    @NotNull
    private String os = "android";
    @SerializedName("ei")
    @NotNull
    private String extraInfo = "";

    /**
     * The no-arg constructor leaves every field at its default, so callers set only the fields
     * they need through the setters.
     */
    public PddStatusRequest() {
    }

    @NotNull
    public final String getData() {
        return this.data;
    }

    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }

    @NotNull
    public final String getExtraInfo() {
        return this.extraInfo;
    }

    @NotNull
    public final String getOs() {
        return this.os;
    }

    @NotNull
    public final String getPddTxnId() {
        return this.pddTxnId;
    }

    public final void setData(@NotNull String data) {
        this.data = data;
    }

    public final void setDeviceId(@NotNull String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setExtraInfo(@NotNull String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setOs(@NotNull String os) {
        this.os = os;
    }

    public final void setPddTxnId(@NotNull String pddTxnId) {
        this.pddTxnId = pddTxnId;
    }
}
