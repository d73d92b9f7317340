/*
 * Watches the device's fold posture and keeps a non-cancelable alert on screen until the posture
 * matches reqType. The constructor stores its inputs and then launches a job in the view model's
 * scope. handleWindowLayoutInfo turns each list of folding features into OPEN, CLOSE or no change,
 * and checkPosition either removes the alert and stops observing on a match or adds a
 * CommonFoldAlertFragment otherwise. The listener hears each change. Once stopObserving sets
 * isStopUpdate, later updates are ignored.
 */
package in.dortavel.diagno.ui.base.fragments;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.camera.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelKt;

import util.FragmentUtilsKt;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;

import app.diagno.actions.DiagnoTaskContinuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class FoldableManager implements LifecycleObserver {

    @NotNull
    public final FragmentActivity activity;

    @NotNull
    private final BaseTestViewModel viewModel;

    @Nullable
    private FoldableStateListener listener;

    @NotNull
    private final PhonePosition reqType;
    /**
     * The same tag is used to add the alert in showPopup and to find it in removeAllFragment.
     */
    private final String tag = CommonFoldAlertFragment.class.getName();

    @NotNull
    public final WindowInfoTracker windowInfoTracker;

    @Nullable
    private CommonFoldAlertFragment mFragment;

    @Nullable
    private Job job;

    @Nullable
    private Boolean isStopUpdate;

    /**
     * Starts at NONE, so the first update of either kind counts as a change.
     */
    @NotNull
    private PhonePosition currentPosition;

    public FoldableManager(@NotNull FragmentActivity activity, @NotNull BaseTestViewModel viewModel, @Nullable FoldableStateListener foldableStateListener, @NotNull PhonePosition reqType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(reqType, "reqType");
        this.activity = activity;
        this.viewModel = viewModel;
        this.listener = foldableStateListener;
        this.reqType = reqType;
        WindowInfoTracker.Companion.getClass();
        this.windowInfoTracker = WindowInfoTracker.getOrCreate(activity);
        PhonePosition none = PhonePosition.NONE;
        this.isStopUpdate = Boolean.FALSE;
        this.currentPosition = none;
        // Runs after every field is assigned, so anything the launched coroutine calls on this
        // manager finds them set.
        observeFoldableState();
    }

    public static void dismissPopup(FoldableManager manager) {
        CommonFoldAlertFragment commonFoldAlertFragment = manager.mFragment;
        if (commonFoldAlertFragment != null) {
            commonFoldAlertFragment.dismiss();
        }
    }

    private final void checkPosition(PhonePosition phonePosition) {
        this.currentPosition = phonePosition;
        // On a match the alert is removed and observation stops for good; otherwise showPopup adds
        // the alert, which does nothing if this manager already created one.
        if (phonePosition == this.reqType) {
            closePopUp();
            stopObserving();
        } else {
            showPopup();
        }
    }

    private final void closePopUp() {
        if (!removeAllFragment()) {
            // removeAllFragment returns false when it found and removed an alert, and in that case
            // a second pass runs.
            removeAllFragment();
        }
        // Dismiss the popup shortly after its fragment has been removed
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(15, this), 50L);
    }

    public final void handleWindowLayoutInfo(List<? extends FoldingFeature> list) {
        if (Intrinsics.areEqual(this.isStopUpdate, Boolean.TRUE)) {
            return;
        }
        // An empty feature list is treated as CLOSE. Example: starting from NONE, an empty list
        // sets CLOSE and runs checkPosition, then the listener gets onFoldableClosed; a second
        // empty list changes nothing.
        if (list.isEmpty()) {
            PhonePosition previousPosition = this.currentPosition;
            PhonePosition position = PhonePosition.CLOSE;
            if (previousPosition != position) {
                this.currentPosition = position;
                checkPosition(position);
                FoldableStateListener listener = this.listener;
                if (listener != null) {
                    listener.onFoldableClosed(this.viewModel);
                    return;
                }
                return;
            }
            return;
        }
        // Each return below ends the loop, so once a feature repeats the current position, any
        // later features in the same list are skipped.
        for (FoldingFeature feature : list) {
            if (feature != null) {
                FoldingFeature.State state = feature.getState();
                if (Intrinsics.areEqual(state, FoldingFeature.State.FLAT)) {
                    PhonePosition previousPosition = this.currentPosition;
                    PhonePosition position = PhonePosition.OPEN;
                    if (previousPosition == position) {
                        return;
                    }
                    this.currentPosition = position;
                    // A flat screen whose height is more than 1.5 times its width is handled as a
                    // flip phone: the listener is told closed, and the alert is removed and
                    // observation stopped without comparing against reqType.
                    if (isFlipDevice()) {
                        FoldableStateListener listener = this.listener;
                        if (listener != null) {
                            listener.onFoldableClosed(this.viewModel);
                        }
                        closePopUp();
                        stopObserving();
                        return;
                    }
                    FoldableStateListener listener = this.listener;
                    if (listener != null) {
                        listener.onFoldableOpen(this.viewModel);
                    }
                    checkPosition(position);
                } else if (!Intrinsics.areEqual(state, FoldingFeature.State.HALF_OPENED)) {
                    PhonePosition previousPosition = this.currentPosition;
                    PhonePosition position = PhonePosition.CLOSE;
                    if (previousPosition == position) {
                        return;
                    }
                    this.currentPosition = position;
                    checkPosition(position);
                    FoldableStateListener listener = this.listener;
                    if (listener != null) {
                        listener.onFoldableClosed(this.viewModel);
                    }
                }
            }
        }
    }

    private final boolean isFlipDevice() {
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        // Uses float division of the current display size. Example: 1080 by 2640 gives about 2.44,
        // a flip phone; 1812 by 2176 gives about 1.20, not one.
        return ((float) displayMetrics.heightPixels) / ((float) displayMetrics.widthPixels) > 1.5f;
    }

    private final void observeFoldableState() {
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(this, null, 6));
    }

    // Returns true when no alert fragment was attached
    private final boolean removeAllFragment() {
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag(this.tag);
        if (fragment != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(fragment);
            // Lets the removal go through even after the activity has saved its state.
            transaction.commitAllowingStateLoss();
        }
        return fragment == null;
    }

    private final void showPopup() {
        // mFragment is never cleared in this class, so each manager creates and adds at most one
        // alert.
        if (this.mFragment != null) {
            return;
        }
        CommonFoldAlertFragment.Companion.getClass();
        CommonFoldAlertFragment commonFoldAlertFragment = new CommonFoldAlertFragment();
        this.mFragment = commonFoldAlertFragment;
        commonFoldAlertFragment.setViewModel(this.reqType);
        CommonFoldAlertFragment alertFragment = this.mFragment;
        Intrinsics.checkNotNull(alertFragment);
        // Not cancelable, so back presses and outside touches cannot close it; only code can
        // remove or dismiss it.
        alertFragment.setCancelable(false);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = FragmentUtilsKt.newTransaction(supportFragmentManager, supportFragmentManager);
        CommonFoldAlertFragment alertToShow = this.mFragment;
        Intrinsics.checkNotNull(alertToShow);
        // Container id 0 adds the dialog without placing it in a layout container.
        transaction.add(0, alertToShow, this.tag);
        transaction.commitAllowingStateLoss();
    }

    public final String getTag() {
        return this.tag;
    }

    public final void stopObserving() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Set after cancelling, so a layout list handled before the job ends still returns early
        // in handleWindowLayoutInfo.
        this.isStopUpdate = Boolean.TRUE;
    }
}
