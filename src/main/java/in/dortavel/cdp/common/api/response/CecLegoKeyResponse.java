package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The lego key issued for a user code and product type, under "res".
 */
public final class CecLegoKeyResponse extends BaseResponse {
    @SerializedName("res")
    @Nullable
    private CecLegoKeyResponseRes res;

    @Nullable
    public final CecLegoKeyResponseRes getRes() {
        return this.res;
    }
}
