package in.dortavel.cdp.common.api.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Body of the lego "extract IMEI" call: the address of the uploaded photo of the IMEI label.
 */
public final class ImeiFromImgRequest {
    @SerializedName("url")
    @Nullable
    private final String url;

    public ImeiFromImgRequest(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }
}
