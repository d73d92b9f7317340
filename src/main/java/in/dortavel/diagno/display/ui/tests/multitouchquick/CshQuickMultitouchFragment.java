/*
 * Runs a quick touch test as a full-screen dialog. It reads icon URLs, a background colour, a help
 * message and a time limit from its arguments, binds them into the layout, and wires the
 * calibration view, the two buttons and the swipe-up view to listeners. The calibration, drag and
 * multitouch flows each hold one check's outcome. calculateResult turns them into three
 * DiagnoseResult entries for the callback, and it runs on every dismissal and on the skip path.
 * The binding is created in onCreateView, so any method that uses it before then throws.
 */
package in.dortavel.diagno.display.ui.tests.multitouchquick;

import kotlin.LazyKt;

import app.diagno.timer.TimerAction;

import support.ClickHandler;
import support.TimerFactory;

import app.geometry.MultitouchCalibrationListener;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapters.MultiTypeHolder;

import melviVan.DispatchingWrapper;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.timer.CshTimer;
import in.dortavel.diagno.display.tests.multitouch.MultitouchListener;
import in.dortavel.diagno.display.tests.multitouch.MultitouchViewModel;
import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchQuickBinding;
import in.dortavel.diagno.ui.base.util.Misc;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CshQuickMultitouchFragment extends DialogFragment {
    /**
     * Argument keys. newInstance writes them through these constants, but onViewCreated reads them
     * as string literals with the same text, so a renamed key must be changed in both places.
     */
    private static final String TOUCH_ICON_URL = "touch_icon_url";
    private static final String CELL_ICON_URL = "cell_icon_url";
    private static final String BG_COLOR = "bg_color";
    private static final String HELP_MSG = "help_msg";
    private static final String MILLES = "milles";
    private static final String MULTITOUCH = "multitouch";
    /**
     * Holds the factory. The static newInstance below forwards to it.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView. Until then it is null, and every access below throws an
     * uninitialized-property exception.
     */
    public CshFragmentMultitouchQuickBinding binding;
    /**
     * Receives the result list from calculateResult. When it is null, results are built but
     * reported to no one.
     */
    @Nullable
    private MultitouchListener callback;
    /**
     * Built once in the constructor with this fragment and handed to the calibration view in
     * onViewCreated.
     */
    @NotNull
    public final MultitouchCalibrationListener calibrationTestListener;

    /**
     * Cache filled by getLocalization. It stays null when the fragment has no context at that
     * time.
     */
    @Nullable
    public Resources localization;
    /**
     * The three check flags start false, so any check never marked true is reported as FAIL.
     */
    @NotNull
    public final MutableStateFlow<Boolean> multitouch;
    @NotNull
    public final MutableStateFlow<Boolean> drag;
    @NotNull
    public final MutableStateFlow<Boolean> calibration;
    /**
     * Bound into the layout in onViewCreated. onPause stops the timer only while it is false.
     */
    @NotNull
    public MutableStateFlow<Boolean> isStarted;
    public boolean canRetry;
    /**
     * Exposed through getRemainingTime. It holds no value until something posts one.
     */
    @NotNull
    private final MutableLiveData<Integer> remainingTime;
    /**
     * Lazy, so the CshTimer is only built on the first getTimer call, including the one in
     * onDestroy.
     */
    @NotNull
    private final Lazy timer$delegate;


    @Nullable
    private MultitouchViewModel multitouchViewModel;
    /**
     * Test length in milliseconds. onViewCreated may replace it from the arguments, and initTimer
     * divides it by 100.
     */
    @Nullable
    public Long milles;
    /**
     * Started in onViewCreated, then cancelled and cleared in onDismiss.
     */
    @Nullable
    private CountDownTimer cdt;
    /**
     * Any dialog stored here is dismissed in onStop.
     */
    @Nullable
    private AlertDialog alertDialog;

    public CshQuickMultitouchFragment() {
        multitouch = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        drag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        calibration = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        isStarted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        canRetry = true;
        remainingTime = new MutableLiveData<Integer>();
        timer$delegate = LazyKt.lazy(new TimerFactory(this, 0));
        calibrationTestListener = new MultitouchCalibrationListener(this);
        // Default of 10000 ms, which initTimer turns into 100.
        milles = 10000L;
    }

    /**
     * Builds three results in a fixed order: "sdr" from the calibration flag, then "drag", then
     * "mt". A true flag gives SUCCESS and false gives FAIL with reason NONE. The calibration flag
     * is also passed on its own as the first argument of onComplete. Each call reports again, so
     * skipping and then dismissing reports twice.
     */
    public final void calculateResult() {
        ArrayList<DiagnoseResult> list = new ArrayList();
        list.add(new DiagnoseResult("multitouch", "sdr", ((Boolean) this.calibration.getValue()).booleanValue() ? (TestResultStatus) TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
        list.add(new DiagnoseResult("multitouch", "drag", ((Boolean) this.drag.getValue()).booleanValue() ? (TestResultStatus) TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 24, null));
        list.add(new DiagnoseResult("multitouch", "mt", ((Boolean) this.multitouch.getValue()).booleanValue() ? (TestResultStatus) TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 24, null));
        MultitouchListener multitouchListener = this.callback;
        if (multitouchListener != null) {
            multitouchListener.onComplete((Boolean) this.calibration.getValue(), list);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        (this.cdt = new TimerAction(this, 4)).start();
        Misc misc = Misc.INSTANCE;
        CshFragmentMultitouchQuickBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Hides the system bars over the test; onDismiss shows them again.
        misc.hideSystemUI(root);
        // Without an arguments bundle, every string read here is null and the binding gets null
        // values.
        BaseBundle arguments = getArguments();
        String touchIconUrl = arguments != null ? arguments.getString("touch_icon_url") : null;
        BaseBundle arguments2 = getArguments();
        String cellIconUrl = arguments2 != null ? arguments2.getString("cell_icon_url") : null;
        BaseBundle arguments3 = getArguments();
        String bgColor = arguments3 != null ? arguments3.getString("bg_color") : null;
        BaseBundle arguments4 = getArguments();
        String helpMsg = arguments4 != null ? arguments4.getString("help_msg") : null;
        BaseBundle arguments5 = getArguments();
        // An absent key keeps the 10000 default set in the constructor. This is null only when
        // there is no arguments bundle at all.
        Long millesArg = arguments5 != null ? (arguments5.containsKey("milles") ? Long.valueOf(arguments5.getLong("milles")) : this.milles) : null;
        this.milles = millesArg;
        // For example, an argument of 5000 sets milles to 5000 and the timer to 50. With no
        // bundle, milles becomes null and initTimer skips setup.
        initTimer(millesArg);
        CshFragmentMultitouchQuickBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding2.setCellIcon(cellIconUrl);
        CshFragmentMultitouchQuickBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding3.setTouchIcon(touchIconUrl);
        CshFragmentMultitouchQuickBinding viewBinding4 = this.binding;
        if (viewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding4.setMtBgColor(bgColor);
        CshFragmentMultitouchQuickBinding viewBinding5 = this.binding;
        if (viewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The flow is bound here, and the lifecycle owner set next lets the layout observe its
        // updates.
        viewBinding5.setIsStarted(this.isStarted);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewDataBinding.setLifecycleOwner(this);
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Applies the bound values at once, before the child views are configured below.
        viewDataBinding2.executePendingBindings();
        // Without a help message in the arguments, fall back to the localized default
        if (helpMsg == null || helpMsg.length() == 0) {
            Resources resources = this.localization;
            helpMsg = String.valueOf(resources != null ? resources.getString(R.string.touch_control_calibration_msg) : null);
        }
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding2 = this.binding;
        if (cshFragmentMultitouchQuickBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentMultitouchQuickBinding2.touchCalibrationView.setHelpMsg(helpMsg);
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding3 = this.binding;
        if (cshFragmentMultitouchQuickBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The calibration view reports its outcome to the listener built in the constructor.
        cshFragmentMultitouchQuickBinding3.touchCalibrationView.setOnCalibrationDoneListener(this.calibrationTestListener);
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding4 = this.binding;
        if (cshFragmentMultitouchQuickBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentMultitouchQuickBinding4.closeMtTest.setOnClickListener(new ClickHandler(this, 0));
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding5 = this.binding;
        if (cshFragmentMultitouchQuickBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentMultitouchQuickBinding5.buttonSkip.setOnClickListener(new ClickHandler(this, 1));
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding6 = this.binding;
        if (cshFragmentMultitouchQuickBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentMultitouchQuickBinding6.cshMtView.setOnMultitouchListener(new MultiTypeHolder(15, this));
    }

    // Marks drag and calibration as failed and reports the result
    private static final void onViewCreated$lambda$2(CshQuickMultitouchFragment cshQuickMultitouchFragment, View view) {
        // Multitouch is left as it is, so a swipe already completed still counts as SUCCESS.
        cshQuickMultitouchFragment.drag.setValue(Boolean.FALSE);
        cshQuickMultitouchFragment.calibration.setValue(Boolean.FALSE);
        cshQuickMultitouchFragment.calculateResult();
    }

    /**
     * The first call builds the timer through the lazy delegate. Later calls return the same
     * instance.
     */
    public final CshTimer getTimer() {
        return (CshTimer) this.timer$delegate.getValue();
    }

    /**
     * Converts milliseconds to timer units by integer division by 100. For example, 10000 gives
     * 100 and 1050 gives 10, so the remainder is dropped. A null value leaves the timer as it was.
     */
    public final void initTimer(Long totalMilles) {
        Long timerValue = totalMilles != null ? Long.valueOf(totalMilles.longValue() / 100) : null;
        if (timerValue != null) {
            getTimer().initTimer(timerValue);
        }
    }

    /**
     * Static bridges so code outside this class can reach the private lambda bodies: start, timer
     * creation and skip.
     */
    public static void onStartClick(CshQuickMultitouchFragment fragment, View view) {
        onViewCreated$lambda$3(fragment, view);
    }

    public static CshTimer createTimer(CshQuickMultitouchFragment fragment) {
        return timer_delegate$lambda$0(fragment);
    }

    public static void onSkipClick(CshQuickMultitouchFragment fragment, View view) {
        onViewCreated$lambda$2(fragment, view);
    }

    /**
     * Slides the swipe view away, hides the buttons, then resets the timer from milles before
     * resuming it. Because of that order, the timer resumes with a full count.
     */
    private static final void onViewCreated$lambda$3(CshQuickMultitouchFragment cshQuickMultitouchFragment, View view) {
        CshFragmentMultitouchQuickBinding viewBinding = cshQuickMultitouchFragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.cshMtView.slideOut();
        cshQuickMultitouchFragment.setMtUiItemVisibility(false);
        cshQuickMultitouchFragment.initTimer(cshQuickMultitouchFragment.milles);
        cshQuickMultitouchFragment.getTimer().onResume();
    }

    /**
     * Maps true to View.VISIBLE (0) and false to View.GONE (8) for the skip, close and slide-up
     * views together.
     */
    public final void setMtUiItemVisibility(boolean z) {
        int i = z ? 0 : 8;
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding = this.binding;
        if (cshFragmentMultitouchQuickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentMultitouchQuickBinding.buttonSkip.setVisibility(i);
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding2 = this.binding;
        if (cshFragmentMultitouchQuickBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentMultitouchQuickBinding2.closeMtTest.setVisibility(i);
        CshFragmentMultitouchQuickBinding cshFragmentMultitouchQuickBinding3 = this.binding;
        if (cshFragmentMultitouchQuickBinding3 != null) {
            cshFragmentMultitouchQuickBinding3.buttonSlideUp.setVisibility(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds a new CshTimer tied to this fragment each time it is called.
     */
    private static final CshTimer timer_delegate$lambda$0(CshQuickMultitouchFragment cshQuickMultitouchFragment) {
        return new CshTimer(new DispatchingWrapper(13, cshQuickMultitouchFragment));
    }

    @Nullable
    public final AlertDialog getAlertDialog() {
        return this.alertDialog;
    }

    @NotNull
    public final MutableLiveData<Integer> getRemainingTime() {
        return this.remainingTime;
    }

    /**
     * If the timer was never used, getTimer builds it here just to stop it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getTimer().onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the app's dialog theme.
        setStyle(0, R.style.CshDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the dialog attaches the returned root itself.
        this.binding = CshFragmentMultitouchQuickBinding.inflate(inflater, viewGroup, false);
        // Fills the localization cache before onViewCreated may need the default help text.
        getLocalization();
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Looks the resources up only while the cache is empty. With no context it returns null, and
     * the next call tries again.
     */
    private final Resources getLocalization() {
        if (this.localization == null) {
            Context context = getContext();
            if (context != null) {
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                this.localization = localizationUtility.getLocalizedResources(context, resources);
            }
        }
        return this.localization;
    }

    public final void setAlertDialog(@Nullable AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public final void setCalibrationCallback(@Nullable MultitouchListener multitouchListener) {
        this.callback = multitouchListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Reports results first, then cancels the countdown and restores the system bars. The
        // binding must still exist at this point.
        calculateResult();
        CountDownTimer countDownTimer = this.cdt;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.cdt = null;
        Misc misc = Misc.INSTANCE;
        CshFragmentMultitouchQuickBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        misc.showSystemUI(root);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the test has started, the timer keeps running through a pause.
        if (!((Boolean) this.isStarted.getValue()).booleanValue()) {
            getTimer().onStop();
        }
    }

    @Override
    public void onStop() {
        final AlertDialog dialog = this.alertDialog;
        if (dialog != null) {
            // Dismissed before super.onStop so a shown alert does not stay on screen after the
            // fragment stops.
            dialog.dismiss();
        }
        super.onStop();
    }

    public final void setupViewModel(@NotNull MultitouchViewModel multitouchViewModel) {
        // Throws on a null view model. It is stored only, and no shown code reads it.
        Intrinsics.checkNotNullParameter(multitouchViewModel, "viewModel");
        this.multitouchViewModel = multitouchViewModel;
    }

    @Keep
    public static final class Companion {
        /**
         * The marker is ignored; this just calls the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The strings are stored even when null. milles is written only when non-null, so a
         * missing value leaves the 10000 default in place. The callback is set on the instance
         * itself and is not kept in the arguments bundle.
         */
        @NotNull
        public final CshQuickMultitouchFragment newInstance(@NotNull MultitouchListener multitouchListener, @Nullable String touchIconUrl, @Nullable String cellIconUrl, @Nullable String bgColor, @Nullable String helpMsg, @Nullable Long l) {
            Intrinsics.checkNotNullParameter(multitouchListener, "callback");
            CshQuickMultitouchFragment cshQuickMultitouchFragment = new CshQuickMultitouchFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TOUCH_ICON_URL, touchIconUrl);
            bundle.putString(CELL_ICON_URL, cellIconUrl);
            bundle.putString(BG_COLOR, bgColor);
            bundle.putString(HELP_MSG, helpMsg);
            if (l != null) {
                bundle.putLong(MILLES, l.longValue());
            }
            cshQuickMultitouchFragment.setArguments(bundle);
            cshQuickMultitouchFragment.setCalibrationCallback(multitouchListener);
            return cshQuickMultitouchFragment;
        }

        private Companion() {}
    }

    /** The companion's factory as a static call, for Kotlin callers, which can't reach the Companion field by name. */
    @NotNull
    public static CshQuickMultitouchFragment newInstance(@NotNull MultitouchListener multitouchListener, @Nullable String touchIconUrl, @Nullable String cellIconUrl, @Nullable String bgColor, @Nullable String helpMsg, @Nullable Long l) {
        return Companion.newInstance(multitouchListener, touchIconUrl, cellIconUrl, bgColor, helpMsg, l);
    }
}
