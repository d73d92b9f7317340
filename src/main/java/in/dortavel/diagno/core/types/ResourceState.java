package in.dortavel.diagno.core.types;

import androidx.annotation.Keep;

import enums.entries.EnumEntryList;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ResourceState {
    DESTROY,
    NONE;

    private static final EnumEntryList $ENTRIES = com.bumptech.glide.f_2.w(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
