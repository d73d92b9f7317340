/*
 * A status request whose four string fields Gson writes under the short keys pti, msg, os and di.
 * The constructor gives every field a non-null start value, so all four keys are written even if
 * no setter runs.
 */
package in.dortavel.pdd.common.net.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PddStatusRequest implements IBaseRequest {
    @SerializedName("pti")
    @NotNull
    private String pddTxnId;
    @SerializedName("msg")
    @NotNull
    private String data;
    @SerializedName("os")
    @NotNull
    private String os;
    @SerializedName("di")
    @NotNull
    private String deviceId;

    public PddStatusRequest() {
        pddTxnId = "";
        data = "";
        os = "android";
        deviceId = "";
    }

    @NotNull
    public final String getData() {
        return data;
    }

    @NotNull
    public final String getDeviceId() {
        return deviceId;
    }

    @NotNull
    public final String getOs() {
        return os;
    }

    @NotNull
    public final String getPddTxnId() {
        return pddTxnId;
    }

    /**
     * Every setter takes a non-null argument, so the non-null rule from the constructor keeps
     * holding afterwards.
     */
    public final void setData(@NotNull String data) {
        this.data = data;
    }

    public final void setDeviceId(@NotNull String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setOs(@NotNull String os) {
        this.os = os;
    }

    public final void setPddTxnId(@NotNull String pddTxnId) {
        this.pddTxnId = pddTxnId;
    }
}
