/*
 * Maps LocationTestType ordinals to switch case numbers: AGPS maps to 1, and every other constant
 * maps to 0 (the default branch).
 */
package location;

import in.dortavel.diagno.location.types.LocationTestType;

public abstract class LocationTestSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$location$types$LocationTestType;

    static {
        // Sized from the runtime enum, so added constants still fit.
        int[] iArr = new int[LocationTestType.values().length];
        try {
            iArr[LocationTestType.AGPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$in$dortavel$diagno$location$types$LocationTestType = iArr;
    }
}
