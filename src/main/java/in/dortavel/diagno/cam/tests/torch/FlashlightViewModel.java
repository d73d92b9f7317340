/*
 * Runs a flashlight test for one camera type, leaving the blinking and result reporting to a
 * TorchTestController that is built lazily on first use. checkPermission sets permissionsGranted
 * to true if the camera permissions are held. Otherwise it requests them once through a Pending
 * state sent via onPause, and it fails the test with PERMISSION_DENIED if they are still missing
 * after a request. The permission answer either resumes the test or posts a denial and stops it.
 * The lifecycle overrides post tasks to the main looper, and the static methods at the end expose
 * the private bodies to the lambda classes.
 */
package in.dortavel.diagno.cam.tests.torch;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import esim.lambdas.ViewModelActionRunner;

import torch.TorchTestController;
import torch.TorchCompanion;

import app.diagno.bindings.ViewModelDispatcher;

import camera.CameraPermissionType;

import app.diagno.bridge.ResultDispatchLambda;

import events.EventLambda;

import lambdas.ModelActionLambda;
import lambdas.HandlerPostLambda;

import in.dortavel.diagno.cam.CameraPermissions;
import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class FlashlightViewModel extends BaseTestViewModel {
    @NotNull
    public static final TorchCompanion Companion = new TorchCompanion();
    /**
     * Maps an application context to the required camera permissions; both checkPermission and
     * requestPermission call it with getApplication() and cast the result to PermissionItem[].
     */
    @NotNull
    public static final Function1 requiredPermission = new ViewModelDispatcher(9);
    /**
     * Cleared by startTest and reStartTest; the only add is the permission-denied result in
     * checkPermission, after which the whole list is posted.
     */
    @NotNull
    private final ArrayList<DiagnoseResult> mResultList = new ArrayList<>();
    @NotNull
    private final CameraType cameraType;
    /**
     * Holds the TorchTestController, built on the first getController() call through
     * createController with this view model's id, result key and camera type; every flash count,
     * state query and postResult goes through that one instance.
     */
    @NotNull
    private final Lazy controllerLazy;
    /**
     * Set when a permission request starts and cleared in handlePermissionResultBody, so a second
     * requestPermission call while one is pending returns at once.
     */
    private boolean isRequesting = false;
    /**
     * Chooses checkPermission's branch when permission is missing: false asks again, true fails
     * the test. It is set true on grant, and back to false on denial and by
     * resetPermissionRequestedBody.
     */
    private boolean isPermissionAlreadyRequested = false;
    /**
     * Starts false and is only ever set to true, by checkPermission once the permissions are held.
     */
    @NotNull
    private final MutableStateFlow _permissionsGranted;
    /**
     * Exposes _permissionsGranted typed as a read-only StateFlow; both fields refer to one object.
     */
    @NotNull
    private final StateFlow permissionsGranted;

    public FlashlightViewModel(@NotNull Application application, @NotNull CameraType cameraType, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        this.cameraType = cameraType;
        this.controllerLazy = LazyKt.lazy(new ViewModelActionRunner(17, this, application));
        this._permissionsGranted = StateFlowKt.MutableStateFlow(false);
        this.permissionsGranted = this._permissionsGranted;
    }

    public final int getFlashCount() {
        return getController().flashCount;
    }

    @Keep
    public final int getMaxCount() {
        ExtraDataModel extraData;
        Integer maxCount;
        TestModel testModel = (TestModel) this.getDataModel().getValue();
        // Falls back to 3 when the data model, its extra data or its max count is null; a
        // configured 5 returns 5 and a configured 0 returns 0, which getSafeMaxCount turns into 1.
        return (testModel == null || (extraData = testModel.getExtraData()) == null || (maxCount = extraData.getMaxCount()) == null) ? 3 : maxCount.intValue();
    }

    @NotNull
    public final StateFlow getPermissionsGranted() {
        return this.permissionsGranted;
    }

    @Override
    @NotNull
    public String getResultKey() {
        // Only CameraType.FRONT gives fl_f; any other type, such as REAR, gives fl_b. The key is
        // also passed to the controller and used in denial results.
        return this.cameraType == CameraType.FRONT ? "fl_f" : "fl_b";
    }

    public final boolean isFlashingCompleted() {
        return getController().blinkComplete;
    }

    public final boolean isTestStarted() {
        return getController().blinkInProgress;
    }

    @Override
    public void onPause(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // Posting to the main looper defers the posted task, so super.onPause runs first when this
        // is already called on the main thread.
        new Handler(Looper.getMainLooper()).post(new HandlerPostLambda(this, 0));
        super.onPause(state, onChange);
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // Here the base resume comes before the task is posted, the reverse of the order in
        // onPause and onStop.
        super.onResume(state, onEvent(onChange, (kotlin.jvm.functions.Function0) new androidx.lifecycle.DeviceTestActions(16)));
        new Handler(Looper.getMainLooper()).post(new HandlerPostLambda(this, 2));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, onEvent(onChange, new ModelActionLambda(this, 0)));
    }

    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean deviceTest, @NotNull Function1 onChange) {
        new Handler(Looper.getMainLooper()).post(new HandlerPostLambda(this, 1));
        // deviceTest is passed through unchanged, while the callback gets the same onEvent
        // wrapping as in onResume, with a different DeviceTestActions index.
        super.onStop(state, deviceTest, onEvent(onChange, (kotlin.jvm.functions.Function0) new androidx.lifecycle.DeviceTestActions(15)));
    }

    /**
     * Builds a SUCCESS or FAIL(NONE) result from the controller's test id and name, hands it to
     * the controller's result callback with Completed or Failed state, then stops the flashlight
     * helper if the controller has one.
     */
    public final void postResult(boolean success) {
        TorchTestController torchTestController = getController();

        if (success) {
            torchTestController.resultCallback.invoke(new DiagnoseResult(torchTestController.testId, torchTestController.testName, TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null), DiagnoState.Completed.INSTANCE);
        } else {
            torchTestController.resultCallback.invoke(new DiagnoseResult(torchTestController.testId, torchTestController.testName, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null), DiagnoState.Failed.INSTANCE);
        }


        FlashlightHelper flashlightHelper = torchTestController.flashlight;
        if (flashlightHelper != null) {
            flashlightHelper.stop();
        }

    }

    /**
     * Returns Unit and does nothing; the noOpResume, ignore and acknowledge bodies below do the
     * same.
     */
    private static final Unit noOpStopBody() {
        return Unit.INSTANCE;
    }

    /**
     * Stops the controller's flashlight helper when it exists, the same as stopFlashlightBody.
     */
    private static final void stopHelperOnStopBody(FlashlightViewModel flashlightViewModel) {
        FlashlightHelper flashlightHelper = flashlightViewModel.getController().flashlight;
        if (flashlightHelper != null) {
            flashlightHelper.stop();
        }

        return;
    }

    /**
     * Runs the whole permission check again, which may set the flow, request permission or fail
     * the test.
     */
    private static final void recheckPermissionBody(FlashlightViewModel flashlightViewModel) {
        flashlightViewModel.checkPermission();
    }

    private final TorchTestController getController() {
        return (TorchTestController) controllerLazy.getValue();
    }

    /**
     * Differs from startTest only by restarting the base class timer before the controller blinks
     * again.
     */
    public final void reStartTest() {
        this.mResultList.clear();
        reStartTimer();
        this.getController().startBlinking();
    }

    public final void startTest() {
        this.mResultList.clear();
        this.getController().startBlinking();
    }

    private static final TorchTestController createControllerBody(FlashlightViewModel flashlightViewModel, Application application) {
        // Called only through the lazy holder, so each view model builds one controller.
        return new TorchTestController(flashlightViewModel.getId(), application, flashlightViewModel.getResultKey(), flashlightViewModel.cameraType, new ModelActionLambda(flashlightViewModel, 1), new EventLambda(2, flashlightViewModel));
    }

    private static final Unit handleResultBody(FlashlightViewModel flashlightViewModel, DiagnoseResult diagnoseResult, DiagnoState diagnoState) {
        // Posts the controller's result, then stops the test with the state it supplied and
        // deviceTest set to true.
        flashlightViewModel.postResult(diagnoseResult);
        flashlightViewModel.onStop(diagnoState, true, new ViewModelDispatcher(10));
        return Unit.INSTANCE;
    }

    private static final Unit ignoreCompletionBody(Boolean unused) {
        return Unit.INSTANCE;
    }

    private static final void stopFlashlightBody(FlashlightViewModel flashlightViewModel) {
        FlashlightHelper flashlightHelper = flashlightViewModel.getController().flashlight;
        if (flashlightHelper != null) {
            flashlightHelper.stop();
        }

    }

    private static final Unit noOpResumeBody() {
        return Unit.INSTANCE;
    }

    // A configured max count of zero is treated as one
    private static final int getSafeMaxCountBody(FlashlightViewModel model) {
        int maxCount = model.getMaxCount();
        // Only zero is remapped: 3 stays 3, and a negative count passes through unchanged.
        return maxCount == 0 ? 1 : maxCount;
    }

    private final void requestPermission() {
        // Returns early while a request is pending, so repeated checks do not stack Pending
        // states.
        if (this.isRequesting) {
            return;
        }

        this.isRequesting = true;
        DiagnoState.Pending pendingState = new DiagnoState.Pending(
                new StatusPendingReason.PermissionRequired(
                        (PermissionItem[]) requiredPermission.invoke(getApplication())),
                null,
                new ResultDispatchLambda(15, this),
                null);

        // The request travels as the state of an onPause call, so onPause's main-looper task is
        // posted too.
        onPause(pendingState, new ViewModelDispatcher(14));
    }

    private static final Unit handlePermissionResultBody(FlashlightViewModel flashlightViewModel, Boolean isGranted) {
        // Cleared first so any later check can start a new request, whatever the outcome.
        flashlightViewModel.isRequesting = false;
        // areEqual treats a null answer the same as false, sending it to the denial branch.
        if (Intrinsics.areEqual(isGranted, true)) {
            flashlightViewModel.isPermissionAlreadyRequested = true;
            flashlightViewModel.onResume(DiagnoState.Resumed.INSTANCE, new ViewModelDispatcher(12));
        } else {
            flashlightViewModel.postResult(new DiagnoseResult(
                    flashlightViewModel.getId(),
                    flashlightViewModel.getResultKey(),
                    new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                    null, null, false, 56, null));
            // Reset so that a later check would ask again rather than fail at once.
            flashlightViewModel.isPermissionAlreadyRequested = false;
            flashlightViewModel.onStop(DiagnoState.Failed.INSTANCE, true, new ViewModelDispatcher(13));
        }
        return Unit.INSTANCE;
    }

    private static final Unit resetPermissionRequestedBody(FlashlightViewModel flashlightViewModel) {
        flashlightViewModel.isPermissionAlreadyRequested = false;
        return Unit.INSTANCE;
    }

    private static final Unit acknowledgeDenialBody(Boolean unused) {
        return Unit.INSTANCE;
    }

    private static final Unit acknowledgePermissionBody(Boolean unused) {
        return Unit.INSTANCE;
    }

    private static final Unit acknowledgeDeniedStopBody(Boolean unused) {
        return Unit.INSTANCE;
    }

    private final void checkPermission() {
        Context context = this.getApplication().getApplicationContext();
        // Example: with the permission held, the flow turns true; without it, the first check
        // requests it, and a check after a recorded request fails the test.
        if (PermissionHelper.hasPermissions(context, AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(this.getApplication())))) {
            MutableStateFlow mutableFlow = this._permissionsGranted;
            Boolean permissionGranted = null;
            ((MutableStateFlow) mutableFlow).setValue(true);
        } else if (!this.isPermissionAlreadyRequested) {
            this.requestPermission();
        } else {
            // The denial is appended to mResultList and the whole list is posted, unlike the
            // single result posted in handlePermissionResultBody.
            this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            this.postResult(this.mResultList);
            this.onStop(DiagnoState.Failed.INSTANCE, true, new ViewModelDispatcher(11));
        }
    }

    private static final Unit acknowledgeRequestBody(Boolean unused) {
        return Unit.INSTANCE;
    }

    private static final PermissionItem[] getRequiredPermissionsBody(Context it) {
        // Asks CameraPermissions for the CAMERA permission set, using the given context.
        return CameraPermissions.INSTANCE.getPermissions(it, CameraPermissionType.CAMERA);
    }

    /*
     * The names the lambda groups (ViewModelDispatcher 9-14, ResultDispatchLambda 15,
     * ViewModelActionRunner 17, ModelActionLambda, HandlerPostLambda) call the bodies above by.
     */
    public static PermissionItem[] getRequiredPermissions(Context it) {
        return getRequiredPermissionsBody(it);
    }

    public static Unit ignoreCompletion(Boolean unused) {
        return ignoreCompletionBody(unused);
    }

    public static Unit ignoreCheckResult(Boolean unused) {
        // Delegates to acknowledgeDeniedStopBody, which ignores its argument and returns Unit.
        return acknowledgeDeniedStopBody(unused);
    }

    public static Unit acknowledgeDenial(Boolean unused) {
        return acknowledgeDenialBody(unused);
    }

    public static Unit acknowledgePermission(Boolean unused) {
        return acknowledgePermissionBody(unused);
    }

    public static Unit acknowledgeRequest(Boolean unused) {
        return acknowledgeRequestBody(unused);
    }

    public static Unit handleResult(FlashlightViewModel flashlightViewModel, Boolean isGranted) {
        return handlePermissionResultBody(flashlightViewModel, isGranted);
    }

    public static TorchTestController createController(FlashlightViewModel flashlightViewModel, Application application) {
        return createControllerBody(flashlightViewModel, application);
    }

    public static Unit resetPermissionRequested(FlashlightViewModel flashlightViewModel) {
        return resetPermissionRequestedBody(flashlightViewModel);
    }

    public static int getSafeMaxCount(FlashlightViewModel model) {
        return getSafeMaxCountBody(model);
    }

    public static void stopFlashlight(FlashlightViewModel flashlightViewModel) {
        stopFlashlightBody(flashlightViewModel);
    }

    public static void stopHelperOnStop(FlashlightViewModel flashlightViewModel) {
        stopHelperOnStopBody(flashlightViewModel);
    }

    public static void recheckPermission(FlashlightViewModel flashlightViewModel) {
        recheckPermissionBody(flashlightViewModel);
    }
}
