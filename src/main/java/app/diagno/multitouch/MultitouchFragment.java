package app.diagno.multitouch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.diagno.actions.OnResumed;
import app.diagno.timer.TimerAction;
import app.ui.adapters.MultiTypeHolder;
import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.timer.CshTimer;
import in.dortavel.diagno.core.timer.CshTimerCallback;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener;
import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchBinding;
import in.dortavel.diagno.ui.base.fragments.FoldableManager;
import in.dortavel.diagno.ui.base.fragments.FoldableStateListener;
import in.dortavel.diagno.ui.base.util.Misc;
import in.dortavel.localization.core.LocalizationUtility;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import in.dortavel.cec.app.R;

/**
 * Full-screen dialog of the secondary-display multitouch test: the calibration swipe, whose start,
 * end, failed drag and dismissal go to calibrationListener (through a MultiTypeHolder on the
 * calibration view). The first failed drag offers one retry in retryDialog. Arguments: touch_icon_url,
 * cell_icon_url, bg_color, help_msg and milles, the timeout in milliseconds.
 */
public final class MultitouchFragment extends DialogFragment implements FoldableStateListener, CshTimerCallback {
    public MultitouchSecondaryViewModel viewModel;
    public FoldableManager foldableManager;
    public CalibrationTestListener calibrationListener;
    public Dialog retryDialog;
    public boolean retryAvailable = true;
    public Resources localizedResources;
    public CshFragmentMultitouchBinding binding;
    public TimerAction timer;
    public final MutableStateFlow isCalibration = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public PhonePosition phonePosition = PhonePosition.NONE;
    public Long timeoutMillis;
    private CshTimer calibrationTimer;
    /** Hears the calibration view and hands its events on to calibrationListener. */
    private final MultiTypeHolder calibrationEvents = new MultiTypeHolder(0, this);

    /** The listener under the name the test's collectors use. */
    public final CalibrationTestListener getTestListener() {
        return this.calibrationListener;
    }

    public final void setTestListener(CalibrationTestListener listener) {
        this.calibrationListener = listener;
    }

    /** The retry dialog, the only dialog this fragment shows over itself. */
    public final Dialog getAppCompatDialog() {
        return this.retryDialog;
    }

    /** The calibration countdown; when it runs out the drag has failed. Created on first use. */
    public final CshTimer getTimer() {
        if (this.calibrationTimer == null) {
            this.calibrationTimer = new CshTimer(this);
        }
        return this.calibrationTimer;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.CshFullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = CshFragmentMultitouchBinding.inflate(inflater, container, false);
        Context context = getContext();
        if (this.localizedResources == null && context != null) {
            this.localizedResources = LocalizationUtility.INSTANCE.getLocalizedResources(context, getResources());
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fold state is followed once, from API 30 on; the device starts out closed.
        if (this.viewModel != null && getActivity() != null && Build.VERSION.SDK_INT >= 30 && this.foldableManager == null) {
            this.foldableManager = new FoldableManager(requireActivity(), this.viewModel, this, PhonePosition.CLOSE);
        }
        this.timer = new TimerAction(5, this);
        this.timer.start();
        Misc.INSTANCE.hideSystemUI(this.binding.getRoot());
        Bundle arguments = getArguments();
        String helpMsg = arguments != null ? arguments.getString("help_msg") : null;
        this.timeoutMillis = arguments != null ? Long.valueOf(arguments.getLong("milles")) : null;
        if (this.timeoutMillis != null) {
            // CshTimer counts in steps of 100 ms.
            getTimer().initTimer(this.timeoutMillis.longValue() / 100);
        }
        CshFragmentMultitouchBinding binding = this.binding;
        binding.setCellIcon(arguments != null ? arguments.getString("cell_icon_url") : null);
        binding.setTouchIcon(arguments != null ? arguments.getString("touch_icon_url") : null);
        binding.setMtBgColor(arguments != null ? arguments.getString("bg_color") : null);
        binding.setIsStarted(this.isCalibration);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        if (helpMsg != null && helpMsg.length() != 0) {
            binding.touchCalibrationView.setHelpMsg(helpMsg);
        } else if (this.localizedResources != null) {
            binding.touchCalibrationView.setHelpMsg(this.localizedResources.getString(R.string.multitouch_help));
        }
        binding.touchCalibrationView.setOnCalibrationDoneListener(this.calibrationEvents);
        // The swipe-up panel's multi-finger swipe is the multitouch step.
        binding.cshMtView.setOnMultitouchListener(new MultitouchTestListener() {
            @Override
            public void onChangeMtItemVisibility(boolean isVisible) {
            }

            @Override
            public void onMultitouchComplete() {
                if (calibrationListener != null) {
                    calibrationListener.onMultitouchStart();
                }
            }
        });
    }

    @Override
    public final void onStop() {
        // The retry dialog does not outlive the screen.
        if (this.retryDialog != null) {
            this.retryDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getTimer().onStop();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.calibrationListener != null) {
            this.calibrationListener.onDismissed();
        }
        if (this.foldableManager != null) {
            this.foldableManager.stopObserving();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = null;
        if (this.binding != null) {
            Misc.INSTANCE.showSystemUI(this.binding.getRoot());
        }
    }

    /** Closing the fold resumes the test, once per change of position. */
    @Override
    public final void onFoldableClosed(BaseTestViewModel viewModel) {
        if (this.phonePosition != PhonePosition.CLOSE) {
            this.phonePosition = PhonePosition.CLOSE;
            viewModel.onResume(DiagnoState.Resumed.INSTANCE, new OnResumed(17));
        }
    }

    /** Opening the fold pauses the test, once per change of position. */
    @Override
    public final void onFoldableOpen(BaseTestViewModel viewModel) {
        if (this.phonePosition != PhonePosition.OPEN) {
            this.phonePosition = PhonePosition.OPEN;
            viewModel.onPause(DiagnoState.Paused.INSTANCE, new OnResumed(17));
        }
    }

    /** A calibration the countdown ran out on is a failed drag. */
    @Override
    public final void onTimerFinished() {
        this.calibrationEvents.onDragFailed();
    }

    @Override
    public final void onTimerStart() {
    }

    @Override
    public final void onTimerTick(long time) {
    }
}
