/*
 * Wraps a mic-test action as a no-argument function whose behaviour is selected by caseId,
 * returning Unit.INSTANCE once the action finishes. Case 2 restarts the mic view model with a
 * Start state and a DispatchFunction(21, presenter) callback. Every other caseId casts
 * presenter.extra to MicModelAction and invokes it.
 */
package app.diagno.collectors;

import app.diagno.logging.DiagnoCallbackPresenter;
import app.diagno.tests.MicModelAction;
import app.fcheck.DispatchFunction;

import kotlin.Unit;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;

import kotlin.jvm.functions.Function0;

public final class MicInvokeAction implements Function0 {
  public final DiagnoCallbackPresenter presenter;
  public final int caseId;

  public MicInvokeAction(DiagnoCallbackPresenter presenter, int caseId) {
    this.caseId = caseId;
    this.presenter = presenter;
  }

  @Override
  public Object invoke() {
    switch (caseId) {
      // Cases 0 and 1 run the same code as default; only case 2 differs.
      case 0:
      ((MicModelAction)this.presenter.extra).invoke();
        break;
      case 1:
      ((MicModelAction)this.presenter.extra).invoke();
        break;
      case 2:
        DiagnoCallbackPresenter presenter = this.presenter;
        ((AbstMicViewModel)presenter.viewModel).onStart(DiagnoState.Start.INSTANCE, new DispatchFunction(21, presenter));
        break;
      default:
      ((MicModelAction)this.presenter.extra).invoke();
        break;
    } 
    return Unit.INSTANCE;
  }
}
