/*
 * Feeds one argument into a captured EsimLiveCallViewModel. Kind 0 adds a DiagnoseResult, kind 1
 * finishes the diagnosis with a DiagnoState, and any other kind passes on a Boolean permission
 * outcome. Every branch returns Unit, so callers get nothing back.
 */
package esim.lambdas;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Single-argument callback on the live call view model, chosen by kind.
public final class EsimLiveCallResultHandler implements Function1 {
    public final int kind;
    public final EsimLiveCallViewModel model;

    public EsimLiveCallResultHandler(EsimLiveCallViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                EsimLiveCallViewModel.addResult(model, (DiagnoseResult) arg);
                return Unit.INSTANCE;
            case 1:
                EsimLiveCallViewModel.finishDiagnose(model, (DiagnoState) arg);
                return Unit.INSTANCE;
            default:
                // Kinds below 0 or above 1 all land here, and an argument that is not a Boolean
                // throws ClassCastException.
                EsimLiveCallViewModel.onPermissionResult(model, (Boolean) arg);
                return Unit.INSTANCE;
        }
    }
}
