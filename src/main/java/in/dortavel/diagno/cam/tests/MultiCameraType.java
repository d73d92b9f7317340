/*
 * Lists five further camera roles, each with a fixed integer id running from FRONT_SECONDARY at 0
 * to REAR_TELEPHOTO at 4.
 */
package in.dortavel.diagno.cam.tests;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum MultiCameraType {
    FRONT_SECONDARY(0),
    REAR_DEPTH(1),
    REAR_MACRO(2),
    REAR_WIDE(3),
    REAR_TELEPHOTO(4);

    /**
     * Stored apart from ordinal(), so reordering the constants would leave each getId value
     * unchanged.
     */
    private final int id;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int getId() {
        return this.id;
    }

    private MultiCameraType(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
