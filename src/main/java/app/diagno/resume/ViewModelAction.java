/*
 * A no-argument function that applies one action to a BaseTestViewModel, chosen by actionId.
 * Action 0 launches a ResumeDelayCoroutine in the model's viewModelScope and returns Unit. Action
 * 1 returns a new CshTimer for the model. Action 2 returns what startTimerAndObserve returns, and
 * any other id returns what resumeTimer returns.
 */
package app.diagno.resume;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
   public final int actionId;
   public final BaseTestViewModel viewModel;

   /**
    * Parameter order is the view model first and then the id.
    */
   public ViewModelAction(BaseTestViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.actionId) {
      case 0:
         BaseTestViewModel model = this.viewModel;
         // launch returns as soon as the coroutine is started, so invoke does not wait for
         // ResumeDelayCoroutine to finish. The coroutine is tied to the model's viewModelScope.
         BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResumeDelayCoroutine(model).run(continuation));
         return Unit.INSTANCE;
      case 1:
         return new in.dortavel.diagno.core.timer.CshTimer(this.viewModel);
      case 2:
         return BaseTestViewModel.startTimerAndObserve(this.viewModel);
      // Catches 3 as well as every other id outside 0 to 2.
      default:
         return BaseTestViewModel.resumeTimer(this.viewModel);
      }
   }
}
