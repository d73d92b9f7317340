/*
 * Builds lookup tables once, at class load, that map ResultFailReason and ResultPendingReason
 * ordinals to small case numbers, so code can switch on them as ints. Each array is sized from
 * values(), and any constant not listed keeps 0. Each NoSuchFieldError is caught, so a listed
 * constant that no longer exists at runtime leaves its slot at 0 without failing class loading.
 */
package app.state.viewmodel;

import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.ResultPendingReason;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$core$data$result$ResultFailReason;
    public static final int[] $SwitchMap$in$dortavel$diagno$core$data$result$ResultPendingReason;

    static {
        // For example, TIMEOUT.ordinal() maps to 3 and NO_FAIL to 7, while any reason added to the
        // enum later stays 0.
        int[] failMap = new int[ResultFailReason.values().length];
        try {
            failMap[ResultFailReason.NOT_SUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            failMap[ResultFailReason.PERMISSION_DENIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            failMap[ResultFailReason.TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            failMap[ResultFailReason.WRONG_INPUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            failMap[ResultFailReason.INITIALIZATION_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            failMap[ResultFailReason.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            failMap[ResultFailReason.NO_FAIL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$data$result$ResultFailReason = failMap;
        // Only WAITING_RESULT is mapped, to 1, so every other pending reason reads 0.
        int[] pendingMap = new int[ResultPendingReason.values().length];
        try {
            pendingMap[ResultPendingReason.WAITING_RESULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$core$data$result$ResultPendingReason = pendingMap;
    }
}
