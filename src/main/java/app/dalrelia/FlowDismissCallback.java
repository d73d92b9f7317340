/*
 * Two-step callback that ends the DalreLia flow. Branch 0 asks the view model to complete and
 * passes a branch 1 instance as its completion callback. When that runs, it dismisses the holder's
 * dialog for the current flow type. The argument passed to invoke is never read.
 */
package app.dalrelia;

import androidx.fragment.app.DialogFragment;

import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.tests.qcautostart.FlowType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowDismissCallback implements Function1 {
    public final int branch;
    public final DalreLiaViewModel model;
    public final DalreLiaViewHolder holder;

    public FlowDismissCallback(DalreLiaViewModel dalreLiaViewModel, DalreLiaViewHolder holder, int i) {
        this.branch = i;
        this.model = dalreLiaViewModel;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p) {
        int i = this.branch;
        Unit unit = Unit.INSTANCE;
        DalreLiaViewHolder holder = this.holder;
        DalreLiaViewModel dalreLiaViewModel = this.model;
        switch (i) {
            case 0:
                // Completion is chained: the dialogs are closed only when onComplete invokes the
                // branch 1 callback.
                dalreLiaViewModel.onComplete(new FlowDismissCallback(dalreLiaViewModel, holder, 1));
                return unit;
            default:
                FlowType type = dalreLiaViewModel.getFlowType();
                // Ordinal 0 closes secondaryDialog and ordinal 1 closes primaryDialog. Any other
                // ordinal throws NoWhenBranchMatchedException. dismiss here leaves the holder's
                // field set, unlike onCloseConsentFlow.
                switch (type.ordinal()) {
                    case 0: {
                        DialogFragment dialog = holder.secondaryDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return unit;
                    }
                    case 1: {
                        DialogFragment dialog = holder.primaryDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return unit;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
