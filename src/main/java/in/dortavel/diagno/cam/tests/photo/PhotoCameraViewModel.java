/*
 * Runs a camera photo test by building a PhotoCameraControllerX from the test's extra data (color
 * distance, accuracy, upload endpoint), the camera type, and a preview view and lifecycle owner
 * supplied through setPreviewAndLifecycle, which must be called before initiateCamera or
 * preCondition. Results the controller reports are collected in mResultList, and when the
 * controller finishes the list is posted and the test is stopped. Every resume queues a camera
 * permission check on the main thread: if granted, permissionsGranted turns true; if not, one
 * request is made by pausing with a pending state, and a miss after a granted request fails the
 * test with PERMISSION_DENIED. Starting the test restores the one-request allowance, and stopping
 * it pauses the current controller on the main thread.
 */
package in.dortavel.diagno.cam.tests.photo;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import companion.PhotoCameraCompanion;

import camera.CameraPermissionType;

import in.dortavel.diagno.cam.CameraPermissions;
import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.types.CameraTestType;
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoCameraViewModel extends BaseTestViewModel {

    /**
     * Fallback color-distance threshold used when the test model carries no colorDistance; it is
     * passed to the controller unchanged.
     */
    private static final double THRESHOLD_COLOR_DISTANCE = 50.0;
    /**
     * Fallback accuracy passed to the controller when the model's extra data has no
     * cameraAccuracy.
     */
    private static final int CAMERA_ACCURACY = 65;
    /**
     * Most recently built controller: it is replaced on every getPhotoCameraController call and
     * cleared by initiateCamera, and pauseController pauses whichever one is stored.
     */
    @Nullable
    private PhotoCameraControllerX photoCameraControllerInternal;
    @NotNull
    private final CameraType cameraType;

    @NotNull
    public static final PhotoCameraCompanion Companion = new PhotoCameraCompanion();

    public PhotoCameraViewModel(
        @NotNull Application application,
        @NotNull CameraType cameraType,
        @NotNull SavedStateHandle savedStateHandle
    ) {
        super(application, savedStateHandle);
        this.cameraType = cameraType;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        // The secondary front-camera test gets its own key, which takes precedence over the
        // camera-type mapping.
        if (Intrinsics.areEqual(getId(), CameraTestType.FRONT_CAMERA_SECONDARY.getId())) {
            return "fcf";
        }
        // FRONT maps to cf, REAR to cb and REAR_AF to af; any other type falls back to cb, the
        // same key as REAR.
        return cameraType == CameraType.FRONT ? "cf" : (cameraType == CameraType.REAR ? "cb" : (cameraType == CameraType.REAR_AF ? "af" : "cb"));
    }

    public final void initiateCamera() {
        // Clearing first keeps results from an earlier run out of the list that the finish
        // callback posts.
        mResultList.clear();
        photoCameraControllerInternal = null;
        // Builds a fresh controller, so the preview and lifecycle providers must already be set,
        // or this throws IllegalStateException.
        getPhotoCameraController().initiateCamera();
    }

    @NotNull
    private final SavedStateHandle savedStateHandle;
    /**
     * Filled by the controller's result callback and by the repeat-denial path of checkPermission,
     * then posted as a whole.
     */
    @NotNull
    private final ArrayList<DiagnoseResult> mResultList = new ArrayList<>();
    /**
     * Suppliers stored by setPreviewAndLifecycle and invoked each time a controller is built, so
     * they must return the current view and owner at that moment.
     */
    @Nullable
    private Function0 previewProvider;
    @Nullable
    private Function0 lifecycleOwnerProvider;
    /**
     * Starts false and is set true only by checkPermission; nothing here sets it back to false.
     */
    @NotNull
    private final MutableStateFlow<Boolean> _permissionsGranted = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Public, so callers can resolve the same camera permission set that the check and the request
     * use.
     */
    @NotNull
    public static final Function1<Context, PermissionItem[]> requiredPermission = PhotoCameraViewModel::requiredPermission$lambda$13;
    /**
     * True while a request is outstanding, which stops requestPermission from pausing again until
     * the answer arrives.
     */
    private boolean isRequesting;
    /**
     * Set when a request is granted, so a later check that still finds the permission missing
     * fails instead of asking again; start and denial reset it.
     */
    private boolean isPermissionAlreadyRequested;
    @NotNull
    private final StateFlow<Boolean> permissionsGranted = _permissionsGranted;

    /**
     * Result callback: appends every controller result in arrival order.
     */
    private static Unit _get_photoCameraController_$lambda$0(PhotoCameraViewModel model, DiagnoseResult result) {
        model.mResultList.add(result);
        return Unit.INSTANCE;
    }

    /**
     * Finish callback: posts everything gathered so far and stops with success TRUE, using the
     * state the controller reports.
     */
    private static Unit _get_photoCameraController_$lambda$2(PhotoCameraViewModel model, DiagnoState state) {
        model.postResult(model.mResultList);
        model.onStop(state, Boolean.TRUE, b -> _get_photoCameraController_$lambda$2$lambda$1((Boolean) b));
        return Unit.INSTANCE;
    }

    private static Unit _get_photoCameraController_$lambda$2$lambda$1(Boolean it) {
        return Unit.INSTANCE;
    }

    @NotNull
    public final StateFlow<Boolean> getPermissionsGranted() {
        return this.permissionsGranted;
    }

    private final void checkPermission() {
        Context applicationContext = this.getApplication().getApplicationContext();
        // The permission items are resolved against the application on each call.
        if (PermissionHelper.hasPermissions(applicationContext, AbstPermissions.toArray(requiredPermission.invoke(this.getApplication())))) {
            this._permissionsGranted.setValue(Boolean.TRUE);
        } else if (this.isPermissionAlreadyRequested) {
            // Permission was already asked for once and is still missing: fail the test
            this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            this.postResult(this.mResultList);
            this.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> checkPermission$lambda$8((Boolean) b));
        } else {
            // First miss: ask through requestPermission, whose answer arrives in
            // handlePermissionResultLambda.
            this.requestPermission();
        }

    }

    private static Unit checkPermission$lambda$8(Boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the current data model once per value, and a missing model or missing extra data falls
     * back to the defaults: with no colorDistance and no cameraAccuracy, the controller gets 50.0
     * and 65, and uploadApi stays null.
     */
    private final PhotoCameraControllerX getPhotoCameraController() {
        Application application = this.getApplication();
        String resultKey = this.getResultKey();
        String id = this.getId();

        TestModel colorModel = (TestModel) this.getDataModel().getValue();
        ExtraDataModel colorExtraData = colorModel != null ? colorModel.getExtraData() : null;
        Double colorDistance = colorExtraData != null ? colorExtraData.getColorDistance() : null;
        double colorDistanceValue = colorDistance != null ? colorDistance : THRESHOLD_COLOR_DISTANCE;

        TestModel accuracyModel = (TestModel) this.getDataModel().getValue();
        ExtraDataModel accuracyExtraData = accuracyModel != null ? accuracyModel.getExtraData() : null;
        Integer cameraAccuracy = accuracyExtraData != null ? accuracyExtraData.getCameraAccuracy() : null;
        int cameraAccuracyValue = cameraAccuracy != null ? cameraAccuracy : CAMERA_ACCURACY;

        TestModel uploadModel = (TestModel) this.getDataModel().getValue();
        ExtraDataModel uploadExtraData = uploadModel != null ? uploadModel.getExtraData() : null;
        String uploadApi = uploadExtraData != null ? uploadExtraData.getUploadApi() : null;

        CameraType cameraType = this.cameraType;
        Window mWindow = this.getMWindow();
        Function0 previewProvider = this.previewProvider;
        // A null provider or a null view both end in the PreviewView error, and a null provider or
        // null owner ends in the LifecycleOwner error.
        if (previewProvider != null) {
            PreviewView view = (PreviewView) previewProvider.invoke();
            if (view != null) {
                Function0 lifecycleOwnerProvider = this.lifecycleOwnerProvider;
                if (lifecycleOwnerProvider != null) {
                    LifecycleOwner owner = (LifecycleOwner) lifecycleOwnerProvider.invoke();
                    if (owner != null) {
                        // Stores the new controller before returning it and wires its result
                        // callback into mResultList and its finish callback into posting and
                        // stopping.
                        return this.photoCameraControllerInternal = new PhotoCameraControllerX(application, resultKey, id, colorDistanceValue, cameraAccuracyValue, uploadApi, cameraType, mWindow, view, owner, result -> _get_photoCameraController_$lambda$0(this, (DiagnoseResult) result), state -> _get_photoCameraController_$lambda$2(this, (DiagnoState) state));
                    }
                }
                throw new IllegalStateException("LifecycleOwner provider not set");
            }
        }
        throw new IllegalStateException("PreviewView provider not set");
    }

    private static PermissionItem[] requiredPermission$lambda$13(Context context) {
        return CameraPermissions.INSTANCE.getPermissions(context, CameraPermissionType.CAMERA);
    }

    private final void requestPermission() {
        // While a request is pending, repeated calls do nothing.
        if (!this.isRequesting) {
            this.isRequesting = true;
            // Pauses the test with a Pending state naming the required permissions and hands over
            // handlePermissionResultLambda as the answer callback.
            this.onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired(requiredPermission.invoke(this.getApplication())), null, granted -> handlePermissionResultLambda(this, granted), null), PhotoCameraViewModel::requestPermission$lambda$12);
        }

    }

    private static Unit requestPermission$lambda$12(Boolean it) {
        return Unit.INSTANCE;
    }

private static final Unit handlePermissionResultLambda(PhotoCameraViewModel model, Boolean granted) {
    // Cleared first so that a later check can make a new request.
    model.isRequesting = false;
    if (Intrinsics.areEqual(granted, Boolean.TRUE)) {
        // On a grant, the request is marked as used and the test resumes, which queues
        // checkPermission again: if the permission is now present the flow turns true, and if it
        // is still absent the check fails the test instead of asking again.
        model.isPermissionAlreadyRequested = true;
        model.onResume(DiagnoState.Resumed.INSTANCE, b -> requestPermission$lambda$11$lambda$9((Boolean) b));
    } else {
        // On a denial, a single fail result is posted directly rather than mResultList, and the
        // flag is cleared before stopping as Failed.
        model.postResult(new DiagnoseResult(model.getId(), model.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
        model.isPermissionAlreadyRequested = false;
        model.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, b -> requestPermission$lambda$11$lambda$10((Boolean) b));
    }

    return Unit.INSTANCE;
}

    private static Unit requestPermission$lambda$11$lambda$9(Boolean it) {
        return Unit.INSTANCE;
    }

    private static Unit requestPermission$lambda$11$lambda$10(Boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Besides the base resume, queues checkPermission on the main looper, so every resume
     * re-checks the permission after the current main-thread work.
     */
    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onResume(state, this.onEvent(onChange, PhotoCameraViewModel::onResume$lambda$4));
        (new Handler(Looper.getMainLooper())).post(() -> onResume$lambda$5(this));
    }

    private static Unit onResume$lambda$4() {
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when no controller has been built yet.
     */
    private static void pauseController(PhotoCameraViewModel model) {
        PhotoCameraControllerX controller = model.photoCameraControllerInternal;
        if (controller != null) {
            controller.onPause();
        }

    }

    /**
     * Each start resets isPermissionAlreadyRequested through onStart$lambda$3, so a new run may
     * ask once.
     */
    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        super.onStart(state, this.onEvent(onChange, () -> onStart$lambda$3(this)));
    }

    private static Unit onStart$lambda$3(PhotoCameraViewModel model) {
        model.isPermissionAlreadyRequested = false;
        return Unit.INSTANCE;
    }

    /**
     * Pausing the controller is posted to the main looper, so it runs after super.onStop, which is
     * called right away.
     */
    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean success, @NotNull Function1 onChange) {
        (new Handler(Looper.getMainLooper())).post(() -> pauseController(this));
        super.onStop(state, success, this.onEvent(onChange, PhotoCameraViewModel::onStop$lambda$7));
    }

    private static Unit onStop$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * Builds a new controller, replacing any stored one, to evaluate its precondition, so the
     * providers must be set first.
     */
    public final boolean preCondition() {
        return this.getPhotoCameraController().preCondition();
    }

    /**
     * Must be called before initiateCamera and preCondition, because the providers are only
     * invoked when a controller is built.
     */
    public final void setPreviewAndLifecycle(@NotNull Function0 previewProvider, @NotNull Function0 lifecycleOwnerProvider) {
        this.previewProvider = previewProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    /**
     * Runs on the main looper, queued by onResume.
     */
    private static void onResume$lambda$5(PhotoCameraViewModel model) {
        model.checkPermission();
    }

    /** The start action (ActionRunner kind 5): each new start allows one more permission request. */
    public final Unit clearPermissionRequested() {
        return onStart$lambda$3(this);
    }

    /** The controller's finish callback in static form (PhotoCameraCallback's default type). */
    public static Unit onControllerFinished(PhotoCameraViewModel model, DiagnoState state) {
        // Posts mResultList and stops with success TRUE, exactly as the controller's finish
        // callback does.
        return _get_photoCameraController_$lambda$2(model, state);
    }

    /** Pauses the controller, if one is built (PhotoCameraRunnable's default type). */
    public static void pauseControllerOf(PhotoCameraViewModel model) {
        // Runs on the caller's thread, unlike onStop, which posts the pause to the main looper.
        pauseController(model);
    }

    /** The permission answer in static form (PhotoCameraCallback type 0). */
    public static Unit handlePermissionResult(PhotoCameraViewModel model, Boolean granted) {
        // A grant resumes and re-checks; a denial posts a fail result and stops as Failed.
        return handlePermissionResultLambda(model, granted);
    }

    /** The controller's result callback in static form (PhotoCameraCallback type 1). */
    public static Unit addResult(PhotoCameraViewModel model, DiagnoseResult result) {
        // Appends to mResultList without posting anything.
        return _get_photoCameraController_$lambda$0(model, result);
    }

    /** The permission check in static form (PhotoCameraRunnable type 0). */
    public static void runCheckPermission(PhotoCameraViewModel model) {
        // Runs the check on the caller's thread, unlike onResume, which queues it on the main
        // looper.
        model.checkPermission();
    }
}
