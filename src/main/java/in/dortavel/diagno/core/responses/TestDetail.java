/*
 * Gson-mapped detail of one test part, read from the JSON keys label, pcv, exp_name and part_id.
 */
package in.dortavel.diagno.core.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class TestDetail extends BaseResponse {
    /**
     * Every field starts null and stays null when its key is absent from the JSON.
     */
    @SerializedName("label")
    @Nullable
    private String label;
    /**
     * pcv and part_id are boxed Integer and start null, so callers must check for null before
     * unboxing, because auto-unboxing a null throws NullPointerException.
     */
    @SerializedName("pcv")
    @Nullable
    private Integer pcv;
    @SerializedName("exp_name")
    @Nullable
    private String exp_name;
    @SerializedName("part_id")
    @Nullable
    private Integer part_id;

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String str) {
        this.label = str;
    }

    @Nullable
    public final Integer getPcv() {
        return this.pcv;
    }

    public final void setPcv(@Nullable Integer num) {
        this.pcv = num;
    }

    @Nullable
    public final String getExp_name() {
        return this.exp_name;
    }

    public final void setExp_name(@Nullable String str) {
        this.exp_name = str;
    }

    @Nullable
    public final Integer getPart_id() {
        return this.part_id;
    }

    public final void setPart_id(@Nullable Integer num) {
        this.part_id = num;
    }
}
