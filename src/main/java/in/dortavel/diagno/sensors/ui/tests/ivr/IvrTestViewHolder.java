/*
 * List item holder for the IVR tests that restarts a coroutine watching the bound view model's
 * status on every bind. The variant decides which view model type the bound value is cast to and
 * which status collector is launched. All three branches follow the same steps: cancel the job
 * stored on the view model, switch off the auto rotation orientation listener if that test is in
 * the view model's sensor data, then launch a new collector in the view model's scope and store
 * its job back. The view model therefore owns the job across binds, while this holder owns the
 * lazily built rotation controller.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import app.rotation.AutoRotationController;
import devicereport.ScreenFactory;

public final class IvrTestViewHolder extends BaseTestItemViewHolder {
    public IvrUiController ivrController;
    // 0: IVR 1, 1: IVR 2, anything else: eSIM
    public final int variant;
    public final CshTestListItemLayoutBinding binding;
    /**
     * May be null, in which case bindBody does nothing.
     */
    public final FragmentActivity fragment;
    /**
     * Lazy, so the rotation controller is built only the first time a bound view model lists the
     * auto rotation test.
     */
    public final Lazy autoRotationController$delegate;

    public IvrTestViewHolder(CshTestListItemLayoutBinding binding, FragmentActivity fragment, int variant) {
        super(binding);
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
        // Every variant passes the same factory code, so this choice does not change which
        // controller is built.
        switch (variant) {
            case 1:
                this.autoRotationController$delegate = LazyKt.lazy(new ScreenFactory(2));
                break;
            case 2:
                this.autoRotationController$delegate = LazyKt.lazy(new ScreenFactory(2));
                break;
            default:
                this.autoRotationController$delegate = LazyKt.lazy(new ScreenFactory(2));
                break;
        }
    }

    @Override
    public final void bindBody(BaseTestViewModel value) {
        switch (this.variant) {
            case 0: {
                // Throws if value is null; the cast below also requires an Ivr1ViewModel, since
                // any other type fails with ClassCastException.
                Intrinsics.checkNotNullParameter(value, "value");
                FragmentActivity fragmentActivity = this.fragment;
                if (fragmentActivity != null) {
                    Ivr1ViewModel viewModel = (Ivr1ViewModel) value;
                    Job resumedJob = viewModel.getResumedJob();
                    if (resumedJob != null) {
                        // Cancelling the earlier job first means binding the same view model again
                        // leaves one collector running rather than two.
                        resumedJob.cancel(null);
                    }
                    List<String> sensorData = viewModel.getSensorData();
                    // When the sensor data holds the AUTO_ROTATION id, the orientation listener is
                    // switched off before the new collector starts; otherwise the lazy controller
                    // is never touched.
                    if (sensorData.contains(SensorTestType.AUTO_ROTATION.getId())) {
                        ((AutoRotationController) this.autoRotationController$delegate.getValue()).disableOrientationListener();
                    }
                    // viewModelScope ties the collector to the view model's life, so it is
                    // cancelled when the view model is cleared even without another bind;
                    // CoroutineStart.DEFAULT schedules it at once, and the returned job is kept
                    // for the next bind to cancel.
                    viewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Ivr1StatusCollector(viewModel, sensorData, this, fragmentActivity, null)));
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(value, "value");
                FragmentActivity fragmentActivity = this.fragment;
                if (fragmentActivity != null) {
                    Ivr2ViewModel viewModel = (Ivr2ViewModel) value;
                    Job resumedJob = viewModel.getResumedJob();
                    if (resumedJob != null) {
                        resumedJob.cancel(null);
                    }
                    List<String> sensorData = viewModel.getSensorData();
                    if (sensorData.contains(SensorTestType.AUTO_ROTATION.getId())) {
                        ((AutoRotationController) this.autoRotationController$delegate.getValue()).disableOrientationListener();
                    }
                    // Same steps as variant 0, with an Ivr2ViewModel and an Ivr2StatusCollector.
                    viewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Ivr2StatusCollector(viewModel, sensorData, this, fragmentActivity, null)));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
                FragmentActivity fragmentActivity = this.fragment;
                if (fragmentActivity != null) {
                    // Any variant other than 0 or 1 lands here, so the value must be an
                    // IvrEsimViewModel.
                    IvrEsimViewModel viewModel = (IvrEsimViewModel) value;
                    Job resumedJob = viewModel.getResumedJob();
                    if (resumedJob != null) {
                        resumedJob.cancel(null);
                    }
                    List<String> sensorData = viewModel.getSensorData();
                    if (sensorData.contains(SensorTestType.AUTO_ROTATION.getId())) {
                        ((AutoRotationController) this.autoRotationController$delegate.getValue()).disableOrientationListener();
                    }
                    // The eSIM collector takes the holder before the sensor data, in the opposite
                    // order from the other two collectors.
                    viewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IvrEsimStatusCollector(viewModel, this, sensorData, fragmentActivity, null)));
                }
                return;
            }
        }
    }
}
