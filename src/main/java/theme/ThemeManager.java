/*
 * Holds the app's active ColorPalette along with light and dark palettes parsed from theme JSON
 * with Gson. The constructor seeds colors from the light entry of the MockData JSON. registerTheme
 * parses a supplied JSON string and takes its dark and light entries through findColors, falling
 * back to palettes built from color resources when an entry is absent. It stores both and then
 * picks colors between them. The card getters build drawables from whatever colors holds at call
 * time, and getDark and getLight throw until registerTheme or their setters have run.
 */
package theme;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lookup.ThemeKeyLookup;

import kotlin.text.StringsKt;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshThemeUtils;
import in.dortavel.diagno.ui.base.theme.mockdata.MockData;
import in.dortavel.diagno.ui.base.theme.response.ColorResponse;
import in.dortavel.diagno.ui.base.theme.response.CshThemeData;
import in.dortavel.diagno.ui.base.theme.response.ThemeResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

public abstract class ThemeManager {
    /**
     * Null until setDark or registerTheme; getDark throws while it is null.
     */
    public ColorPalette dark;

    public ColorPalette light;

    /**
     * Never null after construction: the constructor fails rather than leave it unset, and
     * setColors rejects null.
     */
    @NotNull
    private ColorPalette colors;

    private boolean isDarkModeOn;

    public ThemeManager() {
        Gson GSON = new GsonBuilder().create();

        ColorResponse colorResponse = findColors(GSON.fromJson(MockData.INSTANCE.getThemeJson(), ThemeResponse.class), DefectStatusViewHolder.LIGHT_THEME);
        ColorPalette themeColors = null;
        if (colorResponse != null) {
            themeColors = e_2.colorPalette(colorResponse);
        }
        // Throws when the mock JSON has no entry matching LIGHT_THEME, because findColors then
        // returns null and themeColors stays null.
        Intrinsics.checkNotNull(themeColors);
        this.colors = themeColors;
    }

    /**
     * Returns the colors of the first themesList entry whose type equals theme.key ignoring letter
     * case, so a type written in capitals still matches the same key in lower case. Returns null
     * when the response, its list or a match is missing.
     */
    public static ColorResponse findColors(ThemeResponse themeResponse, DefectStatusViewHolder theme) {
        if (themeResponse != null) {
            CshThemeData[] themesList = themeResponse.getThemesList();
            if (themesList != null) {
                CshThemeData currentTheme = null;
                // Stops at the first match, so a duplicated type uses the earlier entry.
                for (CshThemeData themeData : themesList) {
                    if (StringsKt.equals(theme.key, themeData.getType(), true)) {
                        currentTheme = themeData;
                        break;
                    }
                }
                if (currentTheme != null) {
                    return currentTheme.getColors();
                }
            }
        }
        return null;
    }

    /**
     * Holds the mock light palette until registerTheme or setColors replaces it.
     */
    @NotNull
    public final ColorPalette getColors() {
        return this.colors;
    }

    /**
     * Reads colors at call time, so a call after registerTheme uses the registered palette.
     */
    @NotNull
    public final Drawable getCshCard(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CshThemeUtils.INSTANCE.getCshCard(this.colors, context);
    }

    @NotNull
    public final Drawable getCshCardWithoutRadius(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CshThemeUtils.INSTANCE.getCshCardWithoutRadius(this.colors);
    }

    @NotNull
    public final Drawable getCshPopupCard(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CshThemeUtils.INSTANCE.getCshPopupCard(this.colors, context);
    }

    /**
     * While the field is null, throws Kotlin's UninitializedPropertyAccessException naming dark,
     * as a lateinit property would.
     */
    @NotNull
    public final ColorPalette getDark() {
        ColorPalette colorPalette = this.dark;
        if (colorPalette != null) {
            return colorPalette;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dark");
        return null;
    }

    /**
     * Same rule as getDark, for the light field.
     */
    @NotNull
    public final ColorPalette getLight() {
        ColorPalette colorPalette = this.light;
        if (colorPalette != null) {
            return colorPalette;
        }
        Intrinsics.throwUninitializedPropertyAccessException("light");
        return null;
    }

    public final boolean isDarkModeOn() {
        return this.isDarkModeOn;
    }

    /**
     * str may be null: Gson returns null for null or empty input, findColors then returns null for
     * both entries, and both palettes come from the fallback resources. Malformed JSON makes
     * fromJson throw before anything is stored.
     */
    public final void registerTheme(@Nullable String str, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ThemeResponse themeResponse = new GsonBuilder().create().fromJson(str, ThemeResponse.class);
        ColorResponse darkThemeColors = findColors(themeResponse, DefectStatusViewHolder.DARK_THEME);
        ColorResponse lightThemeColors = findColors(themeResponse, DefectStatusViewHolder.LIGHT_THEME);
        DefectStatusViewHolder activeTheme = null;
        // The active key is matched exactly, letter case included, unlike the case-insensitive
        // match in findColors.
        String activeKey = themeResponse != null ? themeResponse.getActive() : null;
        for (DefectStatusViewHolder theme : DefectStatusViewHolder.values()) {
            if (Intrinsics.areEqual(theme.key, activeKey)) {
                activeTheme = theme;
                break;
            }
        }
        CshThemeUtils.INSTANCE.isDarkModeOn(context);
        if (activeTheme == null) {
            ThemeKeyLookup companion = DefectStatusViewHolder.Companion;
        }
        this.isDarkModeOn = false;

        // Prefers the palette e_2.colorPalette returns for the light entry; otherwise builds one
        // from 21 color resources of the context.
        ColorPalette lightPalette = lightThemeColors != null ? e_2.colorPalette(lightThemeColors) : null;
        if (lightPalette == null) {
            lightPalette = new ColorPalette(
                    context.getColor(R.color.palette_primary),
                    context.getColor(R.color.palette_primary_700),
                    context.getColor(R.color.palette_secondary),
                    context.getColor(R.color.palette_success),
                    context.getColor(R.color.palette_warning),
                    context.getColor(R.color.palette_error),
                    context.getColor(R.color.palette_title),
                    context.getColor(R.color.palette_sub_title),
                    context.getColor(R.color.palette_text),
                    context.getColor(R.color.palette_card_title),
                    context.getColor(R.color.palette_card_sub_title),
                    context.getColor(R.color.palette_card_text),
                    context.getColor(R.color.palette_background),
                    context.getColor(R.color.palette_icon_background),
                    context.getColor(R.color.palette_card_background),
                    context.getColor(R.color.palette_button_background),
                    context.getColor(R.color.palette_border),
                    context.getColor(R.color.palette_shadow),
                    context.getColor(R.color.palette_disabled),
                    context.getColor(R.color.palette_bottom_card_bg),
                    context.getColor(R.color.palette_bottom_card_top_line)
            );
        }
        setLight(lightPalette);

        // Same preference for the dark entry. With no dark entry, the fallback reads the same
        // resources as the light fallback, so both palettes come out equal.
        ColorPalette darkPalette = darkThemeColors != null ? e_2.colorPalette(darkThemeColors) : null;
        if (darkPalette == null) {
            darkPalette = new ColorPalette(
                    context.getColor(R.color.palette_primary),
                    context.getColor(R.color.palette_primary_700),
                    context.getColor(R.color.palette_secondary),
                    context.getColor(R.color.palette_success),
                    context.getColor(R.color.palette_warning),
                    context.getColor(R.color.palette_error),
                    context.getColor(R.color.palette_title),
                    context.getColor(R.color.palette_sub_title),
                    context.getColor(R.color.palette_text),
                    context.getColor(R.color.palette_card_title),
                    context.getColor(R.color.palette_card_sub_title),
                    context.getColor(R.color.palette_card_text),
                    context.getColor(R.color.palette_background),
                    context.getColor(R.color.palette_icon_background),
                    context.getColor(R.color.palette_card_background),
                    context.getColor(R.color.palette_button_background),
                    context.getColor(R.color.palette_border),
                    context.getColor(R.color.palette_shadow),
                    context.getColor(R.color.palette_disabled),
                    context.getColor(R.color.palette_bottom_card_bg),
                    context.getColor(R.color.palette_bottom_card_top_line)
            );
        }
        setDark(darkPalette);

        // Both setters have run above, so neither getter can throw here; the choice follows
        // isDarkModeOn as this method has just set it.
        this.colors = this.isDarkModeOn ? getDark() : getLight();
    }

    /**
     * Replaces the active palette without touching light or dark; a later registerTheme overwrites
     * it again.
     */
    public final void setColors(@NotNull ColorPalette colorPalette) {
        Intrinsics.checkNotNullParameter(colorPalette, "<set-?>");
        this.colors = colorPalette;
    }

    /**
     * checkNotNullParameter rejects null, throwing with the name <set-?>; setLight does the same.
     */
    public final void setDark(@NotNull ColorPalette colorPalette) {
        Intrinsics.checkNotNullParameter(colorPalette, "<set-?>");
        this.dark = colorPalette;
    }

    /**
     * Only stores the flag and leaves colors unchanged.
     */
    public final void setDarkModeOn(boolean isDarkModeOn) {
        this.isDarkModeOn = isDarkModeOn;
    }

    public final void setLight(@NotNull ColorPalette colorPalette) {
        Intrinsics.checkNotNullParameter(colorPalette, "<set-?>");
        this.light = colorPalette;
    }
}
