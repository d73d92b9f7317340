/*
 * Bundles several two-argument Kotlin functions, selected by kind. Kind 0 compares Dt items by
 * score, kinds 2 and 3 render composables with the given Composer, and the rest only unbox or
 * null-check their arguments and return Unit.
 */
package app.binding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kotlin.jvm.functions.Function2;
import app.hardware.util.HardwareUtils;
import homesteps.DiagnoScreens;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.responses.register.Dt;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ResultComparator implements Function2 {
    public final int kind;

    public ResultComparator(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Dt dt = (Dt) obj;
                // Example: scores 3 for the first item and 7 for the second give 7 - 3 = 4, which
                // is positive, so the first item sorts after the second.
                Dt dt2 = (Dt) obj2;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                // Higher scores sort first.
                return Integer.valueOf(dt2.getScore() - dt.getScore());
            case 1:
                ((Boolean) obj).booleanValue();
                return unit;
            case 2:
                ((Number) obj2).intValue();
                // The second argument is unboxed but not forwarded to the composable.
                DiagnoScreens.DiagnoContent((Composer) obj, u_2.E(1));
                return unit;
            case 3:
                ((Number) obj2).intValue();
                HardwareUtils.drawInfoPanel((Composer) obj, u_2.E(1));
                return unit;
            default:
                // The default throws if either argument is null and otherwise ignores both.
                Intrinsics.checkNotNullParameter((TestResultStatus) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((DiagnoState) obj2, "<unused var>");
                return unit;
        }
    }

    /**
     * kind is taken from i2; i is not stored.
     */
    public ResultComparator(int i, int i2) {
        this.kind = i2;
    }
}
