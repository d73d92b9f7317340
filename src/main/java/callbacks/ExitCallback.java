package callbacks;

import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.display.tests.pddlight.AlneDexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The callbacks the display tests hand to onStop and onPause, one per kind: 9, 10 and 11 the
 * secondary multitouch test (stop, pending state, pause), 15 the OnePlus test, 22 the PDD light
 * test. Each hears whether the state change went through.
 */
public final class ExitCallback extends Lambda implements Function1 {
    public final int kind;

    public ExitCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean result = (Boolean) obj;
        switch (this.kind) {
            case 9:
                return MultitouchSecondaryViewModel.ignoreCompleteResult(result);
            case 10:
                return MultitouchSecondaryViewModel.ignorePendingResult(result);
            case 11:
                return MultitouchSecondaryViewModel.ignoreResolverResult(result);
            case 15:
                return OnePlusViewModel.ignoreStopResult(result);
            case 22:
                return AlneDexViewModel.ignoreStopResult(result);
            default:
                return Unit.INSTANCE;
        }
    }
}
