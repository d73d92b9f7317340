/*
 * Base view model for a diagnostic test that pairs an IVR call controller with a set of device
 * sensor controllers, leaving startTest and successTest to subclasses. A permission check
 * (checkPermissions, reached through onResumeResult) has three possible outcomes: it marks
 * permissions as granted, it pauses with a pending permission request, or it records a
 * permission-denied failure and stops. startSensors resets per-run state and starts each sensor
 * whose id is in the configured sensor list. onStop unregisters those same sensors, logs an
 * analytics event when OTP requests were made, and clears the call data. The per-sensor result
 * handlers append to a shared result list, and skip, fail and permission failures also append to
 * it before the whole list is posted.
 */
package in.dortavel.diagno.sensors.tests.ivr;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.lifecycle.SavedStateHandle;

import app.camera.flow.ViewModelInvoker;
import app.diagno.camera.TestViewModelProvider;
import app.diagno.light.LightSensorTest;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import tasks.DelayedRunnable;
import ivr.IvrControllerCompanion;
import app.ivr.controllers.IvrDiagnoseController;
import app.sensor.RotationSensorController;
import sensor.SensorDiagnoseController;
import app.sensor2.GyroscopeTest;
import app.sensors.ivr.IvrFactoryFunction;
import app.sensors.ivr.IvrResultFunction;
import app.sensors.ivr.IvrStateFunction;
import kotlin.LazyKt;
import callbacks.DispatchFunction1;
import switchmap.PermissionKey;

import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.analytics.model.request.EventData;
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
import in.dortavel.diagno.sensors.SensorPermissions;
import in.dortavel.diagno.sensors.tests.proximity.ProximityController;
import in.dortavel.diagno.sensors.types.SensorTestType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses supply only startTest and successTest; permission handling, sensor start and stop,
 * analytics and result posting all live in this base class.
 */
public abstract class IvrViewModel extends BaseTestViewModel {
    @NotNull
    public static final IvrControllerCompanion Companion = new IvrControllerCompanion();
    /**
     * Maps a context to the permission items this test needs; checkPermissions and
     * requestPermissions each invoke it afresh with the application rather than caching the
     * result.
     */
    @NotNull
    private static final Function1 requiredPermission = new ViewModelInvoker(17);

    /**
     * Fallback OTP retry interval of 30 * 1000 = 30000 ms, used by getOtpRetryInMillis when the
     * test model gives no duration.
     */
    private static final long DEFAULT_DURATION = 30 * 1000;
    @Nullable
    private String phoneNum;
    /**
     * Starts as "call", but resetAnalytics sets it to null on every onStop, so later runs see null
     * unless a caller sets it again.
     */
    @Nullable
    private String mode = "call";
    /**
     * Number of OTP requests in the current run; a positive value makes onStop emit an analytics
     * event, after which resetAnalytics sets it back to 0.
     */
    private int otpRequestCount;
    @Nullable
    private String rId;
    /**
     * True while a permission pause is outstanding; it keeps requestPermissions from pausing twice
     * and is cleared at the start of handlePermissionResult.
     */
    private boolean isPending;
    private boolean isStarted;
    /**
     * Set after a granted request, so that a later check that still finds permissions missing
     * fails instead of asking again; cleared on denial and in startSensors.
     */
    private boolean isPermissionAlreadyRequested;
    /**
     * Filled from getSensorData on the first startSensors and then kept, so later changes to the
     * test model do not change which sensors are started or stopped; while null, onStop skips all
     * sensor teardown.
     */
    @Nullable
    private List<String> sensorHelpData;
    /**
     * Called by onStop only when the sensor list contains the auto-rotation id; set through
     * onStopListener(Function0).
     */
    @Nullable
    private Function0 onStopListener;
    private boolean isAutoDetected;
    /**
     * Collects sensor results and the final outcome of a run; within this class only
     * startDiagnoseStart clears it, and postResult always receives the whole list.
     */
    @NotNull
    private final ArrayList<DiagnoseResult> mResultList = new ArrayList<>();
    /**
     * This class only ever sets it to TRUE, when checkPermissions finds every permission held, and
     * never resets it to FALSE.
     */
    @NotNull
    private final MutableStateFlow _permissionsGranted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * The same flow object as _permissionsGranted, typed as a read-only StateFlow for observers.
     */
    @NotNull
    private final StateFlow permissionsGranted;
    /**
     * The lazies are set up in the constructor, but each controller is created only on the first
     * call to its getter, and that includes calls made from onStop or initController.
     */
    @NotNull
    private final Lazy ivrControllerLazy;
    @NotNull
    private final Lazy gyroscopeControllerLazy;
    @NotNull
    private final Lazy accelerometerControllerLazy;
    @NotNull
    private final Lazy compassControllerLazy;
    @NotNull
    private final Lazy lightControllerLazy;
    @NotNull
    private final Lazy proximityControllerLazy;

    public abstract void startTest();

    public abstract void successTest();

    /**
     * Only wires up the lazies; no controller, sensor listener or call object exists yet when the
     * constructor returns.
     */
    public IvrViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this.permissionsGranted = _permissionsGranted;
        this.ivrControllerLazy = LazyKt.lazy(new IvrFactoryFunction(application, this));
        this.gyroscopeControllerLazy = LazyKt.lazy(new IvrFactoryFunction(application, this, 1));
        this.accelerometerControllerLazy = LazyKt.lazy(new IvrFactoryFunction(application, this, 2));
        this.compassControllerLazy = LazyKt.lazy(new IvrFactoryFunction(application, this, 3));
        this.lightControllerLazy = LazyKt.lazy(new IvrFactoryFunction(application, this, 4));
        this.proximityControllerLazy = LazyKt.lazy(new IvrFactoryFunction(application, this, 5));
    }

    @NotNull
    public IvrDiagnoseController getIvrController() {
        // The first call creates the IVR controller, and later calls return that same instance.
        return (IvrDiagnoseController) this.ivrControllerLazy.getValue();
    }

    private final SensorDiagnoseController getAccelerometerController() {
        return (SensorDiagnoseController) this.accelerometerControllerLazy.getValue();
    }

    private final RotationSensorController getCompassController() {
        return (RotationSensorController) this.compassControllerLazy.getValue();
    }

    private final GyroscopeTest getGyroscopeController() {
        return (GyroscopeTest) this.gyroscopeControllerLazy.getValue();
    }

    private final LightSensorTest getLightController() {
        return (LightSensorTest) this.lightControllerLazy.getValue();
    }

    private final ProximityController getProximityController() {
        return (ProximityController) this.proximityControllerLazy.getValue();
    }

    @NotNull
    public final ArrayList<DiagnoseResult> getMResultList() {
        // Returns the live list rather than a copy, so a caller that modifies it changes what is
        // posted later.
        return this.mResultList;
    }

    @NotNull
    public final StateFlow getPermissionsGranted() {
        return this.permissionsGranted;
    }

    /**
     * For example, a first check with a location permission missing raises a request; if that
     * request is granted but a permission is still missing on the next check, the test fails with
     * PERMISSION_DENIED instead of asking again.
     */
    private final void checkPermissions() {
        // Flattens the permission items into a string array for PermissionHelper.
        String[] permissions = AbstPermissions.toArray((PermissionItem[]) requiredPermission.invoke(getApplication()));
        if (PermissionHelper.hasPermissions(getApplication(), permissions)) {
            ((MutableStateFlow) this._permissionsGranted).setValue(Boolean.TRUE);
            return;
        }
        if (this.isPermissionAlreadyRequested) {
            // The failure is appended after any sensor results already collected, and the full
            // list is posted before the stop.
            this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            postResult(this.mResultList);
            onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new ViewModelInvoker(12));
        } else {
            requestPermissions();
        }
    }

    private final void requestPermissions() {
        // A second call while the pause is outstanding does nothing, so at most one pending
        // permission request exists at a time.
        if (this.isPending) {
            return;
        }
        this.isPending = true;
        // Pauses the test in a Pending state that carries the required permission items together
        // with a result callback bound to this view model.
        onPause(new DiagnoState.Pending(new StatusPendingReason.PermissionRequired((PermissionItem[]) requiredPermission.invoke(getApplication())), null, new DispatchFunction1(4, this), null), new ViewModelInvoker(13));
    }

    public static Unit handlePermissionResult(IvrViewModel ivrViewModel, Boolean granted) {
        return requestPermissions$lambda$21(ivrViewModel, granted);
    }

    /**
     * Any value other than TRUE, including null, counts as a denial.
     */
    private static final Unit requestPermissions$lambda$21(IvrViewModel ivrViewModel, Boolean granted) {
        // Cleared first, so a new request can be raised after either outcome.
        ivrViewModel.isPending = false;
        if (Intrinsics.areEqual(granted, Boolean.TRUE)) {
            // Marks the request as done, so the check after the resume fails rather than asking
            // again if permissions are still missing.
            ivrViewModel.isPermissionAlreadyRequested = true;
            ivrViewModel.onResume(DiagnoState.Resumed.INSTANCE, new ViewModelInvoker(14));
        } else {
            ivrViewModel.mResultList.add(new DiagnoseResult(ivrViewModel.getId(), ivrViewModel.getResultKey(), new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            ivrViewModel.postResult(ivrViewModel.mResultList);
            // Reset on denial, so the next checkPermissions asks again instead of failing straight
            // away.
            ivrViewModel.isPermissionAlreadyRequested = false;
            ivrViewModel.onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new ViewModelInvoker(15));
        }
        return Unit.INSTANCE;
    }

    public static final Function1 access$getRequiredPermission$cp() {
        return requiredPermission;
    }

    public static PermissionItem[] requiredPermissionItems(Context context) {
        return requiredPermission$lambda$28(context);
    }

    private static final PermissionItem[] requiredPermission$lambda$28(Context it) {
        // Requests fine and coarse location plus phone state; SensorPermissions turns these keys
        // into permission items for the given context.
        return SensorPermissions.INSTANCE.getPermissions(it, PermissionKey.ACCESS_FINE_LOCATION, PermissionKey.ACCESS_COARSE_LOCATION, PermissionKey.READ_PHONE_STATE);
    }

    public final int getOtpRequestCount() {
        return this.otpRequestCount;
    }

    public final void setOtpRequestCount(int otpRequestCount) {
        this.otpRequestCount = otpRequestCount;
    }

    @Keep
    public final long getOtpRetryInMillis() {
        ExtraDataModel extraDataModel;
        Long duration;
        TestModel testModel = (TestModel) getDataModel().getValue();
        // A missing link anywhere in the chain of model, extra data and duration gives the 30000
        // ms default; for example, a model whose extra data holds a 45000 duration returns 45000.
        return (testModel == null || (extraDataModel = testModel.getExtraData()) == null || (duration = extraDataModel.getTestDurationInMillis()) == null) ? DEFAULT_DURATION : duration.longValue();
    }

    @NotNull
    public final List<String> getSensorData() {
        List<String> sensorList;
        ExtraDataModel extraDataModel;
        TestModel testModel = (TestModel) getDataModel().getValue();
        // A configured list is returned as it is, even when empty, so an empty list starts no
        // sensors; only a missing model, extra data or list gives the default six ids.
        List<String> sensorHelpData = (testModel == null || (extraDataModel = testModel.getExtraData()) == null) ? null : extraDataModel.getSensorHelpData();
        if (sensorHelpData != null) {
            sensorList = sensorHelpData;
        } else {
            // The auto-rotation id in this default starts nothing in startSensors; it only makes
            // onStop call onStopListener.
            sensorList = CollectionsKt.listOf(new String[]{SensorTestType.GYROSCOPE.getId(), SensorTestType.ACCELEROMETER.getId(), SensorTestType.COMPASS.getId(), SensorTestType.LIGHT.getId(), SensorTestType.AUTO_ROTATION.getId(), SensorTestType.PROXIMITY.getId()});
        }
        return sensorList;
    }

    /**
     * No-op callback that ignores its argument and returns Unit; the other ignore* methods below
     * behave the same way.
     */
    public static Unit ignorePermissionGrantedCallback(Boolean it) {
        return requestPermissions$lambda$21$lambda$19(it);
    }

    private static final Unit requestPermissions$lambda$21$lambda$19(Boolean it) {
        return Unit.INSTANCE;
    }

    public static Unit ignorePermissionRequestCallback(Boolean it) {
        return requestPermissions$lambda$22(it);
    }

    private static final Unit requestPermissions$lambda$22(Boolean it) {
        return Unit.INSTANCE;
    }

    public static Unit ignorePermissionCheckCallback(Boolean it) {
        return checkPermissions$lambda$18(it);
    }

    private static final Unit checkPermissions$lambda$18(Boolean it) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreDeniedCallback(Boolean it) {
        return requestPermissions$lambda$21$lambda$20(it);
    }

    private static final Unit requestPermissions$lambda$21$lambda$20(Boolean it) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreFailCallback(Boolean it) {
        return onFail$lambda$24(it);
    }

    private static final Unit onFail$lambda$24(Boolean it) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreSkipCallback(Boolean it) {
        return onSkip$lambda$25(it);
    }

    private static final Unit onSkip$lambda$25(Boolean it) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreStopCallback() {
        return onStop$lambda$27();
    }

    private static final Unit onStop$lambda$27() {
        return Unit.INSTANCE;
    }

    public final void setAutoDetected(boolean autoDetected) {
        this.isAutoDetected = autoDetected;
    }

    public final boolean isAutoDetected() {
        return this.isAutoDetected;
    }

    public final void initController(@Nullable IvrTestCallback ivrTestCallback) {
        // Creates the IVR controller if needed and replaces its callback; passing null detaches
        // it, and onStop then skips the callback's onStop.
        getIvrController().ivrCallback = ivrTestCallback;
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1<? super Boolean, Unit> onChange) {
        // The caller's onChange is combined through onEvent with a handler bound to this view
        // model before the base start runs.
        super.onStart(state, onEvent(onChange, new IvrStateFunction(this, 2)));
    }

    public static Unit startSensors(IvrViewModel viewModel) {
        return onStart$lambda$16(viewModel);
    }

    /**
     * Resets per-run call state, fixes the sensor list on the first run, then initialises and
     * starts each listed sensor, initialising each controller before it starts listening; for
     * example, a list holding only the gyroscope and light ids creates and starts just those two
     * controllers.
     */
    private static final Unit onStart$lambda$16(IvrViewModel viewModel) {
        viewModel.isStarted = false;
        viewModel.rId = null;
        viewModel.phoneNum = null;
        // Cleared so that each run begins its permission flow with a request rather than an
        // immediate failure.
        viewModel.isPermissionAlreadyRequested = false;
        // Filled only once; the list taken on the first start is reused by every later start and
        // stop.
        if (viewModel.sensorHelpData == null) {
            viewModel.sensorHelpData = viewModel.getSensorData();
        }
        List<String> list = viewModel.sensorHelpData;
        // The auto-rotation id is not checked here, so it starts nothing; only onStop reacts to
        // it.
        if (list != null) {
            if (list.contains(SensorTestType.GYROSCOPE.getId())) {
                viewModel.getGyroscopeController().initSensor();
                viewModel.getGyroscopeController().startListening();
            }
            if (list.contains(SensorTestType.ACCELEROMETER.getId())) {
                viewModel.getAccelerometerController().collectSensorInfo();
                viewModel.getAccelerometerController().startListening();
            }
            if (list.contains(SensorTestType.COMPASS.getId())) {
                viewModel.getCompassController().initSensors();
                viewModel.getCompassController().startListening();
            }
            if (list.contains(SensorTestType.LIGHT.getId())) {
                viewModel.getLightController().readSensorInfo();
                viewModel.getLightController().startListening();
            }
            if (list.contains(SensorTestType.PROXIMITY.getId())) {
                viewModel.getProximityController().initSensor();
                viewModel.getProximityController().startDiagnose();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit onResumeResult(IvrViewModel ivrViewModel) {
        return onResume$lambda$17(ivrViewModel);
    }

    private static final Unit onResume$lambda$17(IvrViewModel ivrViewModel) {
        // Resume handling amounts to a fresh permission check.
        ivrViewModel.checkPermissions();
        return Unit.INSTANCE;
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    public final void setStarted(boolean started) {
        this.isStarted = started;
    }

    @Override
    public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // Like onStart, this wraps the caller's listener through onEvent with a handler bound to
        // this view model before the base resume runs.
        super.onResume(state, onEvent(onChange, new IvrStateFunction(this, 4)));
    }

    @Nullable
    public final String getPhoneNum() {
        return this.phoneNum;
    }

    public final void setPhoneNum(@Nullable String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public final void startDiagnoseStart() {
        // Clears results from any earlier run, so the new run's list begins empty.
        this.mResultList.clear();
        // Posts to the main looper with a 100 ms delay, so the runnable runs on the main thread
        // even when this method is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(14, this), 100L);
    }

    public static void runStartTest(IvrViewModel ivrViewModel) {
        startDiagnoseStart$lambda$23(ivrViewModel);
    }

    private static final void startDiagnoseStart$lambda$23(IvrViewModel ivrViewModel) {
        // Calls the subclass's startTest.
        ivrViewModel.startTest();
    }

    @Nullable
    public final String getMode() {
        return this.mode;
    }

    public final void setMode(@Nullable String mode) {
        this.mode = mode;
    }

    public final void resetNumberAndRid() {
        this.phoneNum = null;
        this.rId = null;
    }

    /**
     * Teardown happens in this order: unregister listed sensors, emit the OTP analytics event,
     * notify the IVR callback, clear call and analytics state, then run the base stop. Getting a
     * listed controller here creates it if it did not exist yet.
     */
    @Override
    public void onStop(@NotNull DiagnoState state, @Nullable Boolean bool, @NotNull Function1 onChange) {
        List<String> list = this.sensorHelpData;
        if (list != null) {
            Function0 function0;
            if (list.contains(SensorTestType.GYROSCOPE.getId())) {
                GyroscopeTest gyroscopeController = getGyroscopeController();
                // Unregister errors are swallowed, so one sensor's failure does not stop the rest
                // of the teardown.
                try {
                    SensorManager manager = gyroscopeController.getSensorManager();
                    if (manager != null) {
                        manager.unregisterListener(gyroscopeController);
                    }
                } catch (Throwable ignored) {}
            }
            if (list.contains(SensorTestType.ACCELEROMETER.getId())) {
                SensorDiagnoseController accelerometerController = getAccelerometerController();
                try {
                    SensorManager manager = accelerometerController.sensorManager;
                    if (manager != null) {
                        manager.unregisterListener(accelerometerController);
                    }
                } catch (Throwable ignored) {}
            }
            if (list.contains(SensorTestType.COMPASS.getId())) {
                getCompassController().stopListening();
            }
            if (list.contains(SensorTestType.LIGHT.getId())) {
                getLightController().stopListening();
            }
            if (list.contains(SensorTestType.PROXIMITY.getId())) {
                getProximityController().unregisterListener();
            }
            // Auto-rotation has no controller in this class; its teardown is handed to the
            // listener registered through onStopListener.
            if (list.contains(SensorTestType.AUTO_ROTATION.getId()) && (function0 = this.onStopListener) != null) {
                function0.invoke();
            }
        }
        // Logged before resetNumberAndRid and resetAnalytics clear the phone number, mode and
        // count that this event reads; for example, two OTP requests in mode "call" log a count of
        // 2 with the current number and "call".
        if (this.otpRequestCount > 0) {
            CDPAnalytics.INSTANCE.addEvent(new Event(getId(), Long.valueOf(System.currentTimeMillis()), new EventData(null, null, null, Integer.valueOf(this.otpRequestCount), this.phoneNum, null, null, null, null, null, this.mode, null, null, null, null, null, null, null, null, null, null, null), null), getApplication());
        }
        IvrTestCallback ivrTestCallback = getIvrController().ivrCallback;
        if (ivrTestCallback != null) {
            ivrTestCallback.onStop();
        }
        // Clears the controller's ended flag before the next run.
        getIvrController().ended = false;
        resetNumberAndRid();
        resetAnalytics();
        // The base stop runs last, after all local state has been reset.
        super.onStop(state, bool, onEvent(onChange, new TestViewModelProvider(6)));
    }

    public final void onStopListener(@Nullable Function0 onStop) {
        this.onStopListener = onStop;
    }

    public final void onSkip() {
        // Appends a SKIP entry after any results already collected, posts the full list, then
        // stops as Skipped with FALSE, whereas onFail passes TRUE.
        this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SKIP.INSTANCE, null, null, false, 56, null));
        postResult(this.mResultList);
        onStop(DiagnoState.Skipped.INSTANCE, Boolean.FALSE, new ViewModelInvoker(18));
    }

    public final void onFail() {
        // Records a FAIL with reason NONE after any results already collected, posts the list,
        // then stops as Failed.
        this.mResultList.add(new DiagnoseResult(getId(), getResultKey(), new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
        postResult(this.mResultList);
        onStop(DiagnoState.Failed.INSTANCE, Boolean.TRUE, new ViewModelInvoker(16));
    }

    private final void resetAnalytics() {
        // Sets mode to null, not back to its initial "call".
        this.mode = null;
        this.otpRequestCount = 0;
    }

    public static SensorDiagnoseController createAccelerometerController(Application application, IvrViewModel ivrViewModel) {
        return accelerometerController_delegate$lambda$6(application, ivrViewModel);
    }

    private static final SensorDiagnoseController accelerometerController_delegate$lambda$6(Application application, IvrViewModel ivrViewModel) {
        // Builds the accelerometer controller with its sensor id, a tag, and state and result
        // callbacks bound to this view model.
        return new SensorDiagnoseController(SensorTestType.ACCELEROMETER.getId(), application, "sacc", new IvrStateFunction(ivrViewModel, 1), new IvrResultFunction(ivrViewModel, 2));
    }

    public static Unit onAccelerometerResult(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        return accelerometerController_delegate$lambda$6$lambda$5(ivrViewModel, result, state);
    }

    private static final Unit accelerometerController_delegate$lambda$6$lambda$5(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        // Appends each reported result to mResultList; the reported state is ignored.
        ivrViewModel.mResultList.add(result);
        return Unit.INSTANCE;
    }

    public static int accelerometerDisplacement(IvrViewModel ivrViewModel) {
        return accelerometerController_delegate$lambda$6$lambda$4(ivrViewModel);
    }

    private static final int accelerometerController_delegate$lambda$6$lambda$4(IvrViewModel ivrViewModel) {
        ExtraDataModel extraDataModel;
        Integer num;
        TestModel testModel = (TestModel) ivrViewModel.getDataModel().getValue();
        // Accelerometer displacement from the test model; 0 when the model, its extra data or the
        // value is missing.
        return (testModel == null || (extraDataModel = testModel.getExtraData()) == null || (num = extraDataModel.getAccelerometerDisplacement()) == null) ? 0 : num.intValue();
    }

    public static RotationSensorController createCompassController(Application application, IvrViewModel ivrViewModel) {
        return compassController_delegate$lambda$9(application, ivrViewModel);
    }

    private static final RotationSensorController compassController_delegate$lambda$9(Application application, IvrViewModel ivrViewModel) {
        // Built like the accelerometer controller, with the compass id and its own callbacks.
        return new RotationSensorController(SensorTestType.COMPASS.getId(), application, "scom", new IvrStateFunction(ivrViewModel, 0), new IvrResultFunction(ivrViewModel, 0));
    }

    public static Unit onCompassResult(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        return compassController_delegate$lambda$9$lambda$8(ivrViewModel, result, state);
    }

    private static final Unit compassController_delegate$lambda$9$lambda$8(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        // Same as the other sensor result handlers: it appends the result and ignores the state.
        ivrViewModel.mResultList.add(result);
        return Unit.INSTANCE;
    }

    public static int compassDisplacement(IvrViewModel ivrViewModel) {
        return compassController_delegate$lambda$9$lambda$7(ivrViewModel);
    }

    private static final int compassController_delegate$lambda$9$lambda$7(IvrViewModel ivrViewModel) {
        ExtraDataModel extraDataModel;
        Integer num;
        TestModel testModel = (TestModel) ivrViewModel.getDataModel().getValue();
        // Compass azimut value from the test model; 0 when any link in the chain is missing.
        return (testModel == null || (extraDataModel = testModel.getExtraData()) == null || (num = extraDataModel.getCompassAzimut()) == null) ? 0 : num.intValue();
    }

    public static GyroscopeTest createGyroscopeController(Application application, IvrViewModel ivrViewModel) {
        return gyroscopeController_delegate$lambda$3(application, ivrViewModel);
    }

    private static final GyroscopeTest gyroscopeController_delegate$lambda$3(Application application, IvrViewModel ivrViewModel) {
        return new GyroscopeTest(SensorTestType.GYROSCOPE.getId(), application, "sg", new IvrStateFunction(ivrViewModel, 3), new IvrResultFunction(ivrViewModel, 3));
    }

    public static Unit onGyroscopeResult(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        return gyroscopeController_delegate$lambda$3$lambda$2(ivrViewModel, result, state);
    }

    private static final Unit gyroscopeController_delegate$lambda$3$lambda$2(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        // Appends the gyroscope result and ignores the state.
        ivrViewModel.mResultList.add(result);
        return Unit.INSTANCE;
    }

    public static float gyroDisplacement(IvrViewModel ivrViewModel) {
        return gyroscopeController_delegate$lambda$3$lambda$1(ivrViewModel);
    }

    private static final float gyroscopeController_delegate$lambda$3$lambda$1(IvrViewModel ivrViewModel) {
        ExtraDataModel extraDataModel;
        Float displacement;
        TestModel testModel = (TestModel) ivrViewModel.getDataModel().getValue();
        // Gyroscope displacement from the test model; 0.5f when any link in the chain is missing.
        return (testModel == null || (extraDataModel = testModel.getExtraData()) == null || (displacement = extraDataModel.getGyroscopeDisplacement()) == null) ? 0.5f : displacement.floatValue();
    }

    public static IvrDiagnoseController createIvrController(Application application, IvrViewModel ivrViewModel) {
        return ivrController_delegate$lambda$0(ivrViewModel, application);
    }

    private static final IvrDiagnoseController ivrController_delegate$lambda$0(IvrViewModel ivrViewModel, Application application) {
        // The IVR controller is given the application and this test's id.
        return new IvrDiagnoseController(application, ivrViewModel.getId());
    }

    public static LightSensorTest createLightController(Application application, IvrViewModel ivrViewModel) {
        return lightController_delegate$lambda$12(application, ivrViewModel);
    }

    private static final LightSensorTest lightController_delegate$lambda$12(Application application, IvrViewModel ivrViewModel) {
        return new LightSensorTest(SensorTestType.LIGHT.getId(), application, "sl", new IvrStateFunction(ivrViewModel, 5), new IvrResultFunction(ivrViewModel, 4));
    }

    public static Unit onLightResult(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        return lightController_delegate$lambda$12$lambda$11(ivrViewModel, result, state);
    }

    private static final Unit lightController_delegate$lambda$12$lambda$11(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        // Appends the light sensor result and ignores the state.
        ivrViewModel.mResultList.add(result);
        return Unit.INSTANCE;
    }

    public static int sensorLightDisplacement(IvrViewModel ivrViewModel) {
        return lightController_delegate$lambda$12$lambda$10(ivrViewModel);
    }

    private static final int lightController_delegate$lambda$12$lambda$10(IvrViewModel ivrViewModel) {
        ExtraDataModel extraDataModel;
        Integer num;
        TestModel testModel = (TestModel) ivrViewModel.getDataModel().getValue();
        // Light displacement from the test model; 300 when any link in the chain is missing.
        return (testModel == null || (extraDataModel = testModel.getExtraData()) == null || (num = extraDataModel.getSensorLightDisplacement()) == null) ? 300 : num.intValue();
    }

    public static ProximityController createProximityController(Application application, IvrViewModel ivrViewModel) {
        return proximityController_delegate$lambda$14(application, ivrViewModel);
    }

    private static final ProximityController proximityController_delegate$lambda$14(Application application, IvrViewModel ivrViewModel) {
        // Unlike the other sensor controllers, the proximity controller receives only a result
        // callback and no state callback.
        return new ProximityController(SensorTestType.PROXIMITY.getId(), application, "ps", new IvrResultFunction(ivrViewModel, 1));
    }

    public static Unit onProximityResult(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        return proximityController_delegate$lambda$14$lambda$13(ivrViewModel, result, state);
    }

    private static final Unit proximityController_delegate$lambda$14$lambda$13(IvrViewModel ivrViewModel, DiagnoseResult result, DiagnoState state) {
        // Appends the proximity result and ignores the state.
        ivrViewModel.mResultList.add(result);
        return Unit.INSTANCE;
    }
}
