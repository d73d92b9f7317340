/*
 * Binds one row of the diagnostics test list for one of three tests, chosen by kind. Each bind
 * cancels the job it launched before and starts a new coroutine in the view model's
 * viewModelScope. A rebound row therefore never runs two collectors on one model, and the jobs end
 * when that model is cleared. For the fingerprint test, fold events from FoldableStateListener
 * decide when the biometric prompt is set up: setup runs only when the device moves into the
 * position the model requires. The authState, pendingJob and position fields are untyped and hold
 * different things depending on the constructor and kind.
 */
package fingerprint.ui;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagno.biometric.BiometricController;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.ViewModelCoroutine;
import app.diagnostic.collect.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.display.ui.databinding.CshDisplayViewBinding;
import in.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel;
import in.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.fragments.FoldableStateListener;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.concurrent.ExecutorService;

import app.diagno.resume.ViewModelTaskContinuation;
import uidata.MobileDataCoroutine;
import app.cec.screens.TaskRunnable;
import app.scan.ScanHandler;
import androidx.biometric.BiometricPrompt;
import in.dortavel.cec.app.R;

public final class FingerprintTestViewHolder extends BaseTestItemViewHolder implements FoldableStateListener {
    public static final int DEFAULT_KIND;
    // 0 binds the fingerprint test, 1 the OnePlus display test, anything else the mobile data test
    public final int kind;
    /**
     * Holds the display binding from the four-argument constructor. For the fingerprint kind it
     * holds the BiometricController created once in initAuthenticationUi.
     */
    public Object authState;
    public final CshTestListItemLayoutBinding binding;
    public final FragmentActivity activity;
    /**
     * Holds the job id string from the four-argument constructor. For the mobile data kind it
     * holds the Job launched by the last bind.
     */
    public Object pendingJob;
    /**
     * The last known fold position. It is NONE until the first fold event, and null for kind 2 and
     * for the four-argument constructor.
     */
    public Object position;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Always builds the OnePlus display kind (1) and leaves position unset.
     */
    public FingerprintTestViewHolder(CshDisplayViewBinding displayBinding, CshTestListItemLayoutBinding binding, FragmentActivity activity, String jobId) {
        super(binding);
        this.kind = 1;
        this.authState = displayBinding;
        this.binding = binding;
        this.activity = activity;
        this.pendingJob = jobId;
    }

    @Override
    public final void bindBody(BaseTestViewModel model) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "value");
                FragmentActivity activity = this.activity;
                // Without an activity nothing is launched, so the row gets no live status.
                if (activity != null) {
                    FingerprintViewModel fingerprintModel = (FingerprintViewModel) model;
                    Job resumedJob = fingerprintModel.getResumedJob();
                    if (resumedJob != null) {
                        resumedJob.cancel(null);
                    }
                    // The coroutine collects the model's currentStatus flow into a StateCollector
                    // for as long as the job lives. Cancelling the previous resumed job first
                    // keeps a single collector.
                    fingerprintModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(fingerprintModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> fingerprintModel.getCurrentStatus().collect(new StateCollector(this, activity, fingerprintModel, 4), (Continuation) continuation)));
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(model, "value");
                // As in kind 0, binding is skipped without an activity, and the previous resumed
                // job is cancelled before the new task is launched.
                if (this.activity != null) {
                    BaseViewModel onePlusModel = (OnePlusViewModel) model;
                    Job resumedJob = onePlusModel.getResumedJob();
                    if (resumedJob != null) {
                        resumedJob.cancel(null);
                    }
                    onePlusModel.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(onePlusModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(onePlusModel, this, null, 11)));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(model, "value");
                // Unlike the other kinds, this path needs no activity; a model of another type
                // throws ClassCastException here.
                MobileDataViewModel mobileModel = (MobileDataViewModel) model;
                // This kind keeps two jobs, one in this holder's pendingJob and one as the model's
                // resumed job. Each is cancelled before it is replaced.
                Job job2 = (Job) this.pendingJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                this.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(mobileModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileDataCoroutine(mobileModel, this, null, 1));
                Job resumedJob = model.getResumedJob();
                if (resumedJob != null) {
                    resumedJob.cancel(null);
                }
                model.setResumedJob(BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(model, this, null, 8)));
                return;
        }
    }

    /**
     * Sets up the biometric prompt for the fingerprint model and is called from the fold callbacks
     * once the required position is reached. The controller is created on the first call and
     * reused after that, but each call rebuilds its BiometricPrompt and prompt info.
     */
    public void initAuthenticationUi(FingerprintViewModel model) {
        FragmentActivity activity = this.activity;
        if (activity != null) {
            model.setupController();
            if (((BiometricController) this.authState) == null) {
                this.authState = new BiometricController(model, activity);
            }
            BiometricController controller = (BiometricController) this.authState;
            if (controller != null) {
                // Two HandlerPoster callbacks, kinds 0 and 1, are handed to the model. Each posts
                // a ToastRunnable onto the controller's main handler.
                model.initView(new HandlerPoster(controller, activity, 0), new HandlerPoster(controller, activity, 1));
                ExecutorService executor = model.getExecutor();
                // The model's executor must already be set, or checkNotNull throws a
                // NullPointerException.
                Intrinsics.checkNotNull(executor);
                BiometricPrompt.AuthenticationCallback authenticationCallback = model.getAuthenticationCallback();
                controller.callback = new BiometricPrompt(activity, executor, authenticationCallback);
                LocalizationUtility utility = LocalizationUtility.INSTANCE;
                Resources resources = activity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // Prompt strings are read from the resources that LocalizationUtility returns for
                // this activity, not from the activity's own resources.
                Resources localizedResources = utility.getLocalizedResources(activity, resources);
                ScanHandler scanHandler = new ScanHandler(8);
                scanHandler.target = localizedResources.getString(R.string.fingerprint_target);
                scanHandler.owner = localizedResources.getString(R.string.cancel);
                scanHandler.closed = false;
                controller.resultListener = scanHandler.buildPrompt();
            }
            if (((BiometricController) this.authState) != null) {
                this.binding.getRoot();
            }
            BiometricController controller1 = (BiometricController) this.authState;
            if (controller1 != null) {
                // Posting to the main looper runs the task after the current message finishes, so
                // it sees the controller fully configured above.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new TaskRunnable(13, model, controller1));
            }
        }
    }

    @Override
    public void onFoldableClosed(BaseTestViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        PhonePosition current = (PhonePosition) this.position;
        PhonePosition closed = PhonePosition.CLOSE;
        // Only a change of position acts, so repeated close events are ignored. With position NONE
        // and a model requiring CLOSE, the first close sets CLOSE and sets up the prompt, and a
        // second close does nothing.
        if (current != closed) {
            this.position = closed;
            FingerprintViewModel model = (FingerprintViewModel) viewModel;
            if (model.getReqPosition() == (PhonePosition) this.position) {
                initAuthenticationUi(model);
            }
        }
    }

    @Override
    public void onFoldableOpen(BaseTestViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        PhonePosition current = (PhonePosition) this.position;
        PhonePosition open = PhonePosition.OPEN;
        // The same rule applies to opening: the prompt is set up only when OPEN equals the model's
        // required position.
        if (current != open) {
            this.position = open;
            FingerprintViewModel model = (FingerprintViewModel) viewModel;
            if (model.getReqPosition() == (PhonePosition) this.position) {
                initAuthenticationUi(model);
            }
        }
    }

    public FingerprintTestViewHolder(CshTestListItemLayoutBinding binding, FragmentActivity activity, int kind) {
        super(binding);
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
        // Kind 2 leaves position null, so in a fold callback the first event always counts as a
        // change.
        if (kind != 2) {
            this.position = PhonePosition.NONE;
        }
    }
}
