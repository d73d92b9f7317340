/*
 * Builds a lookup table from AppState ordinals to case numbers 1 to 5, for use in switch
 * statements over AppState. Each entry is wrapped so that a constant missing from AppState is
 * skipped and its slot stays 0.
 */
package app.main;

import in.dortavel.cdp.ui.utils.AppState;

public abstract class AppStateMapping {
    public static final int[] $SwitchMap$in$dortavel$cdp$ui$utils$AppState;

    static {
        // Sized by AppState.values(), so every ordinal has a slot; any constant not listed below
        // keeps 0, which matches none of the cases.
        int[] mapping = new int[AppState.values().length];
        // Each mapping has its own try, so one missing constant does not stop the others from
        // being filled; for example, if TNC were missing, PERMISSION would still map to 3.
        try {
            mapping[AppState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppState.TNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppState.PERMISSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppState.AUTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppState.UPDATE_SESSION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$cdp$ui$utils$AppState = mapping;
    }
}
