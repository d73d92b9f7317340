package in.dortavel.diagno.core.data.enumdata;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.MiscHelpers;

import org.jetbrains.annotations.NotNull;

@Keep
public enum PhonePosition {
    /**
     * The id, not the constant name, is the string form, and CLOSE maps to "fold", so name() and
     * getId() differ for it.
     */
    CLOSE("fold"),
    OPEN("open"),
    NOT_NEEDED("not_needed"),
    NONE("none");

    private static final EnumEntryList entries = MiscHelpers.enumEntries(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }

    @NotNull
    private final String id;

    PhonePosition(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
