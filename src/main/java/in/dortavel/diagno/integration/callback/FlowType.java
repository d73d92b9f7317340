/*
 * Names the diagno flow variants, and each one carries a lowercase string given by getValue.
 * getEntries returns the constants as an EnumEntries list that is built once from values() when
 * the class loads.
 */
package in.dortavel.diagno.integration.callback;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Different flow types available in diagno
 * */
@Keep
public enum FlowType {
    NORMAL("normal"),
    QC("qc"),
    TRC("trc"),

    AMAZON("amazon");

    FlowType(String value) {
        this.value = value;
    }

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<FlowType> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries<FlowType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
