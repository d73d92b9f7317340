package g9;

import in.dortavel.diagno_longduration.types.LongDurationTestType;

/**
 * Switch mapping used by LongDurationHardware: every long-duration test type, in declaration
 * order (1 to 6).
 */
public abstract class LongDurationHardwareMappings {
    public static final int[] $SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType;

    static {
        int[] map = new int[LongDurationTestType.values().length];
        for (LongDurationTestType type : LongDurationTestType.values()) {
            map[type.ordinal()] = type.ordinal() + 1;
        }
        $SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType = map;
    }
}
