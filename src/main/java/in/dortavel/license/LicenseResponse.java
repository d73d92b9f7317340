/*
 * API response whose only payload is a token read from the accessToken key.
 */
package in.dortavel.license;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.Nullable;

public final class LicenseResponse extends APIResponse {
    @SerializedName("accessToken")
    @Nullable
    private String licenseToken;

    @Nullable
    public final String getLicenseToken() {
        return this.licenseToken;
    }

    /**
     * Ignores both arguments; the response counts as valid only when the token is present.
     */
    @Override
    public boolean isValid(@Nullable String value, boolean flag) {
        return this.licenseToken != null;
    }
}
