/*
 * Maps each LocationTestType ordinal to a switch label. AGPS gets 1 and every other constant stays
 * 0. Catching NoSuchFieldError keeps the table usable if AGPS is missing at runtime.
 */
package location.tests;

import in.dortavel.diagno.location.types.LocationTestType;

// Ordinal lookup table for switches over LocationTestType
public abstract class LocationTestSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$location$types$LocationTestType;

    static {
        int[] ordinals = new int[LocationTestType.values().length];
        try {
            ordinals[LocationTestType.AGPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$location$types$LocationTestType = ordinals;
    }
}
