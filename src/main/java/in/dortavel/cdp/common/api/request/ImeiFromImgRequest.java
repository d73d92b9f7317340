package in.dortavel.cdp.common.api.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * Body of the lego "extract IMEI" call: the address of the uploaded photo of the IMEI label.
 */
public final class ImeiFromImgRequest {
    @SerializedName("url")
    @NotNull
    private final String url;

    public ImeiFromImgRequest(@NotNull String url) {
        this.url = url;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }
}
