package lambdas;

import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The torch test's no-argument steps, chosen by kind: 0 clears the permission-asked flag when the
 * test starts, 1 gives the controller the number of flashes to draw from (a configured 0 counts
 * as 1).
 */
public final class ModelActionLambda extends Lambda implements Function0 {
    public final FlashlightViewModel model;
    public final int kind;

    public ModelActionLambda(FlashlightViewModel model, int kind) {
        super(0);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return FlashlightViewModel.resetPermissionRequested(this.model);
        }
        return Integer.valueOf(FlashlightViewModel.getSafeMaxCount(this.model));
    }
}
