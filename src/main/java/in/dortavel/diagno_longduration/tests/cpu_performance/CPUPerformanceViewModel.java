/*
 * Rechecks the CPU long-duration test when the base view model stops it as failed. onStop looks up
 * this test's posted result under key "cp". Only a FAIL with reason TIMEOUT triggers checkResult,
 * which compares the integer average of the monitor's samples with the first sample against a
 * threshold and posts SUCCESS or FAIL. A passing recheck stops the test as Completed itself, and
 * the original failure is dropped. Every other case reaches the base onStop with the caller's
 * state.
 */
package in.dortavel.diagno_longduration.tests.cpu_performance;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;

import controller.StressController;

import app.longduration.monitor.LongDurationMonitor;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import diagno.platform.textinput.AndroidTextInputSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CPUPerformanceViewModel extends LongDurationViewModel {
    @NotNull
    private final SavedStateHandle savedStateHandle;

    public CPUPerformanceViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * No-op callback passed to onStop after a passing recheck; the Boolean is ignored and may be
     * null.
     */
    private static final Unit checkResult$lambda$1(Boolean bool) {
        return Unit.INSTANCE;
    }

    /**
     * Returns true only after posting SUCCESS and stopping the test as Completed; false means a
     * FAIL with reason NONE was posted and the caller still has to stop the test.
     */
    private final boolean checkResult() {
        ArrayList arrayList;
        AndroidTextInputSession sensorMonitor = LongDurationMonitor.sensorMonitor;
        if (sensorMonitor != null) {
            StressController cameraSession = (StressController) sensorMonitor.composeHost;
            if (cameraSession != null) {
                // Copying means the average and the baseline below read the same snapshot of the
                // samples.
                arrayList = new ArrayList((ArrayList) cameraSession.secondary);
            } else {
                // the CPU controller was never initialized
                Intrinsics.throwUninitializedProperty("cpuController");
                throw null;
            }
        } else {
            arrayList = null;
        }
        float value = getAverage(arrayList);
        ArrayList arrayList3 = arrayList;
        // The first sample is the baseline; a missing or empty list gives 0, but the NaN average
        // already forces a fail then.
        Integer num = arrayList3 != null ? (Integer) CollectionsKt.firstOrNull(arrayList3) : null;
        float value2 = num != null ? num.intValue() : 0;
        TestModel value3 = (TestModel) this.getDataModel().getValue();
        ExtraDataModel extraData = null;
        if (value3 != null) {
            extraData = value3.getExtraData();

        }
        Float cpuThreshold = extraData != null ? extraData.getCpuThreshold() : null;
        // Defaults to 2.0 when the model, its extra data or the threshold is absent.
        float f = cpuThreshold != null ? cpuThreshold : 2.0f;
        // The test fails when the rise of the average over the baseline reaches the threshold,
        // inclusive. With 2.0, samples 40, 43, 45 average 128 / 3 = 42, and 42 - 40 = 2 fails;
        // samples 40, 41, 41 average 40, rise 0, and pass.
        if (Float.isNaN(value) || value - value2 >= f) {
            this.postResult(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(
                    ResultFailReason.NONE), null, null, false, 56, null));
            return false;
        }
        this.postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56,
                null));
        // Completed is not Failed, so this goes straight to the base onStop without re-entering
        // the recheck.
        onStop(DiagnoState.Completed.INSTANCE, true, new Function1() {
            @Override
            public Object invoke(Object o) {
                return checkResult$lambda$1((Boolean) o);
            }
        });
        return true;
    }

    private final float getAverage(ArrayList<Integer> arrayList) {
        int intValue = 0;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                intValue += ((Number) next).intValue();
            }
        }
        // The division is done on ints before the cast, so samples 3 and 4 average to 3.0, not
        // 3.5. No samples give NaN, so the recheck fails rather than passing on no data.
        int size = arrayList != null ? arrayList.size() : 0;
        return size == 0 ? Float.NaN : (float) (intValue / size);
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "cp";
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean passed, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        if (state instanceof  DiagnoState.Failed) {
            Iterable value = (Iterable) ((StateFlow) this.mResult()).getValue();
            Object match = null;
            Iterator it = value.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The first result with this key wins.
                if (Intrinsics.areEqual(((DiagnoseResult) next).getKey(), getResultKey())) {
                    match = next;
                    break;
                }
            }
            DiagnoseResult result = (DiagnoseResult) match;
            TestResultStatus testResultStatus = null;
            if (result != null) {
                testResultStatus = result.getStatus();
            }
            TestResultStatus status = testResultStatus;
            if (status instanceof TestResultStatus.FAIL) {
                ResultFailReason reason = ((TestResultStatus.FAIL) status).getReason();
                // If the recheck passes it has already stopped the test as Completed, so returning
                // keeps the Failed stop from also being applied.
                if (reason == ResultFailReason.TIMEOUT && checkResult()) {
                    return;
                }
            }
        }
        // Reached for other states, for failures other than TIMEOUT, when no result matches, or
        // after a failed recheck that has just posted FAIL with reason NONE.
        super.onStop(state, passed, onChange);
    }

    /** The ignored stop result of checkResult (TestActionDispatcher 15). */
    public static Unit toUnit(Boolean bool) {
        return checkResult$lambda$1(bool);
    }
}
