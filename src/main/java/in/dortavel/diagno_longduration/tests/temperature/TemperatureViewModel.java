/*
 * Rechecks the temperature long-duration test when the base view model stops it as failed. onStop
 * finds the first posted result under key "tmp", and a FAIL with reason TIMEOUT runs checkResult.
 * That method takes float readings from the monitor, measures how far their average rose above the
 * first reading and posts SUCCESS or FAIL against a threshold. Only a passing recheck ends the
 * test itself, as Completed, and suppresses the failure; otherwise the base onStop receives the
 * caller's state.
 */
package in.dortavel.diagno_longduration.tests.temperature;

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

public final class TemperatureViewModel extends LongDurationViewModel {

    @NotNull
    private final SavedStateHandle savedStateHandle;

    public TemperatureViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Ignores its argument; used as the onChange callback when the recheck completes the test.
     */
    public static final Unit checkResult$lambda$1(Boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * True means SUCCESS was posted and the test stopped as Completed; false means FAIL with
     * reason NONE was posted and nothing was stopped.
     */
    private final boolean checkResult() {
        Object record;
        Object samples = null;
        AndroidTextInputSession sensorMonitor = LongDurationMonitor.sensorMonitor;
        if (sensorMonitor != null) {
            StressController cameraSession = (StressController) sensorMonitor.cursorRect;
            if (cameraSession != null) {
                // A copy, so the average and the first reading come from one snapshot.
                record = new ArrayList((ArrayList) cameraSession.values);
            } else {
                // the temperature controller was never initialized
                Intrinsics.throwUninitializedProperty("temperatureController");
                throw null;
            }
        } else {
            record = null;
        }
        float average = getAverage((ArrayList) record);
        ArrayList arrayList = (ArrayList) record;
        if (arrayList != null) {
            samples = CollectionsKt.firstOrNull(arrayList);
        }
        // Rise of the average over the first reading; with no readings the average is NaN, so the
        // rise is NaN too.
        float firstOrNull = average - (samples != null ? (Float) samples : 0.0f);
        TestModel testModel = (TestModel) this.getDataModel().getValue();
        ExtraDataModel extraData = testModel != null ? testModel.getExtraData() : null;
        Float threshold = extraData != null ? extraData.getTemperatureThreshold() : null;
        // Fails when the rise is NaN or at least the threshold, which is 2.0 unless the test
        // model's extra data sets one. Readings 30.0, 31.5, 33.0 average 31.5 and rise 1.5 < 2.0,
        // so SUCCESS; readings 30.0, 32.0, 34.0 average 32.0 and rise 2.0, so FAIL.
        if (Float.isNaN(firstOrNull) || (threshold == null ? 2.0f : threshold) <= firstOrNull) {
            postResult(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.NONE),
                    null, null, false, 56, null));
            return false;
        }
        postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null));
        // Completed is not Failed, so this reaches the base onStop directly.
        onStop(DiagnoState.Completed.INSTANCE, true, new Function1() {
            @Override
            public Object invoke(Object o) {
                return checkResult$lambda$1((Boolean) o);
            }
        });
        return true;
    }

    private final float getAverage(ArrayList<Float> arrayList) {
        float intValue = 0.0f;
        if (arrayList != null) {
            Iterator<Float> it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                intValue += ((Number) next).floatValue();
            }
        }
        // This is float division, so an empty or null list gives 0.0f / 0 = NaN, which checkResult
        // treats as a fail.
        return intValue / (arrayList != null ? arrayList.size() : 0);
    }

    @Override
    @NotNull
    public String getResultKey() {
        return "tmp";
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean passed, @NotNull Function1 onChange) {
        Object next;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        if ((state instanceof DiagnoState.Failed)) {
            Object mResult = mResult();
            TestResultStatus testResultStatus = null;
            // Scans the current result list for the first entry with this test's key; if none
            // matches, the status stays null.
            Iterator it = ((Iterable) ((StateFlow) mResult).getValue()).iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (Intrinsics.areEqual(((DiagnoseResult) next).getKey(), getResultKey())) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            DiagnoseResult diagnoseResult = (DiagnoseResult) next;
            if (diagnoseResult != null) {
                testResultStatus = diagnoseResult.getStatus();
            }
            if (testResultStatus instanceof TestResultStatus.FAIL) {
                if (((TestResultStatus.FAIL) testResultStatus).getReason() == ResultFailReason.TIMEOUT) {
                    // A passing recheck has already stopped the test as Completed, so the Failed
                    // stop is not passed on.
                    if (checkResult()) {
                        return;
                    }
                }
            }
        }
        super.onStop(state, passed, onChange);
    }
}
