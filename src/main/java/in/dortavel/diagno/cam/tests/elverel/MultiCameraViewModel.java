/*
 * Runs a camera diagnostic for one secondary camera type by finding a logical multi-camera that
 * faces the right way, choosing one of its physical cameras and opening it. A lazily built
 * CameraTestController owns the camera work and reports back to this view model, which keeps the
 * results in a list and posts that list when the controller changes state. Permissions are checked
 * each time the test resumes. A missing permission is requested once per start. If it is still
 * missing after that request, the test ends as failed. The caller exposes permissionsGranted and
 * isSurfaceCreated so the screen knows when it can show the preview.
 */
package in.dortavel.diagno.cam.tests.elverel;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.camera4.CameraSurfaceCallback;
import app.camera4.CameraTestController;
import camera.CameraTestCompanion;
import app.camera4.DeviceStateCallback;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.lifecycle.ChangeHandler;
import androidx.lifecycle.SavedStateHandle;

import diagno.lambdas.DiagnoViewModelRouter;

import esim.lambdas.ViewModelActionRunner;

import app.elverel.ui.MultiCameraCallback;

import actions.ActionRunner;

import app.support.DispatchRunnable;

import camera.CameraPermissionType;

import in.dortavel.diagno.cam.CameraPermissions;
import in.dortavel.diagno.cam.tests.MultiCameraType;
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
import java.util.Iterator;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.Nullable;

/**
 * Test view model for one MultiCameraType. Its result key, feature check and camera choice all
 * depend on that type.
 */
public class MultiCameraViewModel extends BaseTestViewModel {
    public static final CameraTestCompanion Companion = new CameraTestCompanion();
    private final MultiCameraType cameraType;
    private final SavedStateHandle savedStateHandle;
    /**
     * Results collected during one run. initiateCamera clears it, and the whole list is posted
     * when the controller reports a state or when a denied permission ends the test.
     */
    private final ArrayList<DiagnoseResult> mResultList;
    /**
     * Holds the CameraTestController. It is built on first access, so the id, result key and
     * window it captures are read at that moment, not at construction.
     */
    private final Lazy photoCameraControllerLazy;
    /**
     * Set true only after the user answers a permission request with true. onStart and a denial
     * reset it to false. checkPermission uses it to tell "never asked" from "asked and still
     * missing".
     */
    private boolean isPermissionAlreadyRequested;
    /**
     * Guards against stacking a second permission request while one is in flight. It is cleared
     * when the request's result arrives.
     */
    private boolean isRequesting;
    /**
     * Starts false. checkPermission is the only place in this class that writes it, and it only
     * ever writes true.
     */
    private final MutableStateFlow _permissionsGranted;
    /**
     * The same flow object as _permissionsGranted, exposed through the read-only StateFlow type.
     */
    private final StateFlow permissionsGranted;

    /**
     * Shared function that maps a context to the permission items this test needs. Both
     * requestPermission and checkPermission call it with the application.
     */
    public static final Function1 requiredPermission = new DiagnoViewModelRouter(24);

    /**
     * Asks CameraPermissions for the items needed by the CAMERA permission type in the given
     * context.
     */
    private static final PermissionItem[] requiredPermission$lambda$13(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CameraPermissions.INSTANCE.getPermissions(it, CameraPermissionType.CAMERA);
    }

    public MultiCameraViewModel(Application app, MultiCameraType cameraType, SavedStateHandle savedStateHandle) {
        super(app, savedStateHandle);
        Intrinsics.checkNotNullParameter(app, "application");
        Intrinsics.checkNotNullParameter(cameraType, "cameraType");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.cameraType = cameraType;
        this.savedStateHandle = savedStateHandle;
        this.mResultList = new ArrayList<>();
        // The controller is not created here. It is created the first time
        // getPhotoCameraController is called.
        this.photoCameraControllerLazy = LazyKt.lazy(new ViewModelActionRunner(6, this, app));
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(false);
        this._permissionsGranted = mutableStateFlow;
        this.permissionsGranted = mutableStateFlow;
    }

    // Static entry points used by the generated callback classes.

    public static Unit onRequestPermissionResumed(Boolean it) {
        return requestPermission$lambda$11$lambda$9(it);
    }

    public static PermissionItem[] getRequiredPermissions(Context context) {
        return requiredPermission$lambda$13(context);
    }

    public static void runPermissionCheck(MultiCameraViewModel multiCameraViewModel) {
        onResume$lambda$6(multiCameraViewModel);
    }

    public static Unit onControllerStateChanged(MultiCameraViewModel multiCameraViewModel, DiagnoState state) {
        return photoCameraController_delegate$lambda$3$lambda$2(multiCameraViewModel, state);
    }

    public static Unit onResumeChanged() {
        return onResume$lambda$5();
    }

    public static Unit onStartChanged(MultiCameraViewModel multiCameraViewModel) {
        return onStart$lambda$4(multiCameraViewModel);
    }

    public static Unit onControllerStopped(Boolean it) {
        return photoCameraController_delegate$lambda$3$lambda$2$lambda$1(it);
    }

    public static CameraTestController createPhotoCameraController(MultiCameraViewModel multiCameraViewModel, Application application) {
        return photoCameraController_delegate$lambda$3(multiCameraViewModel, application);
    }

    public static Unit onPermissionCheckStopped(Boolean it) {
        return checkPermission$lambda$8(it);
    }

    public static Unit onControllerResult(MultiCameraViewModel multiCameraViewModel, DiagnoseResult result) {
        return photoCameraController_delegate$lambda$3$lambda$0(multiCameraViewModel, result);
    }

    public static Unit onRequestPermissionStopped(Boolean it) {
        return requestPermission$lambda$11$lambda$10(it);
    }

    public static Unit onPermissionPaused(Boolean it) {
        return requestPermission$lambda$12(it);
    }

    public static Unit onStopChanged() {
        return onStop$lambda$7();
    }

    public static Unit onPermissionResult(MultiCameraViewModel multiCameraViewModel, Boolean it) {
        return requestPermission$lambda$11(multiCameraViewModel, it);
    }

    /**
     * The first call builds the controller through the lazy holder, and later calls return that
     * same instance.
     */
    private final CameraTestController getPhotoCameraController() {
        return (CameraTestController) this.photoCameraControllerLazy.getValue();
    }

    /**
     * Builds the controller from this view model's id, result key, camera type and base-class
     * window, plus two MultiCameraCallback instances bound to this view model.
     */
    private static final CameraTestController photoCameraController_delegate$lambda$3(final MultiCameraViewModel multiCameraViewModel, Application application) {
        return new CameraTestController(multiCameraViewModel.getId(), application, multiCameraViewModel.getResultKey(), multiCameraViewModel.cameraType, multiCameraViewModel.getMWindow(), new MultiCameraCallback(multiCameraViewModel, 1), new MultiCameraCallback(multiCameraViewModel, 2));
    }

    /**
     * Appends one controller result to mResultList. Nothing is posted until a state change
     * arrives.
     */
    private static final Unit photoCameraController_delegate$lambda$3$lambda$0(MultiCameraViewModel multiCameraViewModel, DiagnoseResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        multiCameraViewModel.mResultList.add(result);
        return Unit.INSTANCE;
    }

    /**
     * On a controller state change, posts everything collected so far, then stops the test as
     * finished with that same state.
     */
    private static final Unit photoCameraController_delegate$lambda$3$lambda$2(MultiCameraViewModel multiCameraViewModel, DiagnoState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        multiCameraViewModel.postResult(multiCameraViewModel.mResultList);
        multiCameraViewModel.onStop(it, true, new DiagnoViewModelRouter(29));
        return Unit.INSTANCE;
    }

    private static final Unit photoCameraController_delegate$lambda$3$lambda$2$lambda$1(Boolean it) {
        return Unit.INSTANCE;
    }

    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public String getResultKey() {
        // Maps each camera type to the short key stored in its DiagnoseResult. For example,
        // REAR_WIDE gives "mrw". An enum constant with no case here throws.
        MultiCameraType cameraType;
        cameraType = this.cameraType;
        switch (cameraType) {
            case FRONT_SECONDARY:
                return "mfs";
            case REAR_WIDE:
                return "mrw";
            case REAR_DEPTH:
                return "mrd";
            case REAR_MACRO:
                return "mrm";
            case REAR_TELEPHOTO:
                return "mrt";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Checks the device feature before any camera work. Returns false after reporting a
     * NOT_SUPPORTED failure and a Failed state through the controller's own callbacks.
     */
    public final boolean preCondition() {
        CameraTestController photoCameraController = getPhotoCameraController();
        Context context = photoCameraController.context;
        MultiCameraType type = photoCameraController.cameraType;
        boolean hasSystemFeature;
        // Only FRONT_SECONDARY needs the front-camera feature. Every rear type checks the general
        // camera feature.
        switch (type) {
            case FRONT_SECONDARY:
                hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.camera.front");
                break;
            default:
                hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.camera");
                break;
        }
        if (!hasSystemFeature) {
            photoCameraController.onResult.invoke(new DiagnoseResult(photoCameraController.id, photoCameraController.resultKey, new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), null, null, false, 56, null));
            photoCameraController.onStateChange.invoke(DiagnoState.Failed.INSTANCE);
            return false;
        }
        return true;
    }

    /**
     * Collected by the screen. It turns true once checkPermission finds every required permission
     * granted.
     */
    public final StateFlow getPermissionsGranted() {
        return this.permissionsGranted;
    }

    /**
     * Selects and opens one physical camera. Any failure is reported as the Failed state through
     * the controller, or thrown to the caller.
     */
    public final void initiateCamera() {
        try {
            // Clearing first means a retried run posts only its own results.
            this.mResultList.clear();
            CameraTestController photoCameraController = getPhotoCameraController();
            MultiCameraType type = photoCameraController.cameraType;
            MultiCameraCallback onStateChange = photoCameraController.onStateChange;
            Lazy cameraManager = photoCameraController.cameraManager;
            // With no window there is nothing to show the preview in, so the test fails with
            // reason NONE before touching the camera service.
            if (photoCameraController.window == null) {
                photoCameraController.onResult.invoke(new DiagnoseResult(photoCameraController.id, photoCameraController.resultKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                onStateChange.invoke(DiagnoState.Failed.INSTANCE);
                return;
            }
            // Every id the camera service lists is checked. A camera is kept only if it has the
            // logical multi-camera capability and its lens faces the required side.
            String[] cameraIdList = ((CameraManager) cameraManager.getValue()).getCameraIdList();
            // Logical multi-cameras facing the same side as the tested camera
            ArrayList<String> logicalCameraIds = new ArrayList<>();
            for (String candidateId : cameraIdList) {
                CameraCharacteristics characteristics = ((CameraManager) cameraManager.getValue()).getCameraCharacteristics(candidateId);
                int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                boolean isLogicalMultiCamera = false;
                // When the capabilities array is absent, the camera counts as not logical and is
                // skipped.
                if (capabilities != null) {
                    for (int capability : capabilities) {
                        if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA) {
                            isLogicalMultiCamera = true;
                            break;
                        }
                    }
                }
                boolean matchesFacing = false;
                if (isLogicalMultiCamera) {
                    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    int expectedFacing;
                    // FRONT_SECONDARY looks for a front-facing lens, and every other type looks
                    // for a back-facing one. A null LENS_FACING never matches.
                    switch (type) {
                        case FRONT_SECONDARY:
                            expectedFacing = CameraCharacteristics.LENS_FACING_FRONT;
                            break;
                        default:
                            expectedFacing = CameraCharacteristics.LENS_FACING_BACK;
                            break;
                    }
                    matchesFacing = lensFacing != null && lensFacing.intValue() == expectedFacing;
                }
                if (matchesFacing) {
                    logicalCameraIds.add(candidateId);
                }
            }
            // Stays null when no usable camera is found, and that leads to the Failed state after
            // the switch.
            String cameraId = null;
            switch (type) {
                case FRONT_SECONDARY: {
                    CameraManager manager = (CameraManager) cameraManager.getValue();
                    Iterator<String> iterator = logicalCameraIds.iterator();
                    // Only the first matching logical camera is examined. Others in
                    // logicalCameraIds are ignored.
                    if (iterator.hasNext()) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(iterator.next());
                        // Last physical camera of the first logical camera
                        for (String physicalId : characteristics.getPhysicalCameraIds()) {
                            cameraId = physicalId;
                        }
                    }
                    break;
                }
                case REAR_DEPTH:
                    throw new NotImplementedError();
                case REAR_MACRO:
                    throw new NotImplementedError();
                case REAR_WIDE: {
                    CameraManager manager = (CameraManager) cameraManager.getValue();
                    Iterator<String> iterator = logicalCameraIds.iterator();
                    // Same rule as the front case: only the first matching logical camera's
                    // physical cameras are compared.
                    if (iterator.hasNext()) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(iterator.next());
                        Set<String> physicalCameraIds = characteristics.getPhysicalCameraIds();
                        // Physical camera with the smallest positive minimum focus distance
                        float minFocusDistance = Float.MAX_VALUE;
                        String selectedId = "-1";
                        // A focus distance of 0 marks a fixed-focus lens, so the > 0 test skips
                        // it. Example: physical cameras "2"=10.0, "3"=5.0 and "4"=0.0 select "3".
                        // On a tie the strict comparison keeps the first one in set order.
                        for (String physicalId : physicalCameraIds) {
                            Float focusDistance = manager.getCameraCharacteristics(physicalId).get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                            if (focusDistance != null && focusDistance > 0.0F && minFocusDistance > focusDistance) {
                                minFocusDistance = focusDistance;
                                selectedId = physicalId;
                            }
                        }
                        // "-1" is left only when no physical camera had a positive focus distance.
                        // In that case cameraId stays null.
                        if (!Intrinsics.areEqual(selectedId, "-1")) {
                            cameraId = selectedId;
                        }
                    }
                    break;
                }
                case REAR_TELEPHOTO:
                    throw new NotImplementedError();
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Opens the chosen physical id. Both the device callback and the service's callback
            // dispatch use the controller's camera handler.
            if (cameraId != null) {
                CameraManager manager = (CameraManager) cameraManager.getValue();
                Handler handler = photoCameraController.cameraHandler;
                manager.openCamera(cameraId, new DeviceStateCallback(photoCameraController, cameraId, handler), handler);
                return;
            }
            // Reached when no logical camera matched, or when no physical camera qualified.
            onStateChange.invoke(DiagnoState.Failed.INSTANCE);
        } catch (Throwable throwable) {
            // Checked exceptions from the camera service, such as access errors, leave this method
            // unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a new surface callback bound to the controller on every call.
     */
    public final SurfaceHolder.Callback getCallback() {
        CameraTestController photoCameraController = getPhotoCameraController();
        return new CameraSurfaceCallback(0, photoCameraController);
    }

    /**
     * The controller's flow that reports whether the preview surface exists.
     */
    public final StateFlow isSurfaceCreated() {
        return getPhotoCameraController().surfaceCreated;
    }

    /**
     * Pauses the test with a Pending state that lists the required permissions, so the screen can
     * ask the user for them.
     */
    private final void requestPermission() {
        boolean requesting;
        requesting = this.isRequesting;
        // A second call made while a request is pending does nothing. This keeps repeated resumes
        // from pausing the test twice.
        if (requesting) {
            return;
        }
        this.isRequesting = true;
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, new MultiCameraCallback(this, 0), null), new DiagnoViewModelRouter(26));
    }

    private static final Unit requestPermission$lambda$11$lambda$9(Boolean it) {
        return Unit.INSTANCE;
    }

    private static final Unit requestPermission$lambda$11$lambda$10(Boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Handles the user's answer to the permission request. Only an exact true counts as granted.
     * Both false and null go to the failure branch.
     */
    private static final Unit requestPermission$lambda$11(final MultiCameraViewModel multiCameraViewModel, Boolean it) {
        multiCameraViewModel.isRequesting = false;
        if (Intrinsics.areEqual(it, (Object) true)) {
            multiCameraViewModel.isPermissionAlreadyRequested = true;
            // Resuming posts another checkPermission. Because the flag is now true, a permission
            // that is still missing ends the test instead of asking again.
            multiCameraViewModel.onResume(DiagnoState.Resumed.INSTANCE, new DiagnoViewModelRouter(27));
        } else {
            // Posts a single PERMISSION_DENIED result, not mResultList, and then stops the test as
            // finished and failed.
            multiCameraViewModel.postResult(new DiagnoseResult(multiCameraViewModel.getId(), multiCameraViewModel.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            multiCameraViewModel.isPermissionAlreadyRequested = false;
            multiCameraViewModel.onStop(DiagnoState.Failed.INSTANCE, true, new DiagnoViewModelRouter(28));
        }
        return Unit.INSTANCE;
    }

    private static final Unit requestPermission$lambda$12(Boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Granted permissions only raise the flow. A permission already asked for this start fails the
     * test, and one not yet asked triggers a request. Example: the user grants the request, but
     * the recheck still finds a permission missing, so the PERMISSION_DENIED branch runs.
     */
    private final void checkPermission() {
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Converts the permission items to an array and checks them against the application
        // context.
        if (PermissionHelper.hasPermissions(applicationContext, AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication())))) {
            MutableStateFlow mutableFlow = this._permissionsGranted;
            Boolean TRUE = true;
            ((MutableStateFlow) mutableFlow).getClass();
            ((MutableStateFlow) mutableFlow).setValue(TRUE);
            return;
        }
        if (this.isPermissionAlreadyRequested) {
            // The denial is added to the collected results, so earlier results from this run are
            // posted along with it.
            this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            postResult(this.mResultList);
            onStop(DiagnoState.Failed.INSTANCE, true, new DiagnoViewModelRouter(25));
        } else {
            requestPermission();
        }
    }

    private static final Unit checkPermission$lambda$8(Boolean it) {
        return Unit.INSTANCE;
    }

    private static final Unit onResume$lambda$5() {
        return Unit.INSTANCE;
    }

    /**
     * The task that onResume posts to the main looper. It runs the permission check.
     */
    private static final void onResume$lambda$6(MultiCameraViewModel multiCameraViewModel) {
        multiCameraViewModel.checkPermission();
    }

    /**
     * Resumes through the base class, then schedules the permission check.
     */
    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onResume(DiagnoState state, Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        super.onResume(state, onEvent(onChange, new ChangeHandler(10)));
        // Posting defers the check to a later main-looper message. It then runs on the main thread
        // after the base resume has finished.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(21, this));
    }

    /**
     * Resets the request flag, so a new start may ask for permissions once more.
     */
    private static final Unit onStart$lambda$4(final MultiCameraViewModel multiCameraViewModel) {
        multiCameraViewModel.isPermissionAlreadyRequested = false;
        return Unit.INSTANCE;
    }

    /**
     * Starts through the base class, adding the start action that resets the permission request
     * flag.
     */
    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onStart(DiagnoState state, Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        super.onStart(state, onEvent(onChange, (kotlin.jvm.functions.Function0) new ActionRunner(3, this)));
    }

    private static final Unit onStop$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * Stops through the base class. Callers here pass true for finished when the test ends.
     */
    @Override // in.dortavel.diagno.core.viewmodels.BaseTestViewModel
    public void onStop(DiagnoState state, @Nullable Boolean finished, Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        // Creates the lazy controller if it does not exist yet. The returned value is not used.
        getPhotoCameraController();
        super.onStop(state, finished, onEvent(onChange, new ChangeHandler(9)));
    }

    // Rethrows checked camera exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The start action (ActionRunner kind 3): each new start allows one more permission request. */
    public final Unit clearPermissionRequested() {
        return onStart$lambda$4(this);
    }
}
