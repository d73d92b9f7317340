/*
 * List item holder for the DalreLia test. Binding starts a coroutine in the view model's scope
 * with this holder passed in, and the Job is stored on the view model so that a later bind can
 * cancel it first. The holder keeps references to the consent fragment and two blink dialogs the
 * flow may show. FlowDismissCallback reads the dialog references, and onCloseConsentFlow dismisses
 * all three and clears them.
 */
package app.dalrelia;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.diagno.coroutines.ViewModelSuspendLambda;
import app.listeners.DalreLiaCallback;
import app.listeners.ViewHolderCallback;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

public final class DalreLiaViewHolder extends BaseTestItemViewHolder implements DalreLiaCallback, ViewHolderCallback {
    public static final int DEFAULT_POSITION = 0;
    /**
     * A null field means that screen is not currently tracked as shown.
     */
    public CshJarvisAgentConsentFragment consentFragment;
    /**
     * Dismissed by FlowDismissCallback when the flow type has ordinal 1.
     */
    public BlinkColorFragment primaryDialog;
    /**
     * Dismissed by FlowDismissCallback when the flow type has ordinal 0.
     */
    public BlinkDialogFragment secondaryDialog;
    public final FragmentActivity fragmentManager;
    public final String titleText;
    public final String subtitleText;

    public DalreLiaViewHolder(CshTestListItemLayoutBinding binding, FragmentActivity fragmentManager, String titleText, String subtitleText) {
        super(binding);
        this.fragmentManager = fragmentManager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final void bindBody(BaseTestViewModel value) {
        DalreLiaViewModel dalreLiaViewModel = (DalreLiaViewModel) value;
        // Without an activity nothing is launched, and any job from an earlier bind keeps running.
        if (this.fragmentManager == null) {
            return;
        }
        // Cancelling the stored job first keeps a rebound holder from running two flows against
        // the same view model.
        Job resumedJob = dalreLiaViewModel.getResumedJob();
        if (resumedJob != null) {
            resumedJob.cancel(null);
        }
        // The job lives in viewModelScope, so it is also cancelled when the view model is cleared.
        // Storing it on the view model lets the next bind cancel it.
        dalreLiaViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(dalreLiaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(dalreLiaViewModel, this, null, 11)));
    }

    /**
     * Ends the consent flow without its blink screens: no dialog of the flow stays open. resumed
     * is the outcome of the test's resume; the flow ends the same way either way.
     */
    public final void onCloseConsentFlow(boolean resumed) {
        if (this.consentFragment != null) {
            // dismissAllowingStateLoss does not throw after the activity has saved its state.
            // Nulling each field keeps a second close from dismissing the same screen again.
            this.consentFragment.dismissAllowingStateLoss();
            this.consentFragment = null;
        }
        if (this.primaryDialog != null) {
            this.primaryDialog.dismissAllowingStateLoss();
            this.primaryDialog = null;
        }
        if (this.secondaryDialog != null) {
            this.secondaryDialog.dismissAllowingStateLoss();
            this.secondaryDialog = null;
        }
    }
}
