package androidx.lifecycle;

import app.camera5.CameraController;
import app.longduration.monitor.LongDurationMonitor;
import in.dortavel.diagno_longduration.types.CameraType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Capture-free actions of the test view models, selected by kind. The kinds passed to
 * BaseViewModel.onEvent run when an event was not handled; they have nothing to do and return Unit.
 */
public final class DeviceTestActions implements Function0<Object> {

    private final int kind;

    public DeviceTestActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // SimViewModel.onResume, FlashlightViewModel.onStop and FlashlightViewModel.onResume.
            case 14:
            case 15:
            case 16:
                return Unit.INSTANCE;
            // The long duration stress monitor's initial phone state hook; the monitor replaces it
            // with a CallStateReceiver when the test starts.
            case 27:
                return Unit.INSTANCE;
            // The torch used by the long duration stress test: the rear camera of the monitor's
            // application.
            case 28:
                return new CameraController(LongDurationMonitor.appContext, CameraType.REAR);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
