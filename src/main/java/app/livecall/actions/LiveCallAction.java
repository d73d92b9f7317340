/*
 * Runs one of several no-argument actions on a shared DiagnoCallbackPresenter, chosen by an action
 * code given at construction. Codes 0, 3 and 6 resume the presenter's BaseLiveCallViewModel with
 * DiagnoState.Resumed, and code 5 hands a follow-up callback to the presenter's extra function.
 * Every other code invokes the presenter's stop callback. LiveCallCallback2 passes instances as
 * dialog actions in the pairs 3 and 4, and 0 and 1. Presenter fields are read and cast at invoke
 * time, so they must hold the expected types by then.
 */
package app.livecall.actions;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagno.actions.FunctionDispatcher;

import kotlin.Unit;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LiveCallAction implements Function0 {

    public final int $action;

    public final DiagnoCallbackPresenter $presenter;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DiagnoCallbackPresenter presenter = this.$presenter;

        switch ($action) {
            // Codes 0 and 6 pass a FunctionDispatcher to onResume. Code 3 instead passes
            // LiveCallCallback2 code 2, which asks the presenter's extra function for an intent to
            // launch.
            case 0:
                ((BaseLiveCallViewModel) presenter.viewModel).onResume(DiagnoState.Resumed.INSTANCE,
                        new FunctionDispatcher(17));
                break;
            case 1:
                Function0 stopCallback = (Function0) presenter.stopCallback;
                stopCallback.invoke();
                break;
            case 2:
                Function0 stopCallback2 = (Function0) presenter.stopCallback;
                stopCallback2.invoke();
                break;
            case 3:
                ((BaseLiveCallViewModel) presenter.viewModel).onResume(
                        DiagnoState.Resumed.INSTANCE,
                        new LiveCallCallback2(presenter, 2));
                break;
            case 4:
                Function0 stopCallback4 = (Function0) presenter.stopCallback;
                stopCallback4.invoke();
                break;
            // Chains through LiveCallCallback2 code 0, whose callback receives an Intent and
            // launches it through IntentResolver with an ActionDispatcher.
            case 5:
                Function1 callback = (Function1) presenter.extra;
                callback.invoke(new LiveCallCallback2(presenter, 0));
                break;
            case 6:
                ((BaseLiveCallViewModel) presenter.viewModel).onResume(DiagnoState.Resumed.INSTANCE,
                        new FunctionDispatcher(17));
                break;
            case 7:
                Function0 stopCallback7 = (Function0) presenter.stopCallback;
                stopCallback7.invoke();
                break;
            // Any code above 7, and any negative code, lands here and behaves like codes 1, 2, 4
            // and 7.
            default:
                Function0 stopCallback8 = (Function0) presenter.stopCallback;
                stopCallback8.invoke();
                break;
        }

        return unit;
    }

    public LiveCallAction(DiagnoCallbackPresenter presenter, int action) {
        this.$action = action;
        this.$presenter = presenter;
    }
}
