/*
 * Wraps a captured EsimLiveCallViewModel as a no-argument action. Kind 0 returns what
 * getPrinoLiaData gives for the model, kind 1 runs the permission check, kind 2 stops the
 * controller, and any other kind calls onSkip. Only kind 0 returns a value of its own; the rest
 * return Unit.
 */
package esim.lambdas;

import kotlin.Unit;

import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;

import kotlin.jvm.functions.Function0;

// No-argument action on the live call view model, chosen by kind.
public final class EsimLiveCallActions implements Function0 {
    public final int kind;
    public final EsimLiveCallViewModel model;

    public EsimLiveCallActions(EsimLiveCallViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EsimLiveCallViewModel.getPrinoLiaData(model);
            case 1:
                EsimLiveCallViewModel.runCheckPermission(model);
                return Unit.INSTANCE;
            case 2:
                EsimLiveCallViewModel.stopController(model);
                return Unit.INSTANCE;
            default:
                model.onSkip();
                return Unit.INSTANCE;
        }
    }
}
