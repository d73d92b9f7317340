/*
 * API response that carries a public key read from the publicKey key.
 */
package in.dortavel.license;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.Nullable;

public final class PublicKeyResponse extends APIResponse {
    @SerializedName("publicKey")
    @Nullable
    private String publicKey;

    @Nullable
    public final String getPublicKey() {
        return this.publicKey;
    }

    /**
     * The arguments play no part; the result is true exactly when Gson filled in publicKey.
     */
    @Override
    public boolean isValid(@Nullable String value, boolean flag) {
        return this.publicKey != null;
    }
}
