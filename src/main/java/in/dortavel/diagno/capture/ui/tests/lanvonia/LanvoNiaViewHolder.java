/*
 * List row holder for the LanvoNia test that starts a coroutine watching the test's view model
 * when the row is bound. bindBody casts the row model to LanvoNiaViewModel. If an activity was
 * supplied, it cancels any job stored on that model, launches a LanvoNiaObserver in the model's
 * viewModelScope and saves the new job back on the model. Because the job lives on the model,
 * rebinding the same model cancels the earlier observer even if a different holder started it.
 * initController lazily creates one LanvoNiaUIController per holder.
 */
package in.dortavel.diagno.capture.ui.tests.lanvonia;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import app.lanvonia.LanvoNiaObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LanvoNiaViewHolder  extends BaseTestItemViewHolder {

    @Nullable
    private final FragmentActivity activity;

    @Nullable
    public LanvoNiaUIController uiController;

    /**
     * The activity may be null, and then neither an observer nor a controller is ever created.
     */
    public LanvoNiaViewHolder(@NotNull CshTestListItemLayoutBinding itemView, @Nullable FragmentActivity activity2) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView1");
        this.activity = activity2;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final void initController(LanvoNiaViewModel viewModel) {
        // The controller is built once, and later calls with a different view model keep the first
        // one.
        if (uiController == null && activity != null) {
            uiController = new LanvoNiaUIController(activity, viewModel);
        }
    }

    private final void listenStartListener(FragmentActivity activity, LanvoNiaViewModel viewModel) {
        Job resumedJob = viewModel.getResumedJob();
        if (resumedJob != null) {
            // The previous observer is cancelled with no cause, so two never run for the same
            // model.
            resumedJob.cancel( null);
        }
        LanvoNiaViewModel lanvoNiaViewModel = viewModel;
        // The observer runs in the view model's scope, which ends when the view model is cleared
        // rather than when the row is recycled.
        viewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(lanvoNiaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanvoNiaObserver(viewModel, this, activity, null)));
    }

    @Override
    public void bindBody(@NotNull BaseTestViewModel baseTestViewModel) {
        Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
        // This holder must only be bound to a LanvoNiaViewModel. Any other type throws
        // ClassCastException.
        LanvoNiaViewModel lanvoNiaViewModel = (LanvoNiaViewModel) baseTestViewModel;
        // Without an activity, the row binds and nothing is observed.
        if (activity != null) {
            listenStartListener(activity, lanvoNiaViewModel);
        }
    }
}
