package app.diagno.camera;

import app.overscroll.TestFunctionReference;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.view.Window;

import in.dortavel.diagno.device.tests.charge.ChargeController;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonController;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonController;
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
}
