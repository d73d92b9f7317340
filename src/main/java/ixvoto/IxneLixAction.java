/*
 * Zero-argument actions on a MultimediaTestController, chosen by kind and each returning Unit.
 * Kind 0 gives the controller's listener a kind-2 IxneLixCallback. Kind 1 resumes the view model.
 * Kind 2, and any other kind, invokes the controller's helper.
 */
package ixvoto;

import kotlin.Unit;

import app.diagnostic.multimedia.MultimediaTestController;
import ixnelix.adapters.IxneLixFunction0;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;

import kotlin.jvm.functions.Function0;

public final class IxneLixAction implements Function0 {
    public final int kind;
    public final MultimediaTestController target;
    
    /**
     * The casts below require target.listener to be an IntentLauncher, target.viewModel an
     * IxneLixViewModel and target.helper an IxneLixFunction0; otherwise they throw
     * ClassCastException.
     */
    public IxneLixAction(MultimediaTestController target, int n) {
        this.kind = n;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
        default: {
            ((IxneLixFunction0)this.target.helper).invoke();
            return Unit.INSTANCE;
        }
        case 2: {
            ((IxneLixFunction0)this.target.helper).invoke();
            return Unit.INSTANCE;
        }
        case 1: {
            // Resuming passes a kind-0 IxneLixCallback, so the resume result leads on to
            // requesting the next intent.
            final MultimediaTestController target = this.target;
            ((IxneLixViewModel)target.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new IxneLixCallback(target, 0));
            return Unit.INSTANCE;
        }
        // The kind-2 callback later launches the Intent it receives from target.activity.
        case 0: {
            final MultimediaTestController target2 = this.target;
            ((IntentLauncher)target2.listener).invoke(new IxneLixCallback(target2, 2));
            return Unit.INSTANCE;
        }
        }
    }
}
