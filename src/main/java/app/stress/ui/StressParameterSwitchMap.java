/*
 * Maps each StressParameter ordinal to a case number for the switch in StressViewHolder.bindBody:
 * BATTERY 1, TEMPERATURE 2, CPU 3. Any other ordinal stays 0.
 */
package app.stress.ui;

import in.dortavel.diagno_longduration.types.StressParameter;

public abstract class StressParameterSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno_longduration$types$StressParameter;

    static {
        int[] mapping = new int[StressParameter.values().length];
        // Each entry is guarded so that a constant missing at run time throws a NoSuchFieldError.
        // That error is swallowed, and the slot is left at 0.
        try {
            mapping[StressParameter.BATTERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StressParameter.TEMPERATURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StressParameter.CPU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno_longduration$types$StressParameter = mapping;
    }
}
