/*
 * Plain Gson-mapped holder for an optional message and title, read from the JSON keys _m and _t.
 */
package in.dortavel.diagno.ui.base.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public class TitleMessage {
    /**
     * No constructor is declared, so both fields start null and remain null when their keys are
     * absent from the JSON.
     */
    @Nullable
    @SerializedName("_m")
    private String message;

    @Nullable
    @SerializedName("_t")
    private String title;

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
