/*
 * Builds a table indexed by LongDurationTestType ordinal that gives STRESS_BATTERY,
 * LONG_DURATION_HELP, LONG_CONNECTIVITY and BATTERY_SOAKING the case numbers 1 to 4, with 0 for
 * any other constant.
 */
package longduration;

import in.dortavel.diagno_longduration.types.LongDurationTestType;

public abstract class LongDurationSwitchMap {

    public static final int[] $SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType;

    static {
        // Sized by values().length, so every ordinal has a slot. Each assignment is guarded on its
        // own, so a NoSuchFieldError leaves only that entry at 0.
        int[] mapping = new int[LongDurationTestType.values().length];
        try {
            mapping[LongDurationTestType.STRESS_BATTERY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LongDurationTestType.LONG_DURATION_HELP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LongDurationTestType.LONG_CONNECTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LongDurationTestType.BATTERY_SOAKING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType = mapping;
    }
}
