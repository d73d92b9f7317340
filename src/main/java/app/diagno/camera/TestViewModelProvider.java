/*
 * Zero-argument factory whose kind, fixed at construction, picks one of seventeen branches. These
 * return three constant values, results of static methods on the sensor view models, a new
 * PddConfigProvider, or objects obtained from CSHPreFetcher.
 */
package app.diagno.camera;

import in.dortavel.diagno.rest.jarvisapi.defect.PddConfigProvider;
import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;
import in.dortavel.diagno.sensors.tests.gyroscope.GyroscopeViewModel;
import in.dortavel.diagno.sensors.tests.help.SensorHelpViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.tests.light.LightViewModel;
import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.proximity.ProximityViewModel;
import in.dortavel.prefetcher.CSHPreFetcher;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one of several values or objects; {@code kind} selects which.
 */
public final class TestViewModelProvider implements Function0 {

    public final int kind;

    public TestViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: every invoke re-evaluates its branch, so kinds 5 and 12 each return a
        // new PddConfigProvider per call, and kinds 7 to 9 ask CSHPreFetcher again.
        switch (this.kind) {
            // Kinds 0 to 2 return constants; 40 is boxed to an Integer.
            case 0: return Boolean.FALSE;
            case 1: return 40;
            case 2: return kotlin.Unit.INSTANCE;
            case 3: return GyroscopeViewModel.forwardStop();
            case 4: return SensorHelpViewModel.forwardStopNoop();
            case 5: return new PddConfigProvider();
            case 6: return IvrViewModel.ignoreStopCallback();
            case 7: return CSHPreFetcher.INSTANCE.obtainClient();
            case 8: return CSHPreFetcher.INSTANCE.getRetrofit();
            case 9: return CSHPreFetcher.INSTANCE.obtainDownloadService();
            case 10: return LightViewModel.onStopDone();
            case 11: return LightViewModel.onStartDone();
            case 12: return new PddConfigProvider();
            case 13: return LightSecondaryViewModel.onStartDone();
            case 14: return LightSecondaryViewModel.onStopDone();
            case 15: return ProximityViewModel.onStopDone();
            // Any kind above 15 or below 0 falls through to the proximity start value.
            default: return ProximityViewModel.onStartDone();
        }
    }
}
