/*
 * Builds its own table indexed by LocationTestType ordinal, with 1 at AGPS and 0 elsewhere, for
 * switch statements over that enum.
 */
package app.location.switchmap;

import in.dortavel.diagno.location.types.LocationTestType;

public abstract class LocationTestSwitchMapAlt {
    public static final int[] $SwitchMap$in$dortavel$diagno$location$types$LocationTestType;

    // Maps enum ordinals to switch case labels.
    static {
        int[] ordinals = new int[LocationTestType.values().length];
        try {
            // A missing AGPS constant raises NoSuchFieldError, which is swallowed, leaving every
            // entry 0.
            ordinals[LocationTestType.AGPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$location$types$LocationTestType = ordinals;
    }
}
