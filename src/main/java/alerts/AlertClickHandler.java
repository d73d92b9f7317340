package alerts;

import app.camera.flow.CameraTestViewHolder;

import app.diagnostic.selvavik.SelvaVikDialogFragment;

import in.dortavel.diagno.sensors.tests.light.LightViewModel;
import in.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel;
import in.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks of the sensor, camera and copy-screen tests; kind picks the body: 13 and
 * 15 hand the camera row's activity as the preview's lifecycle owner, 19 and 20 read the light
 * tests' lux threshold, 22 closes the copy-screen alert, 23 clears the auto-rotation started flag.
 */
public final class AlertClickHandler implements Function0 {
    public final int kind;
    public final Object target;

    public AlertClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
            case 15:
                return ((CameraTestViewHolder) this.target).fragmentManager;
            case 19:
                return LightViewModel.getSensorLightDisplacement((LightViewModel) this.target);
            case 20:
                return LightSecondaryViewModel.getSensorLightDisplacement((LightSecondaryViewModel) this.target);
            case 22:
                // The alert dismisses itself; forgetting it lets the next resume start the timer again.
                ((SelvaVikDialogFragment) this.target).dialog = null;
                return Unit.INSTANCE;
            default:
                return AutoRotationViewModel.clearStarted((AutoRotationViewModel) this.target);
        }
    }
}
