/*
 * Top-level theme payload: Gson fills an array of CshThemeData from "themes" and a string from
 * "activeTheme", and either may be null.
 */
package in.dortavel.diagno.ui.base.theme.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ThemeResponse {

    @SerializedName(value = "themes")
    @Nullable
    private final CshThemeData[] themesList;
    
    @SerializedName(value = "activeTheme")
    @Nullable
    private final String active;

    public ThemeResponse(@Nullable CshThemeData[] themesList, @Nullable String active) {
        this.themesList = themesList;
        this.active = active;
    }

    @Nullable
    public final String getActive() {
        return active;
    }

    @Nullable
    public final CshThemeData[] getThemesList() {
        // Returns the array itself, not a copy, so changes to its elements are seen by every
        // holder of this response.
        return themesList;
    }
}
