/*
 * Binds a camera test item in a test list and reacts to fold changes of a foldable device.
 * bindBody flushes the camera body's data binding and gives the view model its preview view and an
 * alert click handler. When the view model's precondition holds and fragmentManager is set,
 * bindBody also marks the view model started and replaces its resumed coroutine job with a newly
 * launched one. The fold callbacks keep the last seen PhonePosition in phonePosition, so a
 * repeated open or close is ignored. Variant 0 resumes its view model on close and pauses it on
 * open, and every other variant does the reverse.
 */
package app.camera.flow;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.alert.click.AlertClickHandler;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.MultiDispatchFunction;

import app.diagno.coroutines.ViewModelSuspendLambda;

import diagno.cam.boxphoto.ViewPreviewSetup;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.cam.tests.photo.front.FrontCameraViewModel;
import in.dortavel.diagno.cam.tests.photo.frontsecondary.FrontSecondaryCameraViewModel;
import in.dortavel.diagno.cam.ui.databinding.CshBodyCameraBinding;
import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.fragments.FoldableManager;
import in.dortavel.diagno.ui.base.fragments.FoldableStateListener;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.cec.app.R;

// Variant 0 drives the front camera test, any other variant the front secondary camera test.
public final class CameraTestViewHolder extends BaseTestItemViewHolder implements FoldableStateListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned 0 in the static initializer; ViewModelInvoker kinds 0 and 3 read it.
     */
    public static final int MODE;
    /**
     * Not assigned in this class; onFoldableOpen calls stopObserving on it only for nonzero
     * variants and only when it is not null.
     */
    public FoldableManager foldableManager;
    public final int variant;
    public final FragmentActivity fragmentManager;
    public final CshBodyCameraBinding cameraBinding;
    /**
     * Last fold state handled. Because it starts at NONE, which equals neither OPEN nor CLOSE, the
     * first open or first close notification always acts.
     */
    public PhonePosition phonePosition;

    static {
        MODE = 0;
    }

    /**
     * Both switch branches assign the same values, so variant only changes behaviour through the
     * later switches on it.
     */
    public CameraTestViewHolder(FragmentActivity fragmentManager, CshTestListItemLayoutBinding testItemBinding, CshBodyCameraBinding cameraBinding, int variant) {
        super(testItemBinding);
        this.variant = variant;
        switch (variant) {
            case 1:
                this.fragmentManager = fragmentManager;
                this.cameraBinding = cameraBinding;
                this.phonePosition = PhonePosition.NONE;
                return;
            default:
                this.fragmentManager = fragmentManager;
                this.cameraBinding = cameraBinding;
                this.phonePosition = PhonePosition.NONE;
                return;
        }
    }

    /**
     * The caller must pass a FrontCameraViewModel for variant 0 and a
     * FrontSecondaryCameraViewModel for any other variant; any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public final void bindBody(BaseTestViewModel value) {
        switch (variant) {
            case 0:
                {
                    ViewDataBinding viewDataBinding = this.cameraBinding;
                    // Runs pending binding expressions now, so the layout under the binding root
                    // is current before camera_preview is looked up.
                    viewDataBinding.executePendingBindings();
                    FrontCameraViewModel viewModel = (FrontCameraViewModel) value;
                    PreviewView previewView = (PreviewView) viewDataBinding.getRoot().findViewById(R.id.camera_preview);
                    viewModel.setPreviewAndLifecycle(new ViewPreviewSetup(previewView, 4), new AlertClickHandler(13, this));
                    if (viewModel.preCondition() && fragmentManager != null) {
                        if (!viewModel.isStarted()) {
                            viewModel.setStarted(true);
                        }
                        // Cancelling the previous job before storing the new one keeps at most one
                        // resumed job per view model when bindBody runs again for the same view
                        // model.
                        Job resumedJob = viewModel.getResumedJob();
                        if (resumedJob != null) {
                            resumedJob.cancel(null);
                        }
                        // CoroutineStart.DEFAULT schedules the lambda at once in the view model's
                        // scope, so the job is cancelled along with that scope when the view model
                        // is cleared.
                        viewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(viewModel, this, null, 8)));
                    }
                    return;
                }
            default:
                {
                    ViewDataBinding viewDataBinding = this.cameraBinding;
                    viewDataBinding.executePendingBindings();
                    FrontSecondaryCameraViewModel viewModel = (FrontSecondaryCameraViewModel) value;
                    PreviewView previewView = (PreviewView) viewDataBinding.getRoot().findViewById(R.id.camera_preview);
                    // Same sequence as variant 0, with the secondary camera's own selector values
                    // for the preview setup, the alert handler and the launched lambda.
                    viewModel.setPreviewAndLifecycle(new ViewPreviewSetup(previewView, 5), new AlertClickHandler(15, this));
                    if (viewModel.preCondition() && fragmentManager != null) {
                        if (!viewModel.isStarted()) {
                            viewModel.setStarted(true);
                        }
                        Job resumedJob = viewModel.getResumedJob();
                        if (resumedJob != null) {
                            resumedJob.cancel(null);
                        }
                        viewModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(viewModel, this, null, 9)));
                    }
                    return;
                }
        }
    }

    @Override
    public final void onFoldableClosed(BaseTestViewModel viewModel) {
        switch (variant) {
            case 0:
                {
                    PhonePosition position = this.phonePosition;
                    PhonePosition close = PhonePosition.CLOSE;
                    // Enum identity check: a second close in a row changes nothing and does not
                    // call into the view model again.
                    if (position != close) {
                        this.phonePosition = close;
                        // Variant 0 resumes on close, with a MultiDispatchFunction tied to this
                        // holder and this view model as the callback.
                        viewModel.onResume(DiagnoState.Resumed.INSTANCE, (kotlin.jvm.functions.Function1) new MultiDispatchFunction(12, this, viewModel));
                    }
                    return;
                }
            default:
                {
                    PhonePosition position = this.phonePosition;
                    PhonePosition close = PhonePosition.CLOSE;
                    if (position != close) {
                        this.phonePosition = close;
                        // Other variants pause on close; ViewModelInvoker kind 3 only casts its
                        // argument to Boolean.
                        viewModel.onPause(DiagnoState.Paused.INSTANCE, new ViewModelInvoker(3));
                    }
                    return;
                }
        }
    }

    @Override
    public final void onFoldableOpen(BaseTestViewModel viewModel) {
        switch (variant) {
            case 0:
                {
                    PhonePosition position = this.phonePosition;
                    PhonePosition open = PhonePosition.OPEN;
                    if (position != open) {
                        this.phonePosition = open;
                        // Variant 0 pauses on open; ViewModelInvoker kind 0 only casts its
                        // argument to Boolean.
                        viewModel.onPause(DiagnoState.Paused.INSTANCE, new ViewModelInvoker(0));
                    }
                    return;
                }
            default:
                {
                    PhonePosition position = this.phonePosition;
                    PhonePosition open = PhonePosition.OPEN;
                    // For the other variants, fold observation is stopped through the manager,
                    // when one is set, before the view model resumes.
                    if (position != open) {
                        this.phonePosition = open;
                        FoldableManager manager = this.foldableManager;
                        if (manager != null) {
                            manager.stopObserving();
                        }
                        viewModel.onResume(DiagnoState.Resumed.INSTANCE, (kotlin.jvm.functions.Function1) new MultiDispatchFunction(13, this, viewModel));
                    }
                    return;
                }
        }
    }
}
