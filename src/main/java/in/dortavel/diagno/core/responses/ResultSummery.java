/*
 * Wraps a Summary under the JSON key summary.
 */
package in.dortavel.diagno.core.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ResultSummery extends BaseResponse {
    /**
     * Starts as a new Summary, so getSummary returns an object even before one is set.
     */
    @SerializedName("summary")
    @NotNull
    private Summary summary= new Summary();

    @NotNull
    public final Summary getSummary() {
        return this.summary;
    }

    public final void setSummary(@NotNull Summary summary) {
        this.summary = summary;
    }
}
