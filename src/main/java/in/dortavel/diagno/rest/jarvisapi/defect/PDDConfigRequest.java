/*
 * Request body for the render-config call, carrying a nullable account key, mode and two IMEI
 * values; PddConfigProvider hands it to PddConfigCallback, which passes it to renderConfig.
 */
package in.dortavel.diagno.rest.jarvisapi.defect;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class PDDConfigRequest implements IBaseRequest {
    @Nullable
    public final String getAccountKey() {
        return accountKey;
    }

    public final void setAccountKey(@Nullable String accountKey) {
        this.accountKey = accountKey;
    }

    @Nullable
    public final String getMode() {
        return mode;
    }

    public final void setMode(@Nullable String mode) {
        this.mode = mode;
    }

    @Nullable
    public final String getImei1() {
        return imei1;
    }

    public final void setImei1(@Nullable String imei1) {
        this.imei1 = imei1;
    }

    @Nullable
    public final String getImei2() {
        return imei2;
    }

    public final void setImei2(@Nullable String imei2) {
        this.imei2 = imei2;
    }


    @Nullable
    private String accountKey;
    @Nullable
    private String mode;

    /**
     * Stores the four values as given, with no defaults or validation; the setters can replace any
     * of them afterwards, since nothing here freezes the object.
     */
    public PDDConfigRequest(@Nullable String accountKey, @Nullable String mode, @Nullable String imei1, @Nullable String imei2) {
        this.accountKey = accountKey;
        this.mode = mode;
        this.imei1 = imei1;
        this.imei2 = imei2;
    }


    @Nullable
    private String imei1;
    @Nullable
    private String imei2;
}
