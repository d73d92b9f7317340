package in.solralio.api.kotlin.exception;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The error body a server sends with an unsuccessful status: its code, message and request id.
 */
public final class APIError {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    @Nullable
    private String message;
    @SerializedName("r_id")
    @Nullable
    private String requestId;

    public final int getCode() {
        return this.code;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final String getRequestId() {
        return this.requestId;
    }
}
