/*
 * Process-wide holder for the long-duration stress test: its static fields keep the application
 * context, the active view models, the vibration handler, the sensor monitor and a lazily built
 * CameraController. batteryPercent reads the current charge from the sticky battery broadcast.
 * stopAll winds the test down in order: it clears the pending model's stress flag, turns the torch
 * off, cancels vibration, stops both stress controllers and unregisters the monitor's receivers.
 * The instance getters and setters reach the same static fields, so every caller shares one state.
 */
package app.longduration.monitor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import app.cec.screens.CecImeiDialogUi;

import app.systemevents.SystemEventReceiver;

import app.scan.ScanHandler;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;

import androidx.lifecycle.DeviceTestActions;

import in.dortavel.diagno_longduration.tests.LongDurationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.camera5.CameraController;
import controller.StressController;
import diagno.platform.textinput.AndroidTextInputSession;
import telephony2.CallStateReceiver;
import exitcallbacks.ExitCallback;

public final class LongDurationMonitor {

    /**
     * Must be set before batteryPercent can report anything other than 0.
     */
    public static Application appContext;
    public static LongDurationViewModel longDurationModel;
    public static boolean isRunning;
    public static final LongDurationMonitor INSTANCE = new LongDurationMonitor();
    public static final ExitCallback lock = new ExitCallback(14);

    public static LongDurationViewModel pendingModel;
    public static ScanHandler vibrationController;
    public static AndroidTextInputSession sensorMonitor;
    /**
     * Built on first access, so stopAll creates the camera controller even if the test never used
     * it.
     */
    public static final Lazy stressLazy = CecImeiDialogUi.newLazyInitializer(new DeviceTestActions(28));
    public static final DeviceTestActions phoneStateReceiver = new DeviceTestActions(27);

    public static int batteryPercent() {
        Context currentContext = appContext;
        // Passing a null receiver only returns the last sticky BATTERY_CHANGED intent and does not
        // register a listener.
        Intent intent = currentContext != null ? currentContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")) : null;
        int intExtra = intent != null ? intent.getIntExtra("level", -1) : -1;
        int intExtra2 = intent != null ? intent.getIntExtra("scale", -1) : -1;
        // A missing context, intent or extra gives 0 rather than an error.
        if (intExtra == -1 || intExtra2 == -1) {
            return 0;
        }
        // The result is integer percent, truncated: level 45 with scale 100 gives 45, and level 2
        // with scale 3 gives 66.
        return (intExtra * 100) / intExtra2;
    }

    /**
     * Each step checks its own holder for null, so this can run before the test has fully started.
     * The two stress controllers on the monitor are the exception.
     */
    public static void stopAll() {
        MutableStateFlow addStressState;
        LongDurationViewModel item = pendingModel;
        // Writing false to the model's state flow clears the stress flag for anything collecting
        // it.
        if (item != null && (addStressState = item.getAddStressState()) != null) {
            ((MutableStateFlow) addStressState).setValue(false);
        }
        ((CameraController) stressLazy.getValue()).setTorchEnabled(false);
        ScanHandler item2 = vibrationController;
        if (item2 != null) {
            // The handler's state holds the Vibrator. closed is reset and cancel() stops any
            // running vibration; with no Vibrator the handler is left untouched.
            Vibrator item3 = (Vibrator) item2.state;
            if (item3 != null) {
                item2.closed = false;
                item3.cancel();
            }
        }
        if (sensorMonitor != null) {
            StressController composeHost = (StressController) sensorMonitor.composeHost;
            // An unset controller throws UninitializedPropertyAccessException outside any try, so
            // stopAll stops here and the receivers below stay registered.
            if (composeHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cpuController");
                throw null;
            }
            composeHost.running = false;
            StressController composeHost2 = (StressController) sensorMonitor.cursorRect;
            if (composeHost2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("temperatureController");
                throw null;
            }
            composeHost2.running = false;
            // An unset phone-state receiver also throws, but the outer catch swallows it. The
            // inner catch ignores the error Android raises when a receiver is already
            // unregistered, so repeated calls are harmless.
            try {
                CallStateReceiver composableJoiner = (CallStateReceiver) sensorMonitor.lazyState;
                if (composableJoiner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneStateReceiver");
                    throw null;
                }
                try {
                    composableJoiner.application.unregisterReceiver(composableJoiner);
                } catch (Throwable unused) {
                }
            } catch (Exception unused) {
            }
            // The system-event receiver is unregistered from the monitor's stored Application; any
            // failure, including a receiver that was never registered, is ignored.
            try {
                Application application = (Application) sensorMonitor.hostView;
                application.unregisterReceiver((SystemEventReceiver) sensorMonitor.pendingDispatch);
            } catch (Exception unused2) {
            }
        }
    }

    // LongDurationViewModel reaches this holder through its stressEngine instance, so the shared
    // state is also readable and writable under the names it uses there. permissionRequested is
    // isRunning (the permission answer sets it), startedModel is longDurationModel, and monitor is
    // the sensor monitor.
    public LongDurationViewModel getPendingModel() {
        return pendingModel;
    }

    public void setPendingModel(LongDurationViewModel model) {
        pendingModel = model;
    }

    public Application getAppContext() {
        return appContext;
    }

    public void setAppContext(Application context) {
        appContext = context;
    }

    public LongDurationViewModel getStartedModel() {
        return longDurationModel;
    }

    public void setStartedModel(LongDurationViewModel model) {
        longDurationModel = model;
    }

    public boolean getPermissionRequested() {
        return isRunning;
    }

    public void setPermissionRequested(boolean requested) {
        isRunning = requested;
    }

    public AndroidTextInputSession getMonitor() {
        return sensorMonitor;
    }

    public void setMonitor(AndroidTextInputSession monitor) {
        sensorMonitor = monitor;
    }

    public ScanHandler getVibrationController() {
        return vibrationController;
    }

    public void setVibrationController(ScanHandler controller) {
        vibrationController = controller;
    }

    public CameraController getCameraController() {
        return (CameraController) stressLazy.getValue();
    }

    @SuppressWarnings("unchecked")
    public Function1<Object, Object> getRequiredPermissions() {
        return (Function1<Object, Object>) LongDurationPermissionSource.requiredPermission;
    }

    /**
     * Instance entry point to the same static shutdown, for callers that hold INSTANCE.
     */
    public void stop() {
        stopAll();
    }
}
