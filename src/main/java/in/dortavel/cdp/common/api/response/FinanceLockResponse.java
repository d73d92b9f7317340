package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Whether the device's IMEI carries an active loan, which locks it from exchange.
 */
public final class FinanceLockResponse extends BaseResponse {
    @SerializedName("activeLoan")
    @Nullable
    private Boolean activeLoan;

    @Nullable
    public final Boolean getActiveLoan() {
        return this.activeLoan;
    }
}
