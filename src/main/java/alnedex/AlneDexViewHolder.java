/*
 * Binds a diagnostics list item for the step-dialog test and, when a host activity is present,
 * restarts the view model's resumed task. bindBody cancels any job the model still holds and
 * launches a fresh ViewModelTaskContinuation in the model's viewModelScope, storing it as the
 * resumed job, so rebinding never leaves two tasks running for one model. The fragment field is
 * read by AlneDexClickListener to dismiss the dialog on Finish.
 */
package alnedex;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import callback.AlneDexHolderCallback;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.display.tests.pddlight.AlneDexViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.diagno.resume.ViewModelTaskContinuation;

public final class AlneDexViewHolder extends BaseTestItemViewHolder implements AlneDexHolderCallback {
    public AlneDexFragment fragment;
    public final FragmentActivity fragmentManager;

    public AlneDexViewHolder(CshTestListItemLayoutBinding cshTestListItemLayoutBinding, FragmentActivity fragmentManager) {
        super(cshTestListItemLayoutBinding);
        this.fragmentManager = fragmentManager;
    }

    @Override // in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
    public final void bindBody(BaseTestViewModel baseTestViewModel) {
        Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
        // The value must be an AlneDexViewModel; any other test model throws ClassCastException.
        AlneDexViewModel alneDexViewModel = (AlneDexViewModel) baseTestViewModel;
        // With no activity the body binds nothing and no task starts.
        if (this.fragmentManager != null) {
            BaseViewModel baseViewModel = alneDexViewModel;
            Job resumedJob = baseViewModel.getResumedJob();
            if (resumedJob != null) {
                resumedJob.cancel(null);
            }
            // viewModelScope cancels this job when the model is cleared.
            baseViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(baseViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(baseViewModel, this, null, 6)));
        }
    }
}
