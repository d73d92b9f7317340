package alerts;

import app.composeui.HomeFragment;
import app.composeui.SplashFragment;
import app.diagno.fragments2.GroupSummaryFragment;
import app.fcheck.DispatchFunction;
import in.dortavel.diagno.core.viewmodels.GroupPreviewViewModel;
import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument step whose behaviour kind selects; target is the captured receiver: 3 ends a group
 * preview's start, 6 answers a colour test's confirm event when none is configured, 7 makes the
 * volume button controller's screenshot detector, 18 leaves the splash for the home screen and 24
 * closes the group summary's progress dialog after its alert.
 */
public final class AlertActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public AlertActionLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return GroupPreviewViewModel.callOnStartLambda((GroupPreviewViewModel) this.target);
            case 6:
                // No confirm event: handled like a resolved event without an answer, which counts
                // as failure.
                return new DispatchFunction(7, this.target).invoke(null);
            case 7:
                return FCheckVolumeButtonController.createScreenshotDetector((FCheckVolumeButtonController) this.target);
            case 18:
                SplashFragment splash = (SplashFragment) this.target;
                // The home screen takes the splash's place in its container.
                if (splash.isAdded()) {
                    splash.getParentFragmentManager().beginTransaction()
                            .replace(splash.getId(), new HomeFragment(), "home")
                            .commitAllowingStateLoss();
                }
                return Unit.INSTANCE;
            case 24:
                ((GroupSummaryFragment) this.target).hideProgress();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
