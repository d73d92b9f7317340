package g9;

import in.dortavel.diagno_longduration.types.LongDurationTestType;

/**
 * Switch mapping used by LongDurationPermissions: the three stress tests (1 to 3) share one
 * permission list, long connectivity (4) has its own, help and battery soak (5, 6) need none.
 */
public abstract class LongDurationPermissionMappings {
    public static final int[] $SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType;

    static {
        int[] map = new int[LongDurationTestType.values().length];
        map[LongDurationTestType.TEMPERATURE.ordinal()] = 1;
        map[LongDurationTestType.CPU_PERFORMANCE.ordinal()] = 2;
        map[LongDurationTestType.STRESS_BATTERY.ordinal()] = 3;
        map[LongDurationTestType.LONG_CONNECTIVITY.ordinal()] = 4;
        map[LongDurationTestType.LONG_DURATION_HELP.ordinal()] = 5;
        map[LongDurationTestType.BATTERY_SOAKING.ordinal()] = 6;
        $SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType = map;
    }
}
