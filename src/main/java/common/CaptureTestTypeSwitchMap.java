package common;

import in.dortavel.diagno.capture.types.CaptureTestType;

/**
 * Switch table for CaptureTestType: each constant's ordinal maps to its case number, 1 to 4 in
 * declaration order.
 */
public final class CaptureTestTypeSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType;

    static {
        int[] map = new int[CaptureTestType.values().length];
        map[CaptureTestType.PDD_SCREEN.ordinal()] = 1;
        map[CaptureTestType.PDD_END.ordinal()] = 2;
        map[CaptureTestType.CAPTURE_HELP.ordinal()] = 3;
        map[CaptureTestType.PDD_WAIT.ordinal()] = 4;
        $SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType = map;
    }

    private CaptureTestTypeSwitchMap() {
    }
}
