/*
 * Lists the phone positions a test can ask for. Each constant carries a string id that getId
 * returns, and entries gives the constants as Kotlin EnumEntries in declaration order.
 */
package in.dortavel.diagno.core.data.enumdata;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum PhonePosition {
    /**
     * The id here is fold, not close.
     */
    CLOSE("fold"),
    OPEN("open"),
    NOT_NEEDED("not_needed"),
    NONE("none");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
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
