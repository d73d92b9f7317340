package in.dortavel.diagno.multimedia.tests.common.mic;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.Job;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.multimedia.MultimediaPermissions;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mictest.MicViewModelCompanion;

import app.enummap.PermissionType;

/**
 * Abstract ViewModel for microphone testing.
 */
public abstract class AbstMicViewModel extends BaseTestViewModel {

    @NotNull
    private final MutableStateFlow<Boolean> _showAlertDialogForLoudVoice;

    @NotNull
    private final StateFlow<Boolean> showAlertDialogForLoudVoice;

    private boolean isRequestedForPermission;

    @Nullable
    private Job dialogJob;

    @Nullable
    private Job customVisualizerJob;

    @Nullable
    private MicController controller;

    /**
     * RECORD_AUDIO is always required; READ_PHONE_STATE is added only on API 31 (S) and above.
     */
    @NotNull
    public static final Function1<Context, PermissionItem[]> requiredPermission = it -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return MultimediaPermissions.INSTANCE.getPermissions(
                    it, PermissionType.RECORD_AUDIO, PermissionType.READ_PHONE_STATE
            );
        } else {
            return MultimediaPermissions.INSTANCE.getPermissions(
                    it, PermissionType.RECORD_AUDIO
            );
        }
    };

    @NotNull
    public static final MicViewModelCompanion Companion = new MicViewModelCompanion();

    /**
     * Constructor to initialize the AbstMicViewModel with the application context and savedStateHandle.
     */
    public AbstMicViewModel(@NotNull Application application, @NotNull SavedStateHandle savedStateHandle) {
        // The loud-voice dialog state is built before anything can observe it, and the public flow
        // is the same object exposed read-only.
        super(application, savedStateHandle);
        this._showAlertDialogForLoudVoice = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.showAlertDialogForLoudVoice = _showAlertDialogForLoudVoice;
    }

    /**
     * Returns the current microphone controller instance.
     */
    @Nullable
    public final MicController getController() {
        return controller;
    }

    /**
     * Sets a new microphone controller instance.
     */
    public final void setController(@Nullable MicController newController) {
        controller = newController;
    }

    /**
     * Returns the job for the custom visualizer.
     */
    @Nullable
    public final Job getCustomVisualizerJob() {
        return customVisualizerJob;
    }

    /**
     * Sets a new job for the custom visualizer.
     */
    public final void setCustomVisualizerJob(@Nullable Job newJob) {
        customVisualizerJob = newJob;
    }

    /**
     * Returns the job for the dialog.
     */
    @Nullable
    public final Job getDialogJob() {
        return dialogJob;
    }

    /**
     * Sets a new job for the dialog.
     */
    public final void setDialogJob(@Nullable Job newJob) {
        dialogJob = newJob;
    }

    /**
     * Provides access to the loud voice alert dialog state as a state flow.
     */
    @NotNull
    public final StateFlow<Boolean> getShowAlertDialogForLoudVoice() {
        return showAlertDialogForLoudVoice;
    }

    /**
     * Returns the microphone type.
     */
    @NotNull
    public abstract String getMicType();

    /**
     * Returns the desired microphone accuracy value.
     */
    public abstract int micAccuracy();

    /**
     * Checks if the user is using a headphone.
     */
    public abstract boolean checkHeadphone();

    /**
     * Indicates if the front-facing or back-facing microphone should be used.
     */
    public boolean isBackMic() {
        return false;
    }

    /**
     * Any previous controller is stopped before being replaced, so its headset receiver and
     * running task are released. Otherwise they would stay registered with no reference left to
     * stop them.
     */
    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        // Stop and reset controller if it exists
        MicController mController = controller;
        if (mController != null) {
            mController.onStop();
        }

        // Reinitialize controller
        controller = getMicController(getApplication());

        // Reset loud voice alert state
        _showAlertDialogForLoudVoice.setValue(Boolean.FALSE);

        // Reset permission request flag
        isRequestedForPermission = false;

        // Proceed with the standard onStart flow
        super.onStart(state, onChange);
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        // A Pending pause, such as the permission prompt, keeps the controller alive so the same
        // test can continue after the user answers. Any other pause stops it.
        if (!(state instanceof DiagnoState.Pending)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                MicController mController = controller;
                if (mController != null) {
                    mController.onStop();
                }
            });
        }
        super.onPause(state, onChange);
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean updateControllerView, @NotNull Function1<? super Boolean, Unit> onChange) {
        // The stop is posted to the main looper, so it runs after super.onStop returns. The
        // controller is stopped and cleared at that later point, not during this call.
        new Handler(Looper.getMainLooper()).post(() -> {
            MicController mController = controller;
            if (mController != null) {
                mController.onStop();
            }
            controller = null;
        });
        super.onStop(state, updateControllerView, onChange);
    }

    /**
     * Initiates the microphone diagnosis process.
     */
    public final void startDiagnose(@NotNull MicDiagnoseCallback micCallback, @NotNull OnUpdateWaveForm waveCallback) {
        checkPermission(micCallback, waveCallback);
    }

    /**
     * Checks for required permissions before running the diagnostic.
     */
    private void checkPermission(MicDiagnoseCallback micCallback, OnUpdateWaveForm waveCallback) {
        // The first time permission is missing, the user is asked. If it is still missing after a
        // grant was recorded, the test is marked skipped and fails with PERMISSION_DENIED instead
        // of asking again.
        String[] permissions = AbstPermissions.toArray(requiredPermission.invoke(getApplication()));
        if (!PermissionHelper.hasPermissions(getApplication(), permissions)) {
            if (!isRequestedForPermission) {
                requestMicPermission();
            } else {
                MicController mController = controller;
                if (mController != null) {
                    mController.setTestSkipped(true);
                }
                onComplete(
                        new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                        DiagnoState.Failed.INSTANCE
                );
            }
        } else {
            // With no controller, for example after onStop cleared it, nothing starts and no
            // result is posted.
            MicController mController = controller;
            if (mController != null) {
                mController.startDiagnose(
                        micCallback,
                        waveCallback,
                        this::checkHeadphone
                );
            }
        }
    }

    /**
     * Requests microphone-related permissions from the user.
     */
    private void requestMicPermission() {
        PermissionItem[] requiredPermissions = requiredPermission.invoke(getApplication());
        DiagnoState newState = new DiagnoState.Pending(
                new StatusPendingReason.PermissionRequired(requiredPermissions),
                null,
                isGranted -> onPermissionResult(this, isGranted),
                null
        );

        // The prompt goes through onPause with a Pending state, so the controller is not stopped
        // while waiting for the answer.
        onPause(newState, isGranted -> Unit.INSTANCE);
    }

    private static final Unit onPermissionResult(AbstMicViewModel newState, Boolean isGranted) {
        // Only an explicit TRUE counts as a grant; null or false is treated as a denial.
        if (Intrinsics.areEqual(isGranted, Boolean.TRUE)) {
            // Setting the flag makes the next failed permission check end the test instead of
            // prompting in a loop.
            newState.isRequestedForPermission = true;
            newState.onResume(DiagnoState.Resumed.INSTANCE, state -> Unit.INSTANCE);
        } else {
            newState.postResult(
                    new DiagnoseResult(
                            newState.getId(),
                            newState.getResultKey(),
                            new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                            null, null, true
                    )
            );
            // On denial, the result is posted before the stop, and the flag is reset so a later
            // start can ask again.
            newState.isRequestedForPermission = false;
            newState.onStop(DiagnoState.Failed.INSTANCE, true, state -> Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates and returns a new instance of MicController.
     */
    private MicController getMicController(Application application) {
        // Multi-mic is hard-wired to true here. The completion callback's third argument is
        // ignored.
        return new MicController(
                application, getMicType(),
                () -> true,
                this::micAccuracy,
                this::isBackMic,
                (result, state, unused) -> {
                    onComplete(result, state);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Handles the final completion of the microphone test.
     */
    private void onComplete(TestResultStatus result, DiagnoState newState) {
        // The result is posted before stopping. The stop always passes updateControllerView =
        // true.
        postResult(
                new DiagnoseResult(getId(), getResultKey(), result, null, null, true)
        );
        onStop(newState, true, state -> Unit.INSTANCE);
    }

    /** The multi-mic flag the mic controller is given (ScreenFactory 19): always on. */
    public static boolean alwaysTrue() {
        return true;
    }

    /** The mic controller's completion callback (DiagnoStateLambda 0): the third argument is ignored. */
    public static Unit invokeOnComplete(AbstMicViewModel model, TestResultStatus result, DiagnoState state, Object unused) {
        model.onComplete(result, state);
        return Unit.INSTANCE;
    }

    /** The microphone permission's answer in static form (DispatchFunction kind 15). */
    public static Unit onMicFlag(AbstMicViewModel model, Boolean granted) {
        return onPermissionResult(model, granted);
    }

    /** The stop a non-pending pause posts (MicModelRunnable 0): the controller stops and stays. */
    public static void stopController(AbstMicViewModel model) {
        MicController mController = model.controller;
        if (mController != null) {
            mController.onStop();
        }
    }

    /** The stop onStop posts (MicModelRunnable 1): the controller stops and is dropped. */
    public static void releaseController(AbstMicViewModel model) {
        stopController(model);
        model.controller = null;
    }
}
