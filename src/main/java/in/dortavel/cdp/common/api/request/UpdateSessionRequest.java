package in.dortavel.cdp.common.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the CEC session update (PUT /v1/session/update): what the finished diagnosis handed
 * MainActivity.onQuoteId, namely the quote, the device's udid, the PDD transaction and the Amazon code.
 */
public final class UpdateSessionRequest {
    @SerializedName("quoteId")
    private final String quoteId;
    @SerializedName("udid")
    private final String udid;
    @SerializedName("pddTxnId")
    private final String pddTxnId;
    @SerializedName("amzCode")
    private final String amzCode;

    public UpdateSessionRequest(String quoteId, String udid, String pddTxnId, String amzCode) {
        this.quoteId = quoteId;
        this.udid = udid;
        this.pddTxnId = pddTxnId;
        this.amzCode = amzCode;
    }
}
