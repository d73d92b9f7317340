package in.dortavel.cec.app.common.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.Nullable;

/**
 * This is base response for any response we getting from our servers <br />
 * we should inherit from this class if we are getting response from backend
 * */
public class BaseResponse extends APIResponse {
    public static final int $stable = 8;
    /**
     * "turl" and "__ca" are the wire keys. When a response omits them, both fields stay null, so
     * callers must check for null before use.
     */
    @SerializedName("turl")
    @Nullable
    private String trackUrl;
    @SerializedName("__ca")
    @Nullable
    private DortavelAlert dortavelAlert;

    public BaseResponse() {
    }

    @Nullable
    public final DortavelAlert getDortavelAlert() {
        return this.dortavelAlert;
    }

    public final void setDortavelAlert(@Nullable final DortavelAlert dortavelAlert) {
        this.dortavelAlert = dortavelAlert;
    }

    @Nullable
    public final String getTrackUrl() {
        return this.trackUrl;
    }

    public final void setTrackUrl(@Nullable final String trackUrl) {
        this.trackUrl = trackUrl;
    }
}
