/*
 * Pairs one theme's type string with its colour set, both read by Gson from the keys "type" and
 * "colors"; either is null when absent, and the getters return them unchanged.
 */
package in.dortavel.diagno.ui.base.theme.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CshThemeData {

    @SerializedName(value = "type")
    @Nullable
    private final String type;
    
    @SerializedName(value = "colors")
    @Nullable
    private final ColorResponse colors;

    public CshThemeData(@Nullable String type, @Nullable ColorResponse colors) {
        this.type = type;
        this.colors = colors;
    }

    @Nullable
    public final ColorResponse getColors() {
        return colors;
    }

    @Nullable
    public final String getType() {
        return type;
    }
}
