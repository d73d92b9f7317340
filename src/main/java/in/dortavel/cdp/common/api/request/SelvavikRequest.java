package in.dortavel.cdp.common.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The answers of the SelvaVik question screen: the user's comment, whether it was answered as a
 * SelvaVik case, and the chosen reasons.
 */
public final class SelvavikRequest {
    @SerializedName("comment")
    @Nullable
    private final String comment;
    @SerializedName("isSelvaVik")
    private final boolean isSelvaVik;
    @SerializedName("params")
    @Nullable
    private final Map<String, Object> params;

    public SelvavikRequest(@Nullable String comment, boolean isSelvaVik, @Nullable Map<String, Object> params) {
        this.comment = comment;
        this.isSelvaVik = isSelvaVik;
        this.params = params;
    }
}
