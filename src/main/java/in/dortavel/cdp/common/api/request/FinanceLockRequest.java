package in.dortavel.cdp.common.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the lego finance-lock check: the IMEI MainActivity.checkFinanceLock checks.
 */
public final class FinanceLockRequest {
    @SerializedName("imei")
    private final String imei;

    public FinanceLockRequest(String imei) {
        this.imei = imei;
    }
}
