/*
 * Binds a multitouch test list item to one of four view model types, picked by a kind code. Each
 * bind cancels the job the view model already holds from a previous bind, launches a new coroutine
 * in that view model's viewModelScope, and stores it back on the view model as its resumed job.
 * The launched block receives both the view model and this holder. Because the job lives in the
 * view model's scope, it is cancelled when the view model is cleared, even if the holder is never
 * bound again.
 */
package app.ui.tests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.layout.TelroZaObserver;
import app.layout2.ObserveFlows;
import diagno.multitouch.calibration.CalibrationStateLauncher;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel;
import in.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouch.MultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

public final class TestViewHolder extends BaseTestItemViewHolder {

    public final CshTestListItemLayoutBinding binding;
    public final FragmentActivity fragmentManager;
    /**
     * 0 expects a JarvisBeltMultitouchViewModel, 1 a MultitouchViewModel, 2 a
     * MultitouchSecondaryViewModel, and any other value a BoxMultitouchViewModel.
     */
    public final int kind;

    public Job pendingJob;
    public Job runJob;

    public DialogFragment lifecycleObserver;
    public View view;

    public TestViewHolder(CshTestListItemLayoutBinding cshTestListItemLayoutBinding, FragmentActivity fragmentActivity, int i) {
        super(cshTestListItemLayoutBinding);
        this.kind = i;
        this.binding = cshTestListItemLayoutBinding;
        this.fragmentManager = fragmentActivity;
    }

    @Override
    public final void bindBody(BaseTestViewModel baseTestViewModel) {
        // A view model of another type than the kind expects throws ClassCastException at the
        // cast; a null argument fails the not-null check before that.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
                JarvisBeltMultitouchViewModel jarvisBeltMultitouchViewModel = (JarvisBeltMultitouchViewModel) baseTestViewModel;
                Job resumedJob = jarvisBeltMultitouchViewModel.getResumedJob();
                // Cancelling before relaunching keeps at most one such job per view model, so
                // binding the same view model again cancels the earlier job before the new one
                // starts.
                if (resumedJob != null) {
                    resumedJob.cancel(null);
                }
                // DEFAULT start schedules the block at once; EmptyCoroutineContext adds nothing,
                // so the block runs on whatever dispatcher viewModelScope supplies.
                jarvisBeltMultitouchViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(jarvisBeltMultitouchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultitouchFlowLauncher(jarvisBeltMultitouchViewModel, this, null, 0)));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
                MultitouchViewModel multitouchViewModel = (MultitouchViewModel) baseTestViewModel;
                Job resumedJob = multitouchViewModel.getResumedJob();
                if (resumedJob != null) {
                    resumedJob.cancel(null);
                }
                // Same pattern as kind 0, with a CalibrationStateLauncher block.
                multitouchViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(multitouchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalibrationStateLauncher(multitouchViewModel, this, null, 0)));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
                MultitouchSecondaryViewModel multitouchSecondaryViewModel = (MultitouchSecondaryViewModel) baseTestViewModel;
                Job resumedJob = multitouchSecondaryViewModel.getResumedJob();
                if (resumedJob != null) {
                    resumedJob.cancel(null);
                }
                // Same pattern again, with a TelroZaObserver block.
                multitouchSecondaryViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(multitouchSecondaryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TelroZaObserver(multitouchSecondaryViewModel, this, null, 0)));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
                BoxMultitouchViewModel boxMultitouchViewModel = (BoxMultitouchViewModel) baseTestViewModel;
                Job resumedJob = boxMultitouchViewModel.getResumedJob();
                if (resumedJob != null) {
                    resumedJob.cancel(null);
                }
                // Reached for 3 and any other unlisted kind; here the block is an ObserveFlows.
                boxMultitouchViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(boxMultitouchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFlows(boxMultitouchViewModel, this, null, 0)));
                return;
            }
        }
    }
}
