/*
 * Builds a table indexed by CaptureTestType ordinal that gives PDD_SCREEN, PDD_END, CAPTURE_HELP
 * and PDD_WAIT the case numbers 1 to 4. Any other constant stays 0. Each assignment has its own
 * try, so a NoSuchFieldError for one constant leaves only that slot at 0 and the later ones are
 * still filled.
 */
package capture;

import in.dortavel.diagno.capture.types.CaptureTestType;

public abstract class CaptureTypeSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType;

    static {
        int[] mapping = new int[CaptureTestType.values().length];
        try {
            mapping[CaptureTestType.PDD_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CaptureTestType.PDD_END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CaptureTestType.CAPTURE_HELP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CaptureTestType.PDD_WAIT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType = mapping;
    }
}
