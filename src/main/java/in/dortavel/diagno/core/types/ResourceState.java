/*
 * Two-state enum, DESTROY or NONE, that exposes its constants as a Kotlin entries list built once
 * from values().
 */
package in.dortavel.diagno.core.types;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ResourceState {
    DESTROY,
    NONE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
