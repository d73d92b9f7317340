/*
 * Runs a video-recording test on the front or rear camera, chosen at construction. Its permission
 * check publishes true on a read-only state flow when the required permissions are held. When they
 * are missing, it pauses the test in a pending state that lists them, and a denial posts a
 * PERMISSION_DENIED failure and stops the test. Recording is handed to a controller that is built
 * lazily; its results go into a shared list, and that list is posted when the run ends. Public
 * static methods forward to private lambdas so that outside callback objects can reach them.
 */
package in.dortavel.diagno.cam.tests.video;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.Window;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ChangeHandler;

import app.recorder.CameraVideoController;
import recorder.CameraVideoCompanion;

import app.camera4.CameraSurfaceCallback;

import app.support.DispatchRunnable;

import camera.CameraPermissionType;

import actions.ActionRunner;

import esim.lambdas.ViewModelActionRunner;

import lambdas.VideoCameraCallback;

import callbacks.ModelActionCallback;
import callbacks.ModelRunnable;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoCameraViewModel extends BaseTestViewModel {
    /**
     * Fallback recording length in milliseconds, used when the test model gives no duration.
     */
    public static final long DEFAULT_DURATION = 3000;

    @NotNull
    public static final CameraVideoCompanion Companion = new CameraVideoCompanion();

    @NotNull
    public static final Function1 requiredPermission = new VideoCameraCallback(18);

    /**
     * Set only after a grant is reported. If permissions still read as missing on the next check,
     * the test fails instead of asking again. Cleared on denial and by the start reset.
     */
    private boolean isPermissionAlreadyRequested;

    /**
     * Prevents a second pause for permissions while a request is still outstanding; cleared when
     * the result arrives.
     */
    private boolean isRequesting;

    private boolean isStarted;

    @NotNull
    private final CameraType cameraType;

    @NotNull
    private final SavedStateHandle savedStateHandle;

    /**
     * Collects the results of the current run. It is cleared by initiateCamera and posted whole
     * when the controller reports a final state or when a repeated permission check fails.
     */
    @NotNull
    private final ArrayList<DiagnoseResult> mResultList = new ArrayList<>();

    /**
     * The controller is built on first access only, so the window and duration it captures are the
     * ones present at that moment.
     */
    @NotNull
    private final Lazy videoCameraControllerLazy;

    @NotNull
    private final MutableStateFlow _permissionsGranted;

    /**
     * Same object as _permissionsGranted, exposed read-only; it starts as false.
     */
    @NotNull
    private final StateFlow permissionsGranted;

    public VideoCameraViewModel(@NotNull Application application, @NotNull CameraType cameraType, @NotNull SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(cameraType, "cameraType");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.cameraType = cameraType;
        this.savedStateHandle = savedStateHandle;
        this.videoCameraControllerLazy = LazyKt.lazy(new ViewModelActionRunner(19, this, application));
        MutableStateFlow MutableStateFlow$default = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this._permissionsGranted = MutableStateFlow$default;
        this.permissionsGranted = MutableStateFlow$default;
    }

    // Entry points invoked by the generated callback classes.
    public static Unit onStopDone() {
        return onStop$lambda$8();
    }

    public static Unit onPermissionResult(VideoCameraViewModel model, Boolean granted) {
        return requestPermission$lambda$12(model, granted);
    }

    public static PermissionItem[] requiredPermissionsFor(Context context) {
        return requiredPermission$lambda$14(context);
    }

    public static Unit onCheckPermissionStopped(Boolean stopped) {
        return checkPermission$lambda$9(stopped);
    }

    public static Unit onControllerResult(VideoCameraViewModel model, DiagnoseResult result) {
        return videoCameraController_delegate$lambda$3$lambda$0(model, result);
    }

    public static Unit onControllerState(VideoCameraViewModel model, DiagnoState state) {
        return videoCameraController_delegate$lambda$3$lambda$2(model, state);
    }

    public static Unit onPermissionDeniedStopped(Boolean stopped) {
        return requestPermission$lambda$12$lambda$11(stopped);
    }

    public static Unit onControllerStopped(Boolean stopped) {
        return videoCameraController_delegate$lambda$3$lambda$2$lambda$1(stopped);
    }

    public static Unit onPermissionGrantedResumed(Boolean resumed) {
        return requestPermission$lambda$12$lambda$10(resumed);
    }

    public static Unit onStartEvent(VideoCameraViewModel model) {
        return onStart$lambda$4(model);
    }

    public static Unit onPermissionPaused(Boolean paused) {
        return requestPermission$lambda$13(paused);
    }

    public static void releaseController(VideoCameraViewModel model) {
        onStop$lambda$7(model);
    }

    public static Unit onResumeDone() {
        return onResume$lambda$5();
    }

    public static CameraVideoController createController(VideoCameraViewModel model, Application application) {
        return videoCameraController_delegate$lambda$3(model, application);
    }

    public static void checkPermissionOnResume(VideoCameraViewModel model) {
        onResume$lambda$6(model);
    }

    private final void checkPermission() {
        Context context = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // Three outcomes: permissions held publishes true; permissions missing after an earlier
        // grant fails the test; permissions missing and never granted starts a request.
        if (PermissionHelper.hasPermissions(context, AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication())))) {
            ((MutableStateFlow) this._permissionsGranted).setValue(Boolean.TRUE);
        } else if (this.isPermissionAlreadyRequested) {
            // Appended to the list rather than posted alone, so any results already collected in
            // this run are posted together with it.
            this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            postResult(this.mResultList);
            onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new VideoCameraCallback(20));
        } else {
            requestPermission();
        }
    }

    private static final Unit checkPermission$lambda$9(Boolean stopped) {
        return Unit.INSTANCE;
    }

    private final CameraVideoController getVideoCameraController() {
        return (CameraVideoController) this.videoCameraControllerLazy.getValue();
    }

    /**
     * Example: extra data with testDurationInMillis 5000 gives 5000; a null model, null extra data
     * or null duration gives DEFAULT_DURATION, 3000.
     */
    private final long getVideoDurationInMillis() {
        TestModel value = (TestModel) getDataModel().getValue();
        ExtraDataModel extraData = value != null ? value.getExtraData() : null;
        if (extraData != null) {
            Long testDurationInMillis = extraData.getTestDurationInMillis();
            if (testDurationInMillis != null) {
                return testDurationInMillis.longValue();
            }
        }
        return DEFAULT_DURATION;
    }

    private static final Unit onResume$lambda$5() {
        return Unit.INSTANCE;
    }

    private static final void onResume$lambda$6(VideoCameraViewModel model) {
        model.checkPermission();
    }

    /**
     * Clearing both flags lets a fresh run request permissions again instead of failing on a grant
     * flag left over from an earlier run.
     */
    private static final Unit onStart$lambda$4(VideoCameraViewModel model) {
        model.isPermissionAlreadyRequested = false;
        model.isStarted = false;
        return Unit.INSTANCE;
    }

    /**
     * Calling getVideoCameraController here builds the controller if it was never used. The shared
     * static timer is cancelled and nulled, so the next stop finds nothing to cancel.
     */
    private static final void onStop$lambda$7(VideoCameraViewModel model) {
        model.getVideoCameraController().releaseResources();
        CountDownTimer countDownTimer = CameraVideoController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            CameraVideoController.timer = null;
        }
    }

    private static final Unit onStop$lambda$8() {
        return Unit.INSTANCE;
    }

    private final void requestPermission() {
        if (!this.isRequesting) {
            this.isRequesting = true;
            // Pauses the test with a Pending state whose reason carries the permission items to
            // request.
            onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, new ModelActionCallback(this, 0), null), new VideoCameraCallback(19));
        }
    }

    /**
     * Handles the request outcome. Only Boolean.TRUE counts as granted; false or null goes to the
     * failure branch.
     */
    private static final Unit requestPermission$lambda$12(VideoCameraViewModel model, Boolean granted) {
        model.isRequesting = false;
        Boolean isTrue = Boolean.TRUE;
        if (Intrinsics.areEqual(granted, isTrue)) {
            // Recording the grant makes the next checkPermission fail, rather than loop back into
            // another request, if the permissions still read as missing.
            model.isPermissionAlreadyRequested = true;
            model.onResume(DiagnoState.Resumed.INSTANCE, new VideoCameraCallback(16));
        } else {
            // Unlike the failure after a repeated check, this posts the single denial result, not
            // mResultList.
            model.postResult(new DiagnoseResult(model.getId(), model.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            // Reset so that a later check asks again rather than failing outright.
            model.isPermissionAlreadyRequested = false;
            model.onStop(DiagnoState.Failed.INSTANCE, isTrue, new VideoCameraCallback(17));
        }
        return Unit.INSTANCE;
    }

    private static final Unit requestPermission$lambda$12$lambda$10(Boolean resumed) {
        return Unit.INSTANCE;
    }

    private static final Unit requestPermission$lambda$12$lambda$11(Boolean stopped) {
        return Unit.INSTANCE;
    }

    private static final Unit requestPermission$lambda$13(Boolean paused) {
        return Unit.INSTANCE;
    }

    private static final PermissionItem[] requiredPermission$lambda$14(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns both the camera and the audio-recording permissions for the given context.
        return CameraPermissions.INSTANCE.getPermissions(it, CameraPermissionType.CAMERA, CameraPermissionType.RECORD_AUDIO);
    }

    private static final CameraVideoController videoCameraController_delegate$lambda$3(VideoCameraViewModel model, Application application) {
        // Duration and window are read only once, here, when the lazy value is first built; later
        // changes to the test model do not reach an existing controller.
        return new CameraVideoController(model.getId(), application, model.getResultKey(), model.cameraType, model.getMWindow(), model.getVideoDurationInMillis(), new ModelActionCallback(model, 1), new ModelActionCallback(model, 2));
    }

    private static final Unit videoCameraController_delegate$lambda$3$lambda$0(VideoCameraViewModel model, DiagnoseResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only collects the result; posting waits until a final state arrives.
        model.mResultList.add(result);
        return Unit.INSTANCE;
    }

    private static final Unit videoCameraController_delegate$lambda$3$lambda$2(VideoCameraViewModel model, DiagnoState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Posts everything collected in this run before stopping with the state the controller
        // reported.
        model.postResult(model.mResultList);
        model.onStop(it, Boolean.TRUE, new VideoCameraCallback(21));
        return Unit.INSTANCE;
    }

    private static final Unit videoCameraController_delegate$lambda$3$lambda$2$lambda$1(Boolean stopped) {
        return Unit.INSTANCE;
    }

    @NotNull
    public final SurfaceHolder.Callback getCallback() {
        CameraVideoController videoCameraController = getVideoCameraController();
        // Each call returns a new surface callback, but every one of them wraps the same lazily
        // built controller.
        return new CameraSurfaceCallback(1, videoCameraController);
    }

    @NotNull
    public final CameraType getCameraType() {
        return this.cameraType;
    }

    @NotNull
    public final StateFlow getPermissionsGranted() {
        return this.permissionsGranted;
    }

    @Override
    @NotNull
    public String getResultKey() {
        // Any camera type other than FRONT gets the rear key.
        return this.cameraType == CameraType.FRONT ? "fcv" : "bcv";
    }

    @NotNull
    public final StateFlow getText() {
        return getVideoCameraController().getRecordingDurationText();
    }

    public final void initiateCamera() {
        // Cleared first so that results from a previous run are not posted again with this one.
        this.mResultList.clear();
        CameraVideoController videoCameraController = getVideoCameraController();
        Window window = videoCameraController.window;
        // Without a window the display rotation cannot be read, so the test fails at once with
        // reason NONE through the controller's own result and state callbacks.
        if (window == null) {
            videoCameraController.resultCallback.invoke(new DiagnoseResult(videoCameraController.testKey, videoCameraController.requestKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
            videoCameraController.stateCallback.invoke(DiagnoState.Failed.INSTANCE);
            return;
        }
        videoCameraController.displayRotation = window.getWindowManager().getDefaultDisplay().getRotation();
        // The rotation is stored first; the controller task then runs on the main looper 500 ms
        // later.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(20, videoCameraController), 500L);
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    @NotNull
    public final StateFlow isSurfaceCreated() {
        return getVideoCameraController().isRecordingState();
    }

    @Override
    public void onResume(@NotNull DiagnoState diagnoState, @NotNull Function1 callback) {
        Intrinsics.checkNotNullParameter(diagnoState, "state");
        Intrinsics.checkNotNullParameter(callback, "onChange");
        super.onResume(diagnoState, onEvent(callback, new ChangeHandler(19)));
        // The base resume runs first. This task is queued on the main looper, so it runs after the
        // current main-thread work rather than inside this call.
        new Handler(Looper.getMainLooper()).post(new ModelRunnable(this, 1));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        super.onStart(state, onEvent(onChange, (kotlin.jvm.functions.Function0) new ActionRunner(15, this)));
    }

    @Override
    public void onStop(@NotNull DiagnoState diagnoState, @Nullable Boolean bool, @NotNull Function1 function1) {
        Intrinsics.checkNotNullParameter(diagnoState, "state");
        Intrinsics.checkNotNullParameter(function1, "onChange");
        // Queued on the main looper before the base stop is called; being posted, it does not run
        // inside this call.
        new Handler(Looper.getMainLooper()).post(new ModelRunnable(this, 0));
        super.onStop(diagnoState, bool, onEvent(function1, new ChangeHandler(18)));
    }

    /**
     * Checks the hardware feature that matches the controller's camera type. If the feature is
     * missing, it reports a NOT_SUPPORTED failure and a Failed state through the controller
     * callbacks and returns false.
     */
    public final boolean preCondition() {
        CameraVideoController videoCameraController = getVideoCameraController();
        Context context = videoCameraController.application;
        boolean hasSystemFeature;
        if (videoCameraController.cameraType == CameraType.FRONT) {
            Intrinsics.checkNotNull(context);
            hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.camera.front");
        } else {
            Intrinsics.checkNotNull(context);
            hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.camera");
        }
        if (!hasSystemFeature) {
            videoCameraController.resultCallback.invoke(new DiagnoseResult(videoCameraController.testKey, videoCameraController.requestKey, new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), null, null, false, 56, null));
            videoCameraController.stateCallback.invoke(DiagnoState.Failed.INSTANCE);
            return false;
        }
        return true;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    /** The start action (ActionRunner kind 15): resets the permission and started flags. */
    public final Unit resetStartCameraFlags() {
        return onStart$lambda$4(this);
    }
}
