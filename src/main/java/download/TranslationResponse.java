package download;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

/**
 * The answer of TranslationService: the string file's url and md5. It is valid only with a url.
 */
public final class TranslationResponse extends APIResponse {
    @SerializedName("url")
    public String url;
    @SerializedName("md5")
    public String md5;

    @Override
    public boolean isValid(String scenario, boolean isPublic) {
        return this.url != null && !this.url.isEmpty();
    }
}
