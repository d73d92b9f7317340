/*
 * Holds one set of colour settings parsed from JSON by Gson. Each nullable String field is filled
 * from the short key in its @SerializedName annotation, and the getters hand the raw text back
 * unchanged. Nothing here parses, validates or defaults a value, so a key that is missing from the
 * payload, or sent as null, reads back as null. @Keep stops shrinking tools from removing or
 * renaming the class, which reflection-based parsing needs.
 */
package in.dortavel.diagno.ui.base.theme.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ColorResponse {
    
    /**
     * The payload must match the JSON key, not the field name: renaming a field is harmless, but
     * changing a key string stops that value from being read.
     */
    @SerializedName(value = "prec")
    @Nullable
    private final String primary;
    
    @SerializedName(value = "pre7")
    @Nullable
    private final String primary_700;
    
    @SerializedName(value = "secc")
    @Nullable
    private final String secondary;
    
    @SerializedName(value = "suc")
    @Nullable
    private final String success;
    
    @SerializedName(value = "wc")
    @Nullable
    private final String warning;
    
    @SerializedName(value = "erc")
    @Nullable
    private final String error;
    
    @SerializedName(value = "tc")
    @Nullable
    private final String title;
    
    @SerializedName(value = "stc")
    @Nullable
    private final String subTitle;
    
    @SerializedName(value = "txc")
    @Nullable
    private final String text;
    
    @SerializedName(value = "ctc")
    @Nullable
    private final String cardTitle;
    
    @SerializedName(value = "cstc")
    @Nullable
    private final String cardSubTitle;
    
    @SerializedName(value = "ctxc")
    @Nullable
    private final String cardText;
    
    @SerializedName(value = "bg")
    @Nullable
    private final String background;
    
    @SerializedName(value = "ibg")
    @Nullable
    private final String iconBackground;
    
    @SerializedName(value = "cbg")
    @Nullable
    private final String cardBackground;
    
    @SerializedName(value = "bbg")
    @Nullable
    private final String buttonBackground;
    
    @SerializedName(value = "brc")
    @Nullable
    private final String border;
    
    @SerializedName(value = "swc")
    @Nullable
    private final String shadow;
    
    @SerializedName(value = "dc")
    @Nullable
    private final String disabled;
    
    @SerializedName(value = "bcb")
    @Nullable
    private final String bottomCardBg;
    
    /**
     * Last field and last constructor parameter; a new entry added here must also be added to the
     * constructor's parameters and assignments, or it can be set only through JSON.
     */
    @SerializedName(value = "bct")
    @Nullable
    private final String bottomCardTopLine;

    /**
     * Assigns each argument to the field at the same position. All twenty-one parameters are
     * String, so swapping two arguments still compiles and silently puts a value in the wrong
     * field. No argument is checked or converted.
     */
    public ColorResponse(@Nullable String primary, @Nullable String primary_700,
                         @Nullable String secondary, @Nullable String success, @Nullable String warning,
                         @Nullable String error, @Nullable String title, @Nullable String subTitle,
                         @Nullable String text, @Nullable String cardTitle, @Nullable String cardSubTitle,
                         @Nullable String cardText, @Nullable String background, @Nullable String iconBackground,
                         @Nullable String cardBackground, @Nullable String buttonBackground,
                         @Nullable String border, @Nullable String shadow, @Nullable String disabled,
                         @Nullable String bottomCardBg, @Nullable String bottomCardTopLine) {
        this.primary = primary;
        this.primary_700 = primary_700;
        this.secondary = secondary;
        this.success = success;
        this.warning = warning;
        this.error = error;
        this.title = title;
        this.subTitle = subTitle;
        this.text = text;
        this.cardTitle = cardTitle;
        this.cardSubTitle = cardSubTitle;
        this.cardText = cardText;
        this.background = background;
        this.iconBackground = iconBackground;
        this.cardBackground = cardBackground;
        this.buttonBackground = buttonBackground;
        this.border = border;
        this.shadow = shadow;
        this.disabled = disabled;
        this.bottomCardBg = bottomCardBg;
        this.bottomCardTopLine = bottomCardTopLine;
    }

    /**
     * Each getter returns the stored String as is. A null result means the key was absent or null
     * in the JSON, or null was passed to the constructor, so callers must handle null before using
     * the value.
     */
    @Nullable
    public final String getBackground() {
        return background;
    }

    @Nullable
    public final String getBorder() {
        return border;
    }

    @Nullable
    public final String getBottomCardBg() {
        return bottomCardBg;
    }

    @Nullable
    public final String getBottomCardTopLine() {
        return bottomCardTopLine;
    }

    @Nullable
    public final String getButtonBackground() {
        return buttonBackground;
    }

    @Nullable
    public final String getCardBackground() {
        return cardBackground;
    }

    @Nullable
    public final String getCardSubTitle() {
        return cardSubTitle;
    }

    @Nullable
    public final String getCardText() {
        return cardText;
    }

    @Nullable
    public final String getCardTitle() {
        return cardTitle;
    }

    @Nullable
    public final String getDisabled() {
        return disabled;
    }

    @Nullable
    public final String getError() {
        return error;
    }

    @Nullable
    public final String getIconBackground() {
        return iconBackground;
    }

    @Nullable
    public final String getPrimary() {
        return primary;
    }

    @Nullable
    public final String getPrimary_700() {
        return primary_700;
    }

    @Nullable
    public final String getSecondary() {
        return secondary;
    }

    @Nullable
    public final String getShadow() {
        return shadow;
    }

    @Nullable
    public final String getSubTitle() {
        return subTitle;
    }

    @Nullable
    public final String getSuccess() {
        return success;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getWarning() {
        return warning;
    }
}
