package in.dortavel.diagno.display.tests.pddlight;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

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

    private static final EnumEntryList $ENTRIES = f_2.w(AlneDexStep.values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
