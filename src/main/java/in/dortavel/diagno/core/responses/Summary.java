/*
 * Holds grouped test data from the JSON key category and a user-selection map from the key us, and
 * can list that map's keys.
 */
package in.dortavel.diagno.core.responses;

import kotlin.collections.CollectionsKt;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class Summary extends BaseResponse {
    @SerializedName("category")
    @NotNull
    private ArrayList<GroupData> category = new ArrayList<>();
    @SerializedName("us")
    @Nullable
    private Map<String, ? extends Object> userSelection;

    @NotNull
    public final ArrayList<GroupData> getCategory() {
        return this.category;
    }

    /**
     * Builds a new list of the map's keys in the map's iteration order; a null map gives an empty
     * list rather than null.
     */
    @NotNull
    public final List<String> getUserSelectionKeys() {
        Map<String, ? extends Object> aMap = this.userSelection;
        if (aMap != null) {
            ArrayList arrayList = new ArrayList(aMap.size());
            for (Map.Entry entry : aMap.entrySet()) {
                arrayList.add((String) entry.getKey());
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }

    public final void setCategory(@NotNull ArrayList<GroupData> arrayList) {
        this.category = arrayList;
    }

    @Nullable
    public final Map<String, Object> getUserSelection() {
        // Returns the stored map itself, cast without a check to Map<String, Object>, so changes
        // made through it alter this object.
        return (Map<String, Object>) this.userSelection;
    }

    public final void setUserSelection(@Nullable Map<String, ? extends Object> map) {
        this.userSelection = map;
    }
}
