/*
 * Handles three kinds of LiveData emission for one PrimaryActivity, the kind chosen by the integer
 * given at construction. Type 0 stores a config's transaction id in the capture view model's flow
 * data. Type 1 rebuilds the view model's current config from the stored retry response, clears the
 * capture-completed preference and posts work to the activity's main handler. Any other type
 * parses a status response with Gson and moves the activity between capture screens and dialogs.
 * The status path reads and writes the activity's currentStatus, cachedSession and dialog fields,
 * and most branches act only on a change of status or, for CAPTURED, of color, so repeated
 * responses mostly only touch the retry timer.
 */
package app.capture.flow;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.dispatch.ViewModelCoroutine;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import app.pdd.status.ActivityRunnable;

import in.dortavel.capture.IAnalyticsEvent;
import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.PrimaryAnalyticsEventManager;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.remote.RequiredConfig;
import in.dortavel.pdd.common.PreferenceUtils;
import in.dortavel.pdd.common.STATUS;
import in.dortavel.pdd.common.net.request.StatusData;
import in.dortavel.pdd.common.net.request.StatusDataDivision;
import in.dortavel.pdd.common.net.response.CaptureData;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.net.response.ScreenCaptureData;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;
import in.dortavel.pdd.common.remote.model.SecondaryAppStatusResponse;

import app.camera.DispatchRunnable;
import app.support2.MultiTypeHandler;
import app.capture.CaptureFragment;
import app.cec.screens.CecImeiDialogUi;

import java.util.ArrayList;

/**
 * The Observer is raw, so onChanged receives Object and each case casts it; attaching an instance
 * to a LiveData of another type than its observerType expects fails with ClassCastException.
 */
public final class PrimaryStatusObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for PDDConfig, 1 for PDDConfigV2, and any other value for
     * SecondaryAppStatusResponse.
     */
    public final int observerType;
    /**
     * The activity whose view model, handler, dialogs and status fields every branch reads or
     * mutates.
     */
    public final PrimaryActivity activity;

    public PrimaryStatusObserver(PrimaryActivity primaryActivity, int i) {
        this.observerType = i;
        this.activity = primaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless the view model holds a RequiredConfig, in which case it carries the
        // account type passed to toPddConfig.
        String str = null;
        PrimaryActivity primaryActivity = this.activity;
        // Set only when a matching capture entry list is built; null and empty both mean no
        // capture screen is shown.
        ArrayList arrayList = null;
        switch (this.observerType) {
            case 0:
                PDDConfig pDDConfig = (PDDConfig) obj;
                String str2 = PrimaryActivity.KEY_FLOW_TYPE;
                // Throws if the LiveData emitted null, so updateFlowData never runs for a missing
                // config.
                Intrinsics.checkNotNullParameter(pDDConfig, "pDDConfig");
                // Lazy returns the same instance on each getValue, so both reads below use one
                // view model.
                Lazy flowViewModel = primaryActivity.viewModel;
                CaptureViewModel captureViewModel = (CaptureViewModel) flowViewModel.getValue();
                String mode = ((CaptureViewModel) flowViewModel.getValue()).getFlowTypeDecided().getMode();
                String pddTxnId = pDDConfig.getPddTxnId();
                // A config without a transaction id throws here rather than storing null under the
                // key.
                Intrinsics.checkNotNull(pddTxnId);
                // Records the id as the current one for whichever mode the view model has already
                // decided.
                captureViewModel.updateFlowData(primaryActivity, mode, "PDD_ID_TYPE_CURRENT", pddTxnId);
                return;
            case 1:
                PDDConfigV2 pDDConfigV2 = (PDDConfigV2) obj;
                String str3 = PrimaryActivity.KEY_FLOW_TYPE;
                // The emitted value is only null-checked; the config actually used comes from the
                // view model's stored retry response.
                Intrinsics.checkNotNullParameter(pDDConfigV2, "<anonymous parameter 0>");
                Lazy retryViewModel = primaryActivity.viewModel;
                MutableLiveData mPddConfig = ((CaptureViewModel) retryViewModel.getValue()).getMPddConfig();
                Object value = ((CaptureViewModel) retryViewModel.getValue()).getPddRetryResponse().getValue();
                // The retry response must already be set before this observer fires, otherwise
                // this check throws.
                Intrinsics.checkNotNull(value);
                PDDConfigV2 pDDConfigV22 = (PDDConfigV2) value;
                RequiredConfig requiredConfig = ((CaptureViewModel) retryViewModel.getValue()).getRequiredConfig();
                if (requiredConfig != null) {
                    str = requiredConfig.getAccountType();
                }
                // setValue must run on the main thread, which holds here because LiveData delivers
                // onChanged there.
                mPddConfig.setValue(CecImeiDialogUi.toPddConfig(pDDConfigV22, str));
                // Clears the same "PREFERENCES_SDK" flag that the CAPTURE_PROCESS_COMPLETED branch
                // sets to true.
                new PreferenceUtils(primaryActivity, "PREFERENCES_SDK").setCaptureProcessCompleted(false);
                // Posting defers the runnable until after this callback returns.
                primaryActivity.mainHandler.post(new ActivityRunnable(primaryActivity, 2));
                return;
            default:
                ArrayList fromJson;
                SecondaryAppStatusResponse secondaryAppStatusResponse = (SecondaryAppStatusResponse) obj;
                String str4 = PrimaryActivity.KEY_FLOW_TYPE;
                Lazy statusViewModel = primaryActivity.viewModel;
                // Set on every status response, even one whose data parses to null.
                primaryActivity.autoStart = true;
                // Gson returns null for a null data value, which ends the handler at the final
                // else without touching the status or timer.
                StatusDataDivision statusDataDivision = new Gson().fromJson(secondaryAppStatusResponse.getData(), StatusDataDivision.class);
                if (statusDataDivision != null) {
                    StatusData sd = statusDataDivision.getSd();
                    // Both pds and color are null when the response carries no status block.
                    String pds = sd != null ? sd.getPds() : null;
                    StatusData sd2 = statusDataDivision.getSd();
                    String color = sd2 != null ? sd2.getColor() : null;
                    // Both timer checks compare against the status from before this response.
                    // Example: recorded "A", incoming "A", timer stopped calls
                    // toggleRetryTimer(false); incoming "B" calls toggleRetryTimer(true).
                    // Comparison is case-sensitive.
                    if (StringsKt.equals(primaryActivity.currentStatus, pds, false) && !primaryActivity.timerRunning) {
                        primaryActivity.toggleRetryTimer(false);
                    }
                    if (!StringsKt.equals(primaryActivity.currentStatus, pds, false)) {
                        primaryActivity.toggleRetryTimer(true);
                    }
                    // A null or empty status stops here, after the timer has been handled.
                    if (TextUtils.isEmpty(pds)) {
                        return;
                    }
                    if (Intrinsics.areEqual(pds, STATUS.CONNECTED.getValue())) {
                        // Acts only on the transition into CONNECTED; later CONNECTED responses
                        // are ignored.
                        if (!StringsKt.equals(primaryActivity.currentStatus, STATUS.CONNECTED.getValue(), false)) {
                            primaryActivity.currentStatus = STATUS.CONNECTED.getValue();
                            StatusData sd3 = statusDataDivision.getSd();
                            ArrayList fromJson2 = sd3 != null ? sd3.getFeat() : null;
                            PDDConfigV2 pDDConfigV23 = (PDDConfigV2) ((CaptureViewModel) statusViewModel.getValue()).getPddRetryResponse().getValue();
                            // Built ahead of the check but used only by the coroutine launched on
                            // the retry path.
                            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(9, primaryActivity, statusDataDivision, false);
                            ArrayList<String> arrayList2 = fromJson2 == null ? null : fromJson2;
                            String stringExtra = primaryActivity.getIntent().getStringExtra("key_old_pdd_id");
                            // Takes the retry path only when all hold: a non-empty
                            // "key_old_pdd_id" extra, a stored retry response, and a feature list
                            // containing "retry"; otherwise the division is handed to
                            // handleStatusDivision. Example: extra "old", retry response set,
                            // features ["retry"] goes on; features [] falls back.
                            if (stringExtra == null || stringExtra.length() == 0 || pDDConfigV23 == null || arrayList2 == null || arrayList2.isEmpty() || !arrayList2.contains("retry")) {
                                primaryActivity.handleStatusDivision(statusDataDivision, primaryActivity.pddConfig);
                                return;
                            }
                            PDDConfig currentPddConfig = primaryActivity.pddConfig;
                            if (currentPddConfig == null || currentPddConfig.getPddTxnId() == null) {
                                pDDConfigV23.getPddTxnId();
                            }
                            PrimaryAnalyticsEventManager analyticsManager = PrimaryAnalyticsEventManager.INSTANCE;
                            // The analytics hook is optional and is looked up again before each
                            // call, so either report is skipped when none is registered.
                            IAnalyticsEvent analytics = analyticsManager.getAnalytics();
                            if (analytics != null) {
                                PDDConfig pDDConfig2 = (PDDConfig) ((CaptureViewModel) statusViewModel.getValue()).getMPddConfig().getValue();
                                // Reports the view model's current transaction id, which may be
                                // null if no config was set.
                                analytics.onPddTransactionId(pDDConfig2 != null ? pDDConfig2.getPddTxnId() : null);
                            }
                            analytics = analyticsManager.getAnalytics();
                            if (analytics != null) {
                                // Event code 6 carries the old id taken from the intent extra.
                                analytics.onEvent(6, stringExtra);
                            }
                            // Runs in the view model's scope, so the coroutine is cancelled if
                            // that view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope((CaptureViewModel) statusViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(primaryActivity, multiTypeHandler, null, 12));
                        }
                    } else if (Intrinsics.areEqual(pds, STATUS.CAPTURED.getValue())) {
                        // Keyed on the cached color rather than currentStatus, so a new color
                        // while already CAPTURED switches screens again, while a repeat of the
                        // same color does nothing.
                        if (!Intrinsics.areEqual(primaryActivity.cachedSession, color)) {
                            // dismissAllowingStateLoss avoids an IllegalStateException when the
                            // activity's state has already been saved.
                            DialogFragment capturedDialog = primaryActivity.pddDialog;
                            if (capturedDialog != null) {
                                capturedDialog.dismissAllowingStateLoss();
                            }
                            capturedDialog = primaryActivity.offlineDialog;
                            if (capturedDialog != null) {
                                capturedDialog.dismissAllowingStateLoss();
                            }
                            // popBackStack is queued, so the pop and the fragment replacement
                            // below run in order on the next fragment transaction pass.
                            primaryActivity.getSupportFragmentManager().popBackStack();
                            PDDConfig pDDConfig3 = primaryActivity.pddConfig;
                            if (pDDConfig3 != null) {
                                MirrorConfig pddConfig = pDDConfig3.getPddConfig();
                                if (pddConfig != null) {
                                    // Keeps only capture entries whose key equals the response
                                    // color.
                                    fromJson = pddConfig.getCaptureDataList();
                                    if (fromJson != null) {
                                        Iterable<ScreenCaptureData> iterable = fromJson;
                                        arrayList = new ArrayList();
                                        for (ScreenCaptureData screenCaptureData : iterable) {
                                            if (Intrinsics.areEqual(screenCaptureData.getKey(), color)) {
                                                arrayList.add(screenCaptureData);
                                            }
                                        }
                                    }
                                }
                            }
                            // With no match the status and cached color stay unchanged, so the
                            // next response with this color dismisses, pops and searches again.
                            if (arrayList != null && !arrayList.isEmpty()) {
                                // Only the first matching entry is used; any further entries with
                                // the same key are ignored.
                                ScreenCaptureData screenCaptureData2 = (ScreenCaptureData) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
                                if (screenCaptureData2 != null) {
                                    String key = screenCaptureData2.getKey();
                                    String hex = screenCaptureData2.getHex();
                                    // Null hex and secondary keys become empty strings; the other
                                    // fields are copied as returned.
                                    if (hex == null) {
                                        hex = "";
                                    }
                                    int time = screenCaptureData2.getTime();
                                    String groups = screenCaptureData2.getGroups();
                                    String secondaryKey = screenCaptureData2.getSecondaryKey();
                                    if (secondaryKey == null) {
                                        secondaryKey = "";
                                    }
                                    CaptureData captureData = new CaptureData(key, hex, time, groups, secondaryKey, screenCaptureData2.getPlatform(), screenCaptureData2.getSide(), screenCaptureData2.getCenterImageUrl(), screenCaptureData2.getName(), screenCaptureData2.getLabel(), null, 1024, null);
                                    Bundle bundle = new Bundle();
                                    // The fragment gets its arguments under "render_type" and
                                    // "capture_data".
                                    bundle.putString("render_type", "RENDER_COLOR");
                                    bundle.putParcelable("capture_data", captureData);
                                    Fragment captureFragment = new CaptureFragment();
                                    captureFragment.setArguments(bundle);
                                    primaryActivity.replaceFragmentWithDefaultBackStack(captureFragment);
                                    // Status and color are recorded only after the screen is
                                    // shown, which makes later CAPTURED responses with this color
                                    // no-ops.
                                    primaryActivity.currentStatus = STATUS.CAPTURED.getValue();
                                    primaryActivity.cachedSession = color;
                                    // Starts a config request for the color just shown.
                                    primaryActivity.launchConfigRequest(color, true);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    } else if (Intrinsics.areEqual(pds, STATUS.GROUP_CAPTURE_COMPLETED.getValue())) {
                        // Acts once on entering GROUP_CAPTURE_COMPLETED: clears the screen and
                        // dialogs, then shows the secondary dialog.
                        if (!StringsKt.equals(primaryActivity.currentStatus, STATUS.GROUP_CAPTURE_COMPLETED.getValue(), false)) {
                            primaryActivity.currentStatus = STATUS.GROUP_CAPTURE_COMPLETED.getValue();
                            primaryActivity.getSupportFragmentManager().popBackStack();
                            DialogFragment groupDialog = primaryActivity.pddDialog;
                            if (groupDialog != null) {
                                groupDialog.dismissAllowingStateLoss();
                            }
                            groupDialog = primaryActivity.offlineDialog;
                            if (groupDialog != null) {
                                groupDialog.dismissAllowingStateLoss();
                            }
                            primaryActivity.showSecondaryDialog();
                            return;
                        }
                        return;
                    } else if (Intrinsics.areEqual(pds, STATUS.CAPTURE_PROCESS_COMPLETED.getValue())) {
                        // Acts once on entering CAPTURE_PROCESS_COMPLETED; the preference write is
                        // the counterpart of the false written by observer type 1.
                        if (!StringsKt.equals(primaryActivity.currentStatus, STATUS.CAPTURE_PROCESS_COMPLETED.getValue(), false)) {
                            primaryActivity.currentStatus = STATUS.CAPTURE_PROCESS_COMPLETED.getValue();
                            DialogFragment completedDialog = primaryActivity.pddDialog;
                            if (completedDialog != null) {
                                completedDialog.dismissAllowingStateLoss();
                            }
                            completedDialog = primaryActivity.offlineDialog;
                            if (completedDialog != null) {
                                completedDialog.dismissAllowingStateLoss();
                            }
                            new PreferenceUtils(primaryActivity, "PREFERENCES_SDK").setCaptureProcessCompleted(true);
                            // Posted so the runnable executes after this callback has finished.
                            primaryActivity.mainHandler.post(new DispatchRunnable(true, primaryActivity, 3));
                            return;
                        }
                        return;
                    } else if (Intrinsics.areEqual(pds, STATUS.DISCONNECTED.getValue())) {
                        // Acts once on entering DISCONNECTED.
                        if (!StringsKt.equals(primaryActivity.currentStatus, STATUS.DISCONNECTED.getValue(), false)) {
                            primaryActivity.currentStatus = STATUS.DISCONNECTED.getValue();
                            DialogFragment disconnectedDialog = primaryActivity.pddDialog;
                            if (disconnectedDialog != null) {
                                disconnectedDialog.dismissAllowingStateLoss();
                            }
                            disconnectedDialog = primaryActivity.offlineDialog;
                            if (disconnectedDialog != null) {
                                disconnectedDialog.dismissAllowingStateLoss();
                            }
                            // Requests config without a color, then runs the activity runnable on
                            // the main looper after 200 ms.
                            primaryActivity.launchConfigRequest(null, true);
                            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(primaryActivity, 4), 200);
                            return;
                        }
                        return;
                    } else if (!Intrinsics.areEqual(pds, STATUS.RETRY.getValue())) {
                        // NONE is ignored; any other new status is recorded and only the offline
                        // dialog is dismissed, leaving pddDialog open.
                        if (!Intrinsics.areEqual(pds, STATUS.NONE.getValue()) && !StringsKt.equals(primaryActivity.currentStatus, pds, false)) {
                            primaryActivity.currentStatus = pds;
                            DialogFragment statusDialog = primaryActivity.offlineDialog;
                            if (statusDialog != null) {
                                statusDialog.dismissAllowingStateLoss();
                            }
                            return;
                        }
                        return;
                    } else if ((!StringsKt.equals(primaryActivity.currentStatus, STATUS.RETRY.getValue(), false)) && Intrinsics.areEqual(pds, STATUS.RETRY.getValue())) {
                        // An empty color skips the screen change, but the status and color are
                        // still recorded below.
                        if (!TextUtils.isEmpty(color)) {
                            DialogFragment retryDialog = primaryActivity.pddDialog;
                            if (retryDialog != null) {
                                retryDialog.dismissAllowingStateLoss();
                            }
                            retryDialog = primaryActivity.offlineDialog;
                            if (retryDialog != null) {
                                retryDialog.dismissAllowingStateLoss();
                            }
                            primaryActivity.getSupportFragmentManager().popBackStack();
                            PDDConfig pDDConfig4 = primaryActivity.pddConfig;
                            if (pDDConfig4 != null) {
                                MirrorConfig pddConfig2 = pDDConfig4.getPddConfig();
                                if (pddConfig2 != null) {
                                    fromJson = pddConfig2.getCaptureDataList();
                                    if (fromJson != null) {
                                        // Same key filter as the CAPTURED branch, selecting
                                        // entries equal to the response color.
                                        ArrayList arrayList3 = new ArrayList();
                                        for (Object item : fromJson) {
                                            if (Intrinsics.areEqual(((ScreenCaptureData) item).getKey(), color)) {
                                                arrayList3.add(item);
                                            }
                                        }
                                        arrayList = arrayList3;
                                    }
                                }
                            }
                            if (arrayList != null && !arrayList.isEmpty()) {
                                ScreenCaptureData screenCaptureData3 = (ScreenCaptureData) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
                                // Returning here also skips the status and color update at the end
                                // of the branch.
                                if (screenCaptureData3 == null) {
                                    return;
                                }
                                String key = screenCaptureData3.getKey();
                                String hex = screenCaptureData3.getHex();
                                if (hex == null) {
                                    hex = "";
                                }
                                int time = screenCaptureData3.getTime();
                                String groups = screenCaptureData3.getGroups();
                                String secondaryKey = screenCaptureData3.getSecondaryKey();
                                if (secondaryKey == null) {
                                    secondaryKey = "";
                                }
                                CaptureData captureData = new CaptureData(key, hex, time, groups, secondaryKey, screenCaptureData3.getPlatform(), screenCaptureData3.getSide(), screenCaptureData3.getCenterImageUrl(), screenCaptureData3.getName(), screenCaptureData3.getLabel(), null, 1024, null);
                                Bundle bundle = new Bundle();
                                bundle.putString("render_type", "RENDER_COLOR");
                                bundle.putParcelable("capture_data", captureData);
                                Fragment retryFragment = new CaptureFragment();
                                retryFragment.setArguments(bundle);
                                // Shows the matched entry with color rendering, like the CAPTURED
                                // branch, but leaves the state update to the lines after this
                                // block.
                                primaryActivity.replaceFragmentWithDefaultBackStack(retryFragment);
                                primaryActivity.launchConfigRequest(color, true);
                            }
                        }
                        // Unlike CAPTURED, the status is recorded even when no screen was shown,
                        // so a following RETRY is ignored whatever its color.
                        primaryActivity.cachedSession = color;
                        primaryActivity.currentStatus = STATUS.RETRY.getValue();
                        return;
                    } else {
                        // Reached only for a RETRY response while RETRY is already recorded.
                        return;
                    }
                } else {
                    // A response whose data parsed to null ends here, after autoStart was set.
                    return;
                }
        }
    }
}
