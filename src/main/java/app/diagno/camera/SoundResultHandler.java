/*
 * Status callback whose outcome is fixed when it is built. Each invoke casts and null-checks the
 * status and state it receives but otherwise ignores them, and reports to TestCallbacks by calling
 * exactly one of onPass or onFail.
 */
package app.diagno.camera;

import testing.TestCallbacks;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Calls {@link TestCallbacks#onPass()} or {@link TestCallbacks#onFail()}
 * depending on the flag given at construction.
 */
public final class SoundResultHandler implements Function2 {

    public final boolean success;

    public final TestCallbacks callbacks;

    public SoundResultHandler(boolean success, TestCallbacks callbacks) {
        this.success = success;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        TestResultStatus unused = (TestResultStatus) arg1;
        DiagnoState unused2 = (DiagnoState) arg2;
        Intrinsics.checkNotNullParameter(unused, "<unused var>");
        Intrinsics.checkNotNullParameter(unused2, "<unused var>");
        // A handler built with true reports a pass even when the incoming status is a failure.
        if (this.success) {
            this.callbacks.onPass();
            return Unit.INSTANCE;
        }
        this.callbacks.onFail();
        return Unit.INSTANCE;
    }
}
