package app.dalrelia;

import androidx.fragment.app.DialogFragment;

import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.tests.qcautostart.FlowType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listeners.DalreLiaCallback;

/**
 * Deferred action for DalreLiaFragment. Action 0 submits the split session. Any other value
 * closes the SDK and dismisses the dialog that belongs to the current flow type.
 */
public final class DismissSdkTask implements Function0 {

    public final int action;
    public final DalreLiaFragment fragment;

    public DismissSdkTask(DalreLiaFragment dalreLiaFragment, int action) {
        this.action = action;
        this.fragment = dalreLiaFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.fragment.submitSplitSession();
                return Unit.INSTANCE;
            default:
                DalreLiaFragment dalreLiaFragment = this.fragment;
                DalreLiaCallback sessionStore = dalreLiaFragment.getResultHost();
                // With no session store this returns null, and it neither closes the SDK nor
                // dismisses anything.
                if (sessionStore == null) {
                    return null;
                }
                DalreLiaViewModel viewModel = dalreLiaFragment.getViewModel();
                // The session store must be a DalreLiaViewHolder, or this cast throws.
                DalreLiaViewHolder dalreLiaViewHolder = (DalreLiaViewHolder) sessionStore;
                viewModel.onCloseSdk();
                FlowType flowType = viewModel.getFlowType();
                // Each flow type shows its own dialog, so only that one gets dismissed
                switch (flowType) {
                    case NTP_SERVER: {
                        DialogFragment dialogFragment = dalreLiaViewHolder.primaryDialog;
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        break;
                    }
                    case EVENT_TYPE: {
                        DialogFragment dialogFragment2 = dalreLiaViewHolder.secondaryDialog;
                        if (dialogFragment2 != null) {
                            dialogFragment2.dismiss();
                        }
                        break;
                    }
                    // This is reached after onCloseSdk has already run, so an unhandled flow type
                    // still closes the SDK before throwing.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }

}
