/*
 * Fills the three-argument status handler slot of MicController in DiagnoTestSession.micTestStart;
 * the first two arguments must be a non-null TestResultStatus and DiagnoState, while the third is
 * neither cast nor checked.
 */
package app.diagno.camera;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

/**
 * Status handler that only checks its arguments and does nothing else.
 */
public final class NoOpStatusHandler implements Function3 {

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        TestResultStatus unused1 = (TestResultStatus) arg1;
        DiagnoState unused2 = (DiagnoState) arg2;
        Intrinsics.checkNotNullParameter(unused1, "<unused var>");
        Intrinsics.checkNotNullParameter(unused2, "<unused var>");
        return Unit.INSTANCE;
    }
}
