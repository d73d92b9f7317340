package theme;

import lookup.ThemeKeyLookup;

/**
 * The theme types of the theme JSON; key is the "type" (and "active") value that selects each.
 */
public enum DefectStatusViewHolder {
    LIGHT_THEME("light"),
    DARK_THEME("dark");

    public static final ThemeKeyLookup Companion = new ThemeKeyLookup();
    public final String key;

    DefectStatusViewHolder(String key) {
        this.key = key;
    }
}
