/*
 * Lists the SIM slots, each with a fixed integer id: ONE is 1, TWO is 2 and ESIM is 10.
 */
package in.dortavel.diagno.network.tests;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SimSlot {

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
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
