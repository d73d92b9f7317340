/*
 * Shows a multitouch calibration test as a full-screen dialog. onViewCreated reads icon URLs,
 * background colour, help text and a timeout from the arguments, binds them into the layout,
 * starts the countdown and wires the button, calibration and touch listeners. The countdown is one
 * lazily built CshTimer that the skip button and TimerCallback re-initialise and resume, and that
 * onPause and onDestroy stop. On API 30 and above, fold changes pause or resume the view model.
 * Dismissal notifies the test listener, stops fold observation, cancels the TimerAction and shows
 * the system UI again.
 */
package multitouch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;
import app.diagno.actions.OnResumed;
import app.diagno.timer.TimerAction;
import melviVan.MultitouchEventHandler;
import melviVan.TestViewModelData;
import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.timer.CshTimer;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.tests.multitouch.MultitouchViewModel;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchBinding;
import in.dortavel.diagno.display.ui.tests.multitouch.CshCalibrationView;
import in.dortavel.diagno.ui.base.fragments.FoldableManager;
import in.dortavel.diagno.ui.base.fragments.FoldableStateListener;
import in.dortavel.diagno.ui.base.util.Misc;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import in.dortavel.cec.app.R;

public final class MultitouchFragment extends DialogFragment implements FoldableStateListener {
    /**
     * Fold observation is set up in onViewCreated only when this is non-null.
     */
    public MultitouchViewModel viewModel;
    public FoldableManager foldableManager;
    public AlertDialog dialog;
    public Resources localizedResources;
    public TimerAction timer;
    public CshFragmentMultitouchBinding binding;
    /**
     * Every use of this listener checks it for null first, so the fragment also runs without one.
     */
    public CalibrationTestListener testListener;
    /**
     * Bound into the layout through setIsStarted; while it is false, onPause stops the timer, and
     * while it is true the timer keeps running through a pause.
     */
    public final MutableStateFlow isStarted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public boolean isActive = true;
    /**
     * Starts as NONE, so the first fold callback of either kind always acts; later callbacks act
     * only when the position really changes.
     */
    public PhonePosition phonePosition = PhonePosition.NONE;
    public final MutableLiveData liveData = new MutableLiveData<>();
    /**
     * Built on the first getTimer() call through TimerCallback kind 0; every later call returns
     * the same CshTimer.
     */
    public final Lazy timerLazy = LazyKt.lazy(new TimerCallback(this, 0));
    public final TestViewModelData calibrationDoneListener = new TestViewModelData(11, this);
    /**
     * The default of 10000 is overwritten in onViewCreated; the skip button and TimerCallback kind
     * 1 reuse the value when they restart the countdown.
     */
    public Long timeoutMillis = 10000L;

    public final CshTimer getTimer() {
        return (CshTimer) this.timerLazy.getValue();
    }

    /**
     * Divides the timeout by 100 before handing it on, so 10000 becomes 100; a null timeout leaves
     * the timer untouched.
     */
    public final void initTimer(Long l) {
        Long valueOf = l != null ? Long.valueOf(l.longValue() / 100) : null;
        if (valueOf != null) {
            getTimer().initTimer(valueOf.longValue());
        }
    }

    public final void setControlsVisible(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        int i = visible ? 0 : 8;
        CshFragmentMultitouchBinding cshFragmentMultitouchBinding2 = this.binding;
        cshFragmentMultitouchBinding2.buttonSkip.setVisibility(i);
        CshFragmentMultitouchBinding cshFragmentMultitouchBinding3 = this.binding;
        cshFragmentMultitouchBinding3.closeMtTest.setVisibility(i);
        CshFragmentMultitouchBinding cshFragmentMultitouchBinding4 = this.binding;
        cshFragmentMultitouchBinding4.buttonSlideUp.setVisibility(i);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme makes the dialog full screen.
        setStyle(0, R.style.CshFullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        CshFragmentMultitouchBinding inflate = CshFragmentMultitouchBinding.inflate(inflater, viewGroup, false);
        this.binding = inflate;
        // Localized resources are resolved only once and kept across view recreations; without a
        // context they stay null for now.
        if (localizedResources == null) {
            Context context = getContext();
            if (context != null) {
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                Resources resources = getResources();
                localizedResources = localizationUtility.getLocalizedResources(context, resources);
            }
        }
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDestroy() {
        super.onDestroy();
        // Stops the timer whatever isStarted holds, unlike onPause.
        getTimer().onStop();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleanup order: the listener is notified first, then fold observation stops, the
        // TimerAction is cancelled and dropped, and the system UI is shown again.
        CalibrationTestListener calibrationTestListener = this.testListener;
        if (calibrationTestListener != null) {
            calibrationTestListener.onDismissed();
        }
        FoldableManager foldableManager = this.foldableManager;
        if (foldableManager != null) {
            foldableManager.stopObserving();
        }
        TimerAction timerAction = this.timer;
        if (timerAction != null) {
            timerAction.cancel();
        }
        this.timer = null;
        Misc.INSTANCE.showSystemUI(this.binding.getRoot());
    }

    @Override // in.dortavel.diagno.ui.base.fragments.FoldableStateListener
    public final void onFoldableClosed(BaseTestViewModel viewModel) {
        PhonePosition phonePosition = this.phonePosition;
        PhonePosition phonePosition2 = PhonePosition.CLOSE;
        // Closing the device resumes the view model; onFoldableOpen below does the reverse and
        // pauses it.
        if (phonePosition != phonePosition2) {
            this.phonePosition = phonePosition2;
            viewModel.onResume(DiagnoState.Resumed.INSTANCE, new OnResumed(17));
        }
    }

    @Override // in.dortavel.diagno.ui.base.fragments.FoldableStateListener
    public final void onFoldableOpen(BaseTestViewModel viewModel) {
        PhonePosition phonePosition = this.phonePosition;
        PhonePosition phonePosition2 = PhonePosition.OPEN;
        if (phonePosition != phonePosition2) {
            this.phonePosition = phonePosition2;
            viewModel.onPause(DiagnoState.Paused.INSTANCE, new OnResumed(17));
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onPause() {
        super.onPause();
        // The cast and unboxing rely on isStarted never holding null; it is created holding FALSE.
        Boolean bool = (Boolean) this.isStarted.getValue();
        if (!bool.booleanValue()) {
            getTimer().onStop();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStop() {
        // Any dialog still shown is dismissed when the fragment stops; TimerCallback kinds 1 and 2
        // reset this field to null.
        AppCompatDialog g_2 = this.dialog;
        if (g_2 != null) {
            g_2.dismiss();
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fold state is observed only once, on API 30 and above.
        if (this.viewModel != null && getActivity() != null && Build.VERSION.SDK_INT >= 30 && this.foldableManager == null) {
            FragmentActivity activity = requireActivity();
            MultitouchViewModel model = this.viewModel;
            PhonePosition position = PhonePosition.CLOSE;
            this.foldableManager = new FoldableManager(activity, model, this, position);
        }
        // A new TimerAction of kind 3 is started each time the view is created, and onDismiss
        // cancels it.
        TimerAction timerAction = new TimerAction(this, 3);
        this.timer = timerAction;
        timerAction.start();
        Misc.INSTANCE.hideSystemUI(this.binding.getRoot());
        Bundle arguments = getArguments();
        // Every argument is optional; without a Bundle, each value is null.
        String touchIconUrl = arguments != null ? arguments.getString("touch_icon_url") : null;
        Bundle arguments1 = getArguments();
        String cellIconUrl = arguments1 != null ? arguments1.getString("cell_icon_url") : null;
        Bundle arguments2 = getArguments();
        String bgColor = arguments2 != null ? arguments2.getString("bg_color") : null;
        Bundle arguments3 = getArguments();
        String helpMsg = arguments3 != null ? arguments3.getString("help_msg") : null;
        Bundle arguments4 = getArguments();
        // getLong yields 0 when "milles" is absent, so a Bundle without that key gives a timeout
        // of 0 rather than null. Only a missing Bundle gives null, and then initTimer leaves the
        // timer as it was.
        Long millis = arguments4 != null ? Long.valueOf(arguments4.getLong("milles")) : null;
        this.timeoutMillis = millis;
        initTimer(millis);
        CshFragmentMultitouchBinding cshFragmentMultitouchBinding = this.binding;
        cshFragmentMultitouchBinding.setCellIcon(cellIconUrl);
        cshFragmentMultitouchBinding.setTouchIcon(touchIconUrl);
        cshFragmentMultitouchBinding.setMtBgColor(bgColor);
        cshFragmentMultitouchBinding.setIsStarted(this.isStarted);
        // The lifecycle owner lets the binding observe isStarted, and executePendingBindings
        // applies all bound values at once, before the help message is set below.
        cshFragmentMultitouchBinding.setLifecycleOwner(this);
        cshFragmentMultitouchBinding.executePendingBindings();
        // A null or empty help_msg falls back to the localized multitouch_help string.
        if (helpMsg != null && helpMsg.length() != 0) {
            cshFragmentMultitouchBinding.touchCalibrationView.setHelpMsg(helpMsg);
        } else {
            CshCalibrationView touchCalibrationView = cshFragmentMultitouchBinding.touchCalibrationView;
            Resources resources = this.localizedResources;
            touchCalibrationView.setHelpMsg(String.valueOf(resources != null ? resources.getString(R.string.multitouch_help) : null));
        }
        cshFragmentMultitouchBinding.touchCalibrationView.setOnCalibrationDoneListener(this.calibrationDoneListener);
        // The close button (kind 0) reports a failed drag, and the skip button (kind 1) restarts
        // the test.
        cshFragmentMultitouchBinding.closeMtTest.setOnClickListener(new ButtonClickHandler(this, 0));
        cshFragmentMultitouchBinding.buttonSkip.setOnClickListener(new ButtonClickHandler(this, 1));
        cshFragmentMultitouchBinding.cshMtView.setOnMultitouchListener(new MultitouchEventHandler(11, this));
    }
}
