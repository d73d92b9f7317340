/*
 * Binds the body of a camera test row, with the cameraType fixed at construction deciding which
 * camera view model the bound value is and how its work restarts. For types 0 to 3, each bind
 * cancels the model's stored resumedJob, launches a fresh ViewModelCoroutine in the model's
 * viewModelScope with this holder passed in, and stores the new Job back on the model. Any other
 * type treats the value as a RearCameraViewModel: it attaches the preview view and a click
 * handler, then restarts the job with a DiagnoTaskContinuation only when preCondition() returns
 * true.
 */
package app.camera.continuation;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.ViewModelCoroutine;

import app.alert.click.AlertClickHandler;

import diagno.cam.boxphoto.ViewPreviewSetup;

import app.diagno.actions.DiagnoTaskContinuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import in.dortavel.diagno.cam.tests.boxphoto.front.BoxFrontCameraViewModel;
import in.dortavel.diagno.cam.tests.boxphoto.rear.BoxRearCameraViewModel;
import in.dortavel.diagno.cam.tests.fcheckphoto.front.FCheckFrontCameraViewModel;
import in.dortavel.diagno.cam.tests.fcheckphoto.rear.FCheckRearCameraViewModel;
import in.dortavel.diagno.cam.tests.photo.rear.RearCameraViewModel;
import in.dortavel.diagno.cam.ui.databinding.CshBodyCameraBinding;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

public final class CameraItemViewHolder extends BaseTestItemViewHolder {
    public final FragmentActivity fragment;
    public final CshBodyCameraBinding binding;
    /**
     * Chooses the branch in bindBody: 0 box rear, 1 box front, 2 FCheck front, 3 FCheck rear, and
     * any other value the plain rear camera model.
     */
    public final int cameraType;

    public CameraItemViewHolder(FragmentActivity fragmentActivity, CshTestListItemLayoutBinding cshTestListItemLayoutBinding, CshBodyCameraBinding cshBodyCameraBinding, int i) {
        super(cshTestListItemLayoutBinding);
        this.cameraType = i;
        this.fragment = fragmentActivity;
        this.binding = cshBodyCameraBinding;
    }

    @Override // in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
    public final void bindBody(BaseTestViewModel value) {
        // The cast in each branch must match cameraType. A holder built with type 0 but bound to a
        // BoxFrontCameraViewModel fails with ClassCastException before any job is touched.
        switch (this.cameraType) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                // Flushes pending data-binding updates now, so the body views hold current values
                // before a coroutine starts working with this holder.
                this.binding.executePendingBindings();
                BoxRearCameraViewModel model = (BoxRearCameraViewModel) value;
                Job resumedJob = model.getResumedJob();
                // A holder can be bound again to the same model as rows are rebound. Cancelling
                // the previous Job first leaves at most one running coroutine per model; if there
                // is no earlier bind, the Job is null and nothing is cancelled.
                if (resumedJob != null) {
                    resumedJob.cancel(null);
                }
                BoxRearCameraViewModel model2 = (BoxRearCameraViewModel) value;
                // The launch uses viewModelScope, so the job is tied to the model's lifetime
                // rather than to this row's view. It is stored on the model so that the next bind
                // can find it and cancel it.
                model.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(model2, this, null, 22)));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(value, "value");
                this.binding.executePendingBindings();
                BoxFrontCameraViewModel model3 = (BoxFrontCameraViewModel) value;
                Job resumedJob2 = model3.getResumedJob();
                if (resumedJob2 != null) {
                    resumedJob2.cancel(null);
                }
                BoxFrontCameraViewModel model4 = (BoxFrontCameraViewModel) value;
                model3.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(model4, this, null, 21)));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(value, "value");
                this.binding.executePendingBindings();
                FCheckFrontCameraViewModel model5 = (FCheckFrontCameraViewModel) value;
                Job resumedJob3 = model5.getResumedJob();
                if (resumedJob3 != null) {
                    resumedJob3.cancel(null);
                }
                FCheckFrontCameraViewModel model6 = (FCheckFrontCameraViewModel) value;
                model5.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(model6, this, null, 23)));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(value, "value");
                this.binding.executePendingBindings();
                FCheckRearCameraViewModel model7 = (FCheckRearCameraViewModel) value;
                Job resumedJob4 = model7.getResumedJob();
                if (resumedJob4 != null) {
                    resumedJob4.cancel(null);
                }
                FCheckRearCameraViewModel model8 = (FCheckRearCameraViewModel) value;
                model7.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(model8, this, null, 29)));
                return;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                this.binding.executePendingBindings();
                // This branch does not pass the holder into the coroutine; the holder reaches the
                // model only through the click handler given to setPreviewAndLifecycle.
                RearCameraViewModel model9 = (RearCameraViewModel) value;
                // Looks up the PreviewView with id camera_preview inside the inflated body and
                // wraps it, so the model can render the camera preview into this row.
                ViewPreviewSetup viewPreviewSetup = new ViewPreviewSetup((PreviewView) this.binding.getRoot().findViewById(R.id.camera_preview), 6);
                model9.setPreviewAndLifecycle(viewPreviewSetup, new AlertClickHandler(17, this));
                RearCameraViewModel model11 = (RearCameraViewModel) value;
                // If preCondition() is false, the earlier resumedJob is neither cancelled nor
                // replaced, so whatever that job was doing keeps running.
                if (model11.preCondition()) {
                    Job resumedJob5 = model11.getResumedJob();
                    if (resumedJob5 != null) {
                        resumedJob5.cancel(null);
                    }
                    RearCameraViewModel model12 = (RearCameraViewModel) value;
                    model11.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model12), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(model12, null, 29)));
                    return;
                }
                return;
        }
    }
}
