/*
 * Builds a lookup table from each AnimalSoundType ordinal to a small case number: DOG is 1, CAT is
 * 2 and GOAT is 3. Any other constant keeps the array's default of 0.
 */
package app.diagno.bridge;

import in.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType;

public abstract class AnimalSoundSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$multimedia$tests$common$speaker$AnimalSoundType;

    static {
        int[] mapping = new int[AnimalSoundType.values().length];
        // If a constant is missing at run time, its lookup throws NoSuchFieldError, which is
        // swallowed, so the remaining entries are still filled in.
        try {
            mapping[AnimalSoundType.DOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimalSoundType.CAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimalSoundType.GOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$multimedia$tests$common$speaker$AnimalSoundType = mapping;
    }
}
