/*
 * Wraps an IxneLixViewModel as a two-argument Kotlin function. Kind 0 forwards a test result
 * status and a state to the static completion handler, and any other kind resumes the model with a
 * new dispatcher.
 */
package ixnelix.adapters;

import kotlin.Unit;

import android.content.Intent;

import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;

import app.testdispatch.TestActionDispatcher;

import kotlin.jvm.functions.Function2;

public final class IxneLixFunction2 implements Function2 {
    public final int kind;
    public final IxneLixViewModel model;

    public IxneLixFunction2(IxneLixViewModel ixneLixViewModel, int i) {
        this.kind = i;
        this.model = ixneLixViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return IxneLixViewModel.completeFromController(this.model, (TestResultStatus) obj, (DiagnoState) obj2);
            default:
                ((Boolean) obj).booleanValue();
                Intent intent = (Intent) obj2;
                // Resumes with DiagnoState.Resumed and a dispatcher built with 1, whatever the
                // arguments hold. The first argument must still be a non-null Boolean, or the
                // unboxing above throws.
                this.model.onResume(DiagnoState.Resumed.INSTANCE, new TestActionDispatcher(1));
                return Unit.INSTANCE;
        }
    }
}
