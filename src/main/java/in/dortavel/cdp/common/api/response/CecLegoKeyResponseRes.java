/*
 * Gson fills lk from the "lk" field of the JSON object, and lk stays null when that field is
 * missing.
 */
package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The lego key itself.
 */
public final class CecLegoKeyResponseRes {
    @SerializedName("lk")
    @Nullable
    private String lk;

    @Nullable
    public final String getLk() {
        return this.lk;
    }
}
