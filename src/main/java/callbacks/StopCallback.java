package callbacks;

import in.dortavel.diagno.device.tests.homebutton.HomeButtonViewModel;
import in.dortavel.diagno.device.tests.recentbutton.RecentButtonViewModel;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The stop callbacks the button tests hand to onStop, one per kind: 4 the home button, 15 the
 * recent-apps button, 20 the power button. Each hears whether the stop went through.
 */
public final class StopCallback extends Lambda implements Function1 {
    public final int kind;

    public StopCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean stopped = (Boolean) obj;
        switch (this.kind) {
            case 4:
                return HomeButtonViewModel.onResultStopEvent(stopped);
            case 15:
                return RecentButtonViewModel.onResultStopEvent(stopped);
            case 20:
                return PowerButtonViewModel.onResultStopEvent(stopped);
            default:
                return Unit.INSTANCE;
        }
    }
}
