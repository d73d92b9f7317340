package in.dortavel.cec.app.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * This is the class which is the model class for APIResponse which is used to verify passcode
 * */
public final class PasscodeVerificationResponse extends BaseResponse {
    public static final int $stable = 8;

    public PasscodeVerificationResponse() {
    }

    /**
     * There is no initializer, so status stays null when the response omits it. Callers must treat
     * null separately from any numeric status.
     */
    @SerializedName("status")
    @Nullable
    private Integer status;

    @Nullable
    public final Integer getStatus$app_singleProdRelease() {
        return this.status;
    }

    public final void setStatus$app_singleProdRelease(@Nullable final Integer status) {
        this.status = status;
    }
}
