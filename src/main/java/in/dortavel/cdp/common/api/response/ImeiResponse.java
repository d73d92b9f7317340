package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The IMEIs read from a photo of the device's IMEI screen.
 */
public final class ImeiResponse extends BaseResponse {
    @SerializedName("imeiList")
    @Nullable
    private List<String> imeiList;

    @Nullable
    public final List<String> getImeiList() {
        return this.imeiList;
    }
}
