/*
 * Gson-mapped group with a name and a list of TestDetail parts, read from the JSON keys name and
 * parts.
 */
package in.dortavel.diagno.core.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class GroupData extends BaseResponse {
    /**
     * Starts empty, so getParts returns a list even when no parts were set.
     */
    @SerializedName("parts")
    @NotNull
    private ArrayList<TestDetail> parts = new ArrayList<>();
    @SerializedName("name")
    @Nullable
    private String name;

    @NotNull
    public final ArrayList<TestDetail> getParts() {
        return this.parts;
    }

    /**
     * Stores the given list itself, so later changes to it show through getParts.
     */
    public final void setParts(@NotNull ArrayList<TestDetail> arrayList) {
        this.parts = arrayList;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }
}
