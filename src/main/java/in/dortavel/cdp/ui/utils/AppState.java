/*
 * Lists the app's stages, each tagged with an integer position from -1 to 4, and maps a stored
 * position back to its stage.
 */
package in.dortavel.cdp.ui.utils;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import companions.AppStateCompanion;

import org.jetbrains.annotations.NotNull;

@Keep
public enum AppState {
    NONE(-1),
    TNC(0),
    PERMISSION(1),
    AUTO(2),
    UPDATE_SESSION(3),
    COMPLETED(4);
    
    @NotNull
    public static final AppStateCompanion Companion = new AppStateCompanion();
    /**
     * Cached entries list that getEntries returns, built once from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int position;

    private AppState(int position) {
        this.position = position;
    }

    // Falls back to NONE when no state has the given position
    @NotNull
    public static final AppState fromPosition(int position) {
        // Linear scan in declaration order: fromPosition(3) gives UPDATE_SESSION, while 7 finds no
        // match and also yields NONE, the same as -1.
        for (AppState state : values()) {
            if (position == state.getPosition()) {
                return state;
            }
        }
        return NONE;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getPosition() {
        return this.position;
    }
}
