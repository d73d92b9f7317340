package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Where the app update is found; without a link the store page is opened.
 */
public final class AppUpdateConfigResponse {
    @SerializedName("link")
    @Nullable
    private String link;

    // The latest version; the app prompts when its own is older.
    @SerializedName("version")
    @Nullable
    private String version;

    @Nullable
    public final String getVersion() {
        return this.version;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }
}
