/*
 * Maps a finished test's result status to the DiagnoState used for completed tests.
 */
package in.dortavel.diagno.core.types;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.result.TestResultStatus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiagnoStateKt {

    @Keep()
    @NotNull()
    public static final DiagnoState mapToCompleteDiagnoState(@Nullable()
    TestResultStatus status) {
        // FAIL is matched by type, so any FAIL instance maps to Failed. The other statuses are
        // compared with their single instances using null-safe equality.
        if (status instanceof TestResultStatus.FAIL) {
            return DiagnoState.Failed.INSTANCE;
        } else if (Intrinsics.areEqual(status, TestResultStatus.RETRY.INSTANCE)) {
            return DiagnoState.Retest.INSTANCE;
        } else if (Intrinsics.areEqual(status, TestResultStatus.SKIP.INSTANCE)) {
            return DiagnoState.Skipped.INSTANCE;
        } else if (Intrinsics.areEqual(status, TestResultStatus.SUCCESS.INSTANCE)) {
            return DiagnoState.Completed.INSTANCE;
        }
        // A null status, or any status not listed above, also ends as Failed.
        return DiagnoState.Failed.INSTANCE;
    }
}
