package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * The transaction found for a customer's IMEI: its id, the tests it asks for, and a message when
 * the lookup failed.
 */
public final class AmazonImeiVerificationResponse extends BaseResponse {
    @SerializedName("txnId")
    @Nullable
    private String txnId;
    @SerializedName("message")
    @Nullable
    private String message;
    @SerializedName("testList")
    @Nullable
    private ArrayList<String> testList;
    @SerializedName("successCode")
    @Nullable
    private String successCode;
    @SerializedName("failureCode")
    @Nullable
    private String failureCode;

    @Nullable
    public final String getTxnId$cec_sdk_release() {
        return this.txnId;
    }

    @Nullable
    public final String getMessage$cec_sdk_release() {
        return this.message;
    }

    @Nullable
    public final ArrayList<String> getTestList$cec_sdk_release() {
        return this.testList;
    }

    /** The code a passed verification's QR value is compared with. */
    @Nullable
    public final String getSuccessCode() {
        return this.successCode;
    }

    /** The code a failed verification's QR value is compared with. */
    @Nullable
    public final String getFailureCode() {
        return this.failureCode;
    }
}
