/*
 * Holds the fields of a config request: account key, mode, type, a transaction id and two IMEI
 * strings, and any of them may be null. The six-argument constructor sets all of them. The mask
 * constructor replaces chosen trailing arguments with defaults and then calls the six-argument
 * one.
 */
package in.dortavel.pdd.common.net.request;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class PDDConfigRequest implements IBaseRequest {
    @Nullable
    private String accountKey;
    @Nullable
    private String pddTxnId;
    @Nullable
    private String imei1;
    @Nullable
    private String imei2;
    @Nullable
    private String mode;
    @Nullable
    private String type;

    /**
     * The parameter order is account key, mode, type, transaction id, imei1, imei2, which is not
     * the order the fields are declared in, so keep calls positional in this order.
     */
    public PDDConfigRequest(@Nullable String accountKey, @Nullable String mode, @Nullable String type, @Nullable String pddTxnId, @Nullable String imei1, @Nullable String imei2) {
        this.accountKey = accountKey;
        this.mode = mode;
        this.type = type;
        this.pddTxnId = pddTxnId;
        this.imei1 = imei1;
        this.imei2 = imei2;
    }

    @Nullable
    public final String getAccountKey() {
        return accountKey;
    }

    @Nullable
    public final String getImei1() {
        return imei1;
    }

    @Nullable
    public final String getImei2() {
        return imei2;
    }

    @Nullable
    public final String getMode() {
        return mode;
    }

    @Nullable
    public final String getPddTxnId() {
        return pddTxnId;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    public final void setAccountKey(@Nullable String accountKey) {
        this.accountKey = accountKey;
    }

    public final void setImei1(@Nullable String imei1) {
        this.imei1 = imei1;
    }

    public final void setImei2(@Nullable String imei2) {
        this.imei2 = imei2;
    }

    public final void setMode(@Nullable String mode) {
        this.mode = mode;
    }

    public final void setPddTxnId(@Nullable String pddTxnId) {
        this.pddTxnId = pddTxnId;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    // Bits of mask select the default for pddTxnId, imei1 and imei2
    public PDDConfigRequest(String accountKey, String mode, String type, String pddTxnId, String imei1, String imei2, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 sets pddTxnId to null, and mask 48 (16|32) turns both IMEIs into ""
        // while the passed pddTxnId is kept. Bits 1, 2 and 4 are never tested, so accountKey, mode
        // and type always come from the arguments.
        this(accountKey, mode, type, (mask & 8) != 0 ? null : pddTxnId, (mask & 16) != 0 ? "" : imei1, (mask & 32) != 0 ? "" : imei2);
    }
}
