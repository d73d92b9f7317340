/*
 * API response carrying one optional public key, which Gson reads from the JSON field "pk".
 */
package in.dortavel.license.utils;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.Nullable;

public final class DynamicPublicKeyResponse extends APIResponse {

    @SerializedName("pk")
    @Nullable
    private String publicKey;

    /**
     * Returns null when the response had no "pk" field.
     */
    @Nullable
    public final String getPublicKey() {
        return this.publicKey;
    }
}
