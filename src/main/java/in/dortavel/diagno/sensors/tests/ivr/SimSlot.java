/*
 * Lists the SIM slots, each tied to a fixed integer id: 1, 2 and 10 for ONE, TWO and ESIM.
 */
package in.dortavel.diagno.sensors.tests.ivr;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SimSlot {
    ONE(1),
    TWO(2),
    ESIM(10);

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int id;


    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    SimSlot(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
