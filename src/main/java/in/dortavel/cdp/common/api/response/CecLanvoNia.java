package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * How the PDD status check waits: whether waiting is allowed, for how long at most and how often
 * the status is asked again, in milliseconds.
 */
public final class CecLanvoNia {
    @SerializedName("waitAllowed")
    @Nullable
    private Boolean waitAllowed;
    @SerializedName("waitMax")
    @Nullable
    private Long waitMax;
    @SerializedName("waitInterval")
    @Nullable
    private Long waitInterval;

    @Nullable
    public final Boolean getWaitAllowed() {
        return this.waitAllowed;
    }

    @Nullable
    public final Long getWaitMax() {
        return this.waitMax;
    }

    @Nullable
    public final Long getWaitInterval() {
        return this.waitInterval;
    }
}
