package in.dortavel.diagno.display.tests.pddlight;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * The order matches the step sequence in AlneDexViewModel. $ENTRIES keeps the constants in this
 * order.
 */
@Keep
public enum AlneDexStep {
    LEFT,
    BLACK_OFF,
    WHITE,
    ABOUT,
    BACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(AlneDexStep.values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
