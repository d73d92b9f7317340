/*
 * Maps each StressParameter to a small case number (BATTERY 1, TEMPERATURE 2, CPU 3), indexed by
 * ordinal, for switching on the enum. A constant that is missing at run time is skipped by the
 * NoSuchFieldError catch, and any unmapped entry stays 0.
 */
package app.stress.switchmap;

import in.dortavel.diagno_longduration.types.StressParameter;

public abstract class StressParameterSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno_longduration$types$StressParameter;

    static {
        int[] mapping = new int[StressParameter.values().length];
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
