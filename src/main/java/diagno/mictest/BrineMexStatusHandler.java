/*
 * Two-argument callback on a BrineMexViewModel. Kind 0 is passed by BrineMexIntentHandler when it
 * launches an Intent, and it resumes the view model with state Resumed and a TestActionDispatcher
 * of kind 27. Other kinds forward a TestResultStatus and a DiagnoState to
 * BrineMexViewModel.completeWith and return its result.
 */
package diagno.mictest;

import kotlin.Unit;

import android.content.Intent;

import app.testdispatch.TestActionDispatcher;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;

public final class BrineMexStatusHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BrineMexViewModel viewModel;

    public BrineMexStatusHandler(BrineMexViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                Intent intent = (Intent) obj2;
                DiagnoState.Resumed resumed = DiagnoState.Resumed.INSTANCE;
                BrineMexViewModel viewModel = this.viewModel;
                viewModel.onResume(resumed, new TestActionDispatcher(27));
                return Unit.INSTANCE;
            default:
                DiagnoState diagnoState = (DiagnoState) obj2;
                TestResultStatus status = (TestResultStatus) obj;
                BrineMexViewModel brineMexViewModel = this.viewModel;
                return BrineMexViewModel.completeWith(brineMexViewModel, status, diagnoState);
        }
    }
}
