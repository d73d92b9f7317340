/*
 * Holds the hardware screen's state and drives the start of a diagnostic run. init must run first
 * with an Activity context: it creates the window tracker, rebuilds the item list and device name
 * from the saved-state handle into the state flow, and starts a foldable-state watcher.
 * onRunDiagnostics stops that watcher, fills the shared analytics user info, logs a start event
 * and launches the run. saveState and restoreState move the SDK manager's data through a Bundle
 * kept in the same handle.
 */
package in.dortavel.diagno.diagno.hardware;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagno.actions.DiagnoTaskContinuation;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.HardwareStateCompanion;
import app.dispatch.HardwareState;
import app.dispatch.ViewModelCoroutine;

import androidx.window.layout.WindowInfoTracker;

import kotlinx.coroutines.Job;

import in.dortavel.diagno.core.analytics.DiagnoSdkEventLogger;
import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.core.partData.PartPerformance;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;
import in.dortavel.diagno.diagno.builder.DiagnoSdkData;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HardwareViewModel extends ViewModel {
    public static final int $stable = 8;
    /**
     * These are the keys in the saved-state handle. init, restoreState and saveState spell the
     * same strings out literally, so a key must change in both places together.
     */
    private static final String HARDWARE_LIST = "hardware_list";
    private static final String DEVICE_NAME = "device_name";
    private static final String SAVED_INSTANCE_STATE = "saved_instance_state";
    @NotNull
    private final StateFlow hardwareState;
    @NotNull
    private final SharedFlow shouldDismiss;
    @NotNull
    private final SavedStateHandle savedStateHandle;
    /**
     * This is the writable source behind hardwareState, and getHardwareState hands out only the
     * read-only view.
     */
    @NotNull
    public final MutableStateFlow _hardwareState;
    @NotNull
    public final MutableSharedFlow _shouldDismiss;
    /**
     * Handle of the coroutine started by observeFoldableState, kept so cancelFoldableObservation
     * can stop it. It stays null until init runs.
     */
    @Nullable
    private Job foldableJob;
    /**
     * Assigned in init from the Activity, and null before that.
     */
    public WindowInfoTracker windowInfoTracker;
    @NotNull
    public static final HardwareStateCompanion Companion = new HardwareStateCompanion();

    public HardwareViewModel(@NotNull SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        // Starts with an empty item list, false and two empty strings, so collectors see a
        // complete state before init runs.
        this._hardwareState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new HardwareState(EmptyList.INSTANCE, false, "", ""));
        this.hardwareState = FlowKt.asStateFlow(this._hardwareState);
        // There is no replay and no extra buffer. An emit with no collector is dropped, and one
        // with collectors waits until each has received it, so late subscribers never see an old
        // dismiss signal.
        this._shouldDismiss = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.shouldDismiss = FlowKt.asSharedFlow((MutableSharedFlow) this._shouldDismiss);
    }

    /**
     * A ratio of height over width above 1.5 counts as a flip device. For example, 2400 by 1080
     * gives about 2.22 and returns true, and the same screen read in landscape gives 0.45 and
     * returns false. A zero width yields infinity and so returns true.
     */
    public final boolean isFlipDevice(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return (double) height / (double) width > 1.5;
    }

    /**
     * The coroutine receives this view model and the context, and its job replaces whatever handle
     * was stored before.
     */
    private final void observeFoldableState(Context context) {
        this.foldableJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(this, context, null, 0));
    }

    /**
     * Does nothing before init, when no job exists yet. The handle is kept after cancelling, and
     * cancelling it again has no effect.
     */
    public final void cancelFoldableObservation() {
        Job foldableJob = this.foldableJob;
        if (foldableJob != null) {
            foldableJob.cancel(null);
        }

    }

    @NotNull
    public final StateFlow getHardwareState() {
        return this.hardwareState;
    }

    @NotNull
    public final SharedFlow getShouldDismiss() {
        return this.shouldDismiss;
    }

    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowInfoTracker.Companion trackerCompanion = WindowInfoTracker.Companion;
        trackerCompanion.getClass();
        // The cast requires an Activity, so any other Context throws ClassCastException here
        // before any state changes.
        this.windowInfoTracker = trackerCompanion.getOrCreate((Activity) context);
        // A missing key gives an empty list. Entries that are not HardwareItem are dropped rather
        // than failing, so three parcelables with one foreign entry yield two items.
        Parcelable[] parcelables = (Parcelable[]) this.savedStateHandle.get("hardware_list");
        List items;
        if (parcelables != null) {
            ArrayList hardwareItems = new ArrayList();
            int count = parcelables.length;
            int index = 0;

            while (index < count) {
                Object parcelable = parcelables[index];
                if (!(parcelable instanceof HardwareItem)) {
                    parcelable = null;
                }

                if (parcelable != null) {
                    hardwareItems.add(parcelable);
                }

                ++index;
            }

            items = (List) hardwareItems;
        } else {
            items = EmptyList.INSTANCE;
        }

        String storedName = (String) this.savedStateHandle.get("device_name");
        String deviceName = storedName;
        // A missing name becomes the empty string, and that value is also written to preferences
        // below.
        if (storedName == null) {
            deviceName = "";
        }

        MutableStateFlow stateFlow = (MutableStateFlow) this._hardwareState;
        // Builds the new state from the current one with the restored items and device name.
        stateFlow.setValue(HardwareState.copy((HardwareState) stateFlow.getValue(), items, deviceName, false, 8));

        // The watcher starts only after the restored state has been published.
        this.observeFoldableState(context);
        (new PreferenceUtils(context)).setDeviceName(deviceName);
        PartPerformance.INSTANCE.setBatteryInfo("operatingSystem", "android", context);
    }

    public final void onRunDiagnostics(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The foldable watcher is stopped first so it does not keep running during the diagnostic
        // run.
        this.cancelFoldableObservation();
        String agent = (new PreferenceUtils(context)).getString("pref_agent");
        // The agent step runs only when an agent is stored. A missing analytics instance, user
        // info or logger is skipped rather than treated as an error.
        if (agent != null) {
            Analytics agentAnalytics = CDPAnalytics.INSTANCE.getInstance();
            UserInfo agentUserInfo;
            if (agentAnalytics != null) {
                agentUserInfo = agentAnalytics.getUserInfo();
            } else {
                agentUserInfo = null;
            }

            if (agentUserInfo != null) {
                agentUserInfo.setAgent(agent);
            }

            Context applicationContext = context.getApplicationContext();
            DiagnoSdkEventLogger logger;
            // Only an application object that implements the logger receives the agent key.
            if (applicationContext instanceof DiagnoSdkEventLogger) {
                logger = (DiagnoSdkEventLogger) applicationContext;
            } else {
                logger = null;
            }

            if (logger != null) {
                logger.setFirebaseCustomKeys("agent_id", agent);
            }
        }

        // The start event is logged whether or not an agent was found.
        CDPAnalytics.INSTANCE.addEvent(new Event("cdp_start", Long.valueOf(System.currentTimeMillis()), null, null), context);
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // propagated unchecked, without wrapping
            throw sneakyThrow(e);
        }
        // The analytics instance is fetched again for each field, so the bundle id and the project
        // name are each set only if an instance exists at that moment.
        Analytics bundleAnalytics = CDPAnalytics.INSTANCE.getInstance();
        UserInfo userInfo;
        if (bundleAnalytics != null) {
            userInfo = bundleAnalytics.getUserInfo();
        } else {
            userInfo = null;
        }

        if (userInfo != null) {
            userInfo.setBundleId(packageInfo.packageName);
        }

        Analytics projectAnalytics = CDPAnalytics.INSTANCE.getInstance();
        // The variable is reset so the reference from the bundle step is not reused when the
        // project instance is absent.
        userInfo = null;
        if (projectAnalytics != null) {
            userInfo = projectAnalytics.getUserInfo();
        }

        if (userInfo != null) {
            PackageItemInfo applicationInfo = packageInfo.applicationInfo;
            // String.valueOf turns missing application info into the text null rather than leaving
            // the name unset.
            userInfo.setProject_name(String.valueOf(applicationInfo != null ? applicationInfo.loadLabel(packageManager) : null));
        }

        // Launched last, in the view model's own scope, so the user info above is already filled
        // when the task starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(this, null, 15));
    }

    public final void restoreState(@NotNull DiagnoViewModel diagnoViewModel, @NotNull ResultViewModel resultViewModel, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(diagnoViewModel, "diagnoViewModel");
        Intrinsics.checkNotNullParameter(resultViewModel, "resultViewModel");
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = (Bundle) this.savedStateHandle.get("saved_instance_state");
        // Without a saved bundle, nothing is restored and both view models are left as they are.
        if (bundle != null) {
            // The manager's data comes back first. Then the result model is registered, and the UI
            // response and theme are re-registered when present.
            CompressedDiagnoSdkManager.Companion.restoreSate$diagno_release(bundle);
            diagnoViewModel.register(resultViewModel);
            DravoNorResponse uiResponse = diagnoViewModel.getUIResponse();
            if (uiResponse != null) {
                diagnoViewModel.registerImageLoader$diagno_release(uiResponse);
            }

            DiagnoSdkData sdkData = diagnoViewModel.getSdkData();
            if (sdkData != null) {
                String themeResponse = sdkData.getThemeResponse$diagno_release();
                if (themeResponse != null) {
                    CshTheme.INSTANCE.registerTheme(themeResponse, context);
                }

            }
        }
    }

    public final void saveState(@NotNull DiagnoViewModel diagnoViewModel) {
        Intrinsics.checkNotNullParameter(diagnoViewModel, "diagnoViewModel");
        // The diagnostic model's own save runs before the manager writes into a new bundle. That
        // bundle then replaces any earlier one under the same key.
        diagnoViewModel.saveState$diagno_release();
        Bundle bundle = new Bundle();
        CompressedDiagnoSdkManager.Companion.saveState$diagno_release(bundle);
        this.savedStateHandle.set("saved_instance_state", bundle);
    }

    /**
     * Rethrows any throwable without declaring it, because erasure makes the cast unchecked and a
     * checked exception passes through as is. The RuntimeException return type only lets callers
     * write throw at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
