package in.dortavel.diagno.network.tests;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SimSlot {

    /**
     * The numeric id is separate from the declaration order: ESIM carries 10, not 3. Code that
     * needs the slot number must use getId(), not ordinal().
     */
    ONE(1),
    TWO(2),
    ESIM(10);

    private final int id;

    public final int getId() {
        return this.id;
    }

    SimSlot(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    @NotNull
    private static final EnumEntryList ENTRIES = f_2.w(values());
}
