package app.diagno.camera;

import app.overscroll.TestFunctionReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.device.tests.charge.ChargeController;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonController;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonController;
import in.dortavel.diagno.device.tests.volumebutton.VolumeDiagnoseCallback;
import in.dortavel.diagno.display.ui.tests.oneplus.OnePlusMRITestController;
import in.dortavel.diagno.location.tests.agps.AGpsController;
import in.dortavel.diagno.multimedia.tests.common.mic.MicDiagnoseCallback;
import in.dortavel.diagno.network.tests.bluetooth.BluetoothDiagnoController;
import in.dortavel.diagno.network.tests.wifi.WifiViewModelController;
import in.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel;
import in.dortavel.diagno.multimedia.tests.common.mic.MicController;
import in.dortavel.diagno.sensors.tests.proximity.ProximityController;

/**
 * Holds the controllers of the running device tests and a table from test
 * name to the method that runs the test.
 */
public final class DiagnoTestSession {

    public final Application app;
    public final Window window;
    public final DiagnoTestListViewModel viewModel;

    // Test name to the method that runs it.
    public final Object tests;

    /**
     * The controllers start null, because the constructor sets none of them. ResultStopHandler
     * checks each one for null before stopping it.
     */
    public PowerButtonController powerButtonController;

    public MicController micController;

    public ChargeController chargeController;

    public ProximityController proximityController;

    public VolumeButtonController volumeButtonController;

    public DiagnoTestSession(Application app, Window window, DiagnoTestListViewModel viewModel) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(window, "window");
        this.app = app;
        this.window = window;
        // viewModel is not checked, so null is accepted here.
        this.viewModel = viewModel;

        // The name and the JVM descriptor must match a method of this class that takes one
        // Function1 and returns void. The trailing number is different for each entry, running
        // from 4 to 12.
        TestFunctionReference wifi = new TestFunctionReference(1, this, DiagnoTestSession.class, "wifiTest", "wifiTest(Lkotlin/jvm/functions/Function1;)V", 0, 0, 4);
        TestFunctionReference bluetooth = new TestFunctionReference(1, this, DiagnoTestSession.class, "bluetoothTest", "bluetoothTest(Lkotlin/jvm/functions/Function1;)V", 0, 0, 5);
        TestFunctionReference agps = new TestFunctionReference(1, this, DiagnoTestSession.class, "agpsTest", "agpsTest(Lkotlin/jvm/functions/Function1;)V", 0, 0, 6);
        TestFunctionReference proximity = new TestFunctionReference(1, this, DiagnoTestSession.class, "proximityTestStart", "proximityTestStart(Lkotlin/jvm/functions/Function1;)V", 0, 0, 7);
        TestFunctionReference battery = new TestFunctionReference(1, this, DiagnoTestSession.class, "batteryChargingTestStart", "batteryChargingTestStart(Lkotlin/jvm/functions/Function1;)V", 0, 0, 8);
        TestFunctionReference volume = new TestFunctionReference(1, this, DiagnoTestSession.class, "volumeButtonTestStart", "volumeButtonTestStart(Lkotlin/jvm/functions/Function1;)V", 0, 0, 9);
        TestFunctionReference mic = new TestFunctionReference(1, this, DiagnoTestSession.class, "micTestStart", "micTestStart(Lkotlin/jvm/functions/Function1;)V", 0, 0, 10);
        TestFunctionReference screenLock = new TestFunctionReference(1, this, DiagnoTestSession.class, "powerButtonTest", "powerButtonTest(Lkotlin/jvm/functions/Function1;)V", 0, 0, 11);
        TestFunctionReference mri = new TestFunctionReference(1, this, DiagnoTestSession.class, "onePlusMRITest", "onePlusMRITest(Lkotlin/jvm/functions/Function1;)V", 0, 0, 12);

        // Callers look up tests by these keys, so renaming a key breaks that lookup. The map keeps
        // this entry order. A duplicate key would keep only the last value.
        this.tests = MapsKt.mapOf(
                new Pair("wifi", wifi),
                new Pair("bluetooth", bluetooth),
                new Pair("agps", agps),
                new Pair("proximity", proximity),
                new Pair("battery_charging", battery),
                new Pair("volume_key", volume),
                new Pair("mic", mic),
                new Pair("screen_lock_key", screenLock),
                new Pair("oneplus_mri_test", mri)
        );
    }

    // Each test below runs without its screen: it reports under its own id (the list records the
    // result under the test's masking), asks for no manual step, and hands its results to onResults.

    /**
     * Reads the Wi-Fi state; every reading is handed on once the controller completes. No settings
     * screen can be opened from the list, so Wi-Fi counts as already requested: off means failed.
     */
    public final void wifiTest(Function1 onResults) {
        List<DiagnoseResult> results = new ArrayList<>();
        new WifiViewModelController("wifi", app, "wifi").getWifiState(result -> {
            results.add(result);
            return Unit.INSTANCE;
        }, () -> false, () -> Unit.INSTANCE, true, state -> {
            onResults.invoke(results);
            return Unit.INSTANCE;
        });
    }

    /** The Bluetooth check reports exactly one result. */
    public final void bluetoothTest(Function1 onResults) {
        new BluetoothDiagnoController("bluetooth", app, "bluetooth").startTest(result -> {
            onResults.invoke(CollectionsKt.listOf(result));
            return Unit.INSTANCE;
        });
    }

    /** Reads the GPS state; every reading is handed on once the controller completes. */
    public final void agpsTest(Function1 onResults) {
        List<DiagnoseResult> results = new ArrayList<>();
        new AGpsController("agps", app, "agps").getGpsState(result -> {
            results.add(result);
            return Unit.INSTANCE;
        }, () -> false, () -> Unit.INSTANCE, false, app.getContentResolver(), state -> {
            onResults.invoke(results);
            return Unit.INSTANCE;
        });
    }

    public final void proximityTestStart(Function1 onResults) {
        proximityController = new ProximityController("proximity", app, "proximity", new ResultStopHandler(onResults, this, 1));
        proximityController.initSensor();
        proximityController.startDiagnose();
    }

    /** One plug-in is enough here, as for a test whose settings give no count. */
    public final void batteryChargingTestStart(Function1 onResults) {
        chargeController = new ChargeController("battery_charging", "battery_charging", 1, new ResultStopHandler(onResults, this, 0));
        chargeController.start(app);
    }

    /** Both volume keys must be pressed; the keys are read through the window's callback. */
    public final void volumeButtonTestStart(Function1 onResults) {
        VolumeButtonController controller = new VolumeButtonController(app);
        volumeButtonController = controller;
        controller.onStart();
        controller.setWindowCallbackWrapper(window, new VolumeDiagnoseCallback() {
            @Override
            public void onVolumeUpClick(boolean isClicked) {
            }

            @Override
            public void onVolumeDownClick(boolean isClicked) {
            }

            @Override
            public void onDiagnoseInit() {
            }

            @Override
            public void onComplete(boolean success, String message) {
                controller.removeWindowCallbackWrapper(window);
                controller.onStop();
                TestResultStatus status = success ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE);
                onResults.invoke(CollectionsKt.listOf(new DiagnoseResult("volume_key", "volume_key", status, null, null, false, 56, null)));
            }
        });
    }

    /**
     * The mic passes once its level reaches the accuracy threshold; a headphone in the way only
     * holds the test back, and the list's timeout fails it.
     */
    public final void micTestStart(Function1 onResults) {
        MicController controller = new MicController(app, "whm", () -> true, () -> 50, () -> false, new NoOpStatusHandler());
        micController = controller;
        controller.startDiagnoseNew(new MicDiagnoseCallback() {
            @Override
            public void startDiagnose() {
            }

            @Override
            public void showAlertDialogForRemoveHeadphone() {
            }

            @Override
            public void showAlertDialogForPlugInHeadphone(boolean isBackMic, boolean isMultiMic) {
            }

            @Override
            public void onMatchMicAccuracyThreshold(int micAccuracy) {
                controller.onStop();
                onResults.invoke(CollectionsKt.listOf(new DiagnoseResult("mic", "mic", TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null)));
            }

            @Override
            public void dismissExternalAudioDialog() {
            }
        }, controller::checkHeadphone);
    }

    public final void powerButtonTest(Function1 onResults) {
        powerButtonController = new PowerButtonController("screen_lock_key", app, "screen_lock_key", new ResultStopHandler(onResults, this, 3));
        powerButtonController.startDiagnose();
    }

    /** The device id is the one registration stored in the analytics user info; without it the test fails. */
    public final void onePlusMRITest(Function1 onResults) {
        Analytics analytics = CDPAnalytics.INSTANCE.getInstance();
        UserInfo userInfo = analytics != null ? analytics.getUserInfo() : null;
        String udid = userInfo != null ? userInfo.getUdid() : null;
        new OnePlusMRITestController(udid, app, "oneplus_mri_test", "oneplus_mri_test", viewModel, new ResultStopHandler(onResults, this, 2)).startDiagnose();
    }
}
