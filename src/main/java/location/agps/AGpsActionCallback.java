package location.agps;

import in.dortavel.diagno.location.tests.agps.AGpsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument step of the A-GPS test: kind 0 starts the test on resume, 1 says whether the user
 * may be asked to act, and 2 opens the GPS setting.
 */
public final class AGpsActionCallback extends Lambda implements Function0 {
    public final AGpsViewModel model;
    public final int kind;

    public AGpsActionCallback(AGpsViewModel model, int kind) {
        super(0);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AGpsViewModel.runStartTest(this.model);
            case 1:
                return Boolean.valueOf(AGpsViewModel.allowsManualInteraction(this.model));
            default:
                return AGpsViewModel.showGpsSetting(this.model);
        }
    }
}
