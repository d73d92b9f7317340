package in.dortavel.diagno.sensors.tests.ivr;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SimSlot {
    ONE(1),
    TWO(2),
    /**
     * Ids are not contiguous (ESIM is 10), so read getId, never ordinal.
     */
    ESIM(10);

    private static final EnumEntryList entries = f_2.w(values());
    private final int id;


    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }

    SimSlot(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
