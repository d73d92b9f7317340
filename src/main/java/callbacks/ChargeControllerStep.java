package callbacks;

import in.dortavel.diagno.device.tests.charge.ChargeViewModel;

import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} that runs one of ChargeViewModel's controller steps, chosen by {@code kind}:
 * 0 starts the charge controller, 1 stops it, 2 creates it (the lazy initializer).
 */
public final class ChargeControllerStep implements Function0 {
    public final ChargeViewModel model;
    public final int kind;

    public ChargeControllerStep(ChargeViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ChargeViewModel.runStartController(model);
            case 1:
                return ChargeViewModel.runStopController(model);
            default:
                return ChargeViewModel.runCreateController(model);
        }
    }
}
