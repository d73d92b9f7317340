/*
 * Binds a test list row whose model is a RallaRioViewModel. Each bind cancels the model's previous
 * observation job and, when the sensor list includes auto rotation, disables any stored rotation
 * listener. It then launches a StatusObserveJob in the model's viewModelScope and stores it back
 * on the model as the new resumed job. The row itself is passed into that job as its
 * RallaRioDialogCallback.
 */
package app.sensors;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.OrientationEventListener;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;
import devicereport.ScreenFactory;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class AutoRotationViewHolder extends BaseTestItemViewHolder implements RallaRioDialogCallback {
    public final FragmentActivity fragment;

    /**
     * Created on first getValue through ScreenFactory(3); bindBody casts the value to
     * OrientationListenerHolder, so any other type throws ClassCastException there.
     */
    public final Lazy stateLazy;
    public AutoRotationViewHolder(CshTestListItemLayoutBinding cshTestListItemLayoutBinding, FragmentActivity baseFragment) {
        super(cshTestListItemLayoutBinding);
        this.fragment = baseFragment;
        this.stateLazy = LazyKt.lazy(new ScreenFactory(3));
    }

    /**
     * Does nothing without an activity. The value must be an RallaRioViewModel, or the cast
     * throws.
     */
    @Override
    public final void bindBody(BaseTestViewModel baseTestViewModel) {
        Intrinsics.checkNotNullParameter(baseTestViewModel, "value");
        FragmentActivity fragmentActivity = this.fragment;
        if (fragmentActivity != null) {
            RallaRioViewModel rallaRioViewModel = (RallaRioViewModel) baseTestViewModel;
            // cancel the previous observation before starting a new one
            Job resumedJob = rallaRioViewModel.getResumedJob();
            // Cancelling first keeps repeated binds of the same model from leaving two jobs
            // observing at once.
            if (resumedJob != null) {
                resumedJob.cancel(null);
            }
            List sensorData = rallaRioViewModel.getSensorData();
            if (sensorData.contains(SensorTestType.AUTO_ROTATION.getId())) {
                // A listener left from an earlier run is disabled before the new job starts; the
                // holder field itself is not cleared.
                OrientationEventListener orientationEventListener = ((OrientationListenerHolder) this.stateLazy.getValue()).orientationListener;
                if (orientationEventListener != null) {
                    orientationEventListener.disable();
                }
            }
            // The job gets the model, the sensor list, this row as callback and the activity; the
            // returned Job is stored so the next bind can cancel it.
            rallaRioViewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(rallaRioViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusObserveJob(rallaRioViewModel, sensorData, this, fragmentActivity, null)));
        }
    }

    /** The activity the test list runs in (Kotlin callers read it as activity). */
    public final FragmentActivity getActivity() {
        return this.fragment;
    }
}
