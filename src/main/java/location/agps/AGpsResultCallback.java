package location.agps;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.location.tests.agps.AGpsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument step of the A-GPS test: kind 0 takes the return from the GPS setting, 1 the
 * location permission answer, and 2 the state the check ended in.
 */
public final class AGpsResultCallback extends Lambda implements Function1 {
    public final AGpsViewModel model;
    public final int kind;

    public AGpsResultCallback(AGpsViewModel model, int kind) {
        super(1);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return AGpsViewModel.onGpsSettingReturned(this.model, (Boolean) value);
            case 1:
                return AGpsViewModel.onPermissionResult(this.model, (Boolean) value);
            default:
                return AGpsViewModel.stopWithState(this.model, (DiagnoState) value);
        }
    }
}
