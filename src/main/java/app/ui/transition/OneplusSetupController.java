package app.ui.transition;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;

import app.diagnostic.collect.LiveDataObserver;
import app.fcheck.DispatchFunction;

import diagno.oneplus.lambdas.OnePlusSetupCallback;

import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.display.ui.tests.oneplus.common.AppConstants;
import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;
import in.dortavel.diagno.rest.jarvisapi.part.PartPerformRepository;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Drives the OnePlus display test's setup. The start button queries the device report; the
 * report is sent as a diagnose session for the test's udid, and the session response reports the
 * result through onResult (DispatchFunction kind 9). Errors show a dialog over rootView whose
 * buttons are OnePlusSetupCallback kinds 0 (close and go on) and 1 (fail the test).
 */
public final class OneplusSetupController {
    public final String udid;
    public final Context application;
    public final Object activity;
    public final Object viewModel;
    /** Takes the DiagnoseResult and the DiagnoState the test ends in. */
    public final Object onResult;
    /** Set by the start button when a Retrofit client is available. */
    public PartPerformRepository partPerformRepository;
    /** The error dialog's view while it is shown. */
    public Object dialog;
    /** The test row's view that the error dialog is shown over. */
    public Object rootView;

    public OneplusSetupController(String udid, Context application, FragmentActivity activity, OnePlusViewModel viewModel, Function2 onResult) {
        this.udid = udid;
        this.application = application;
        this.activity = activity;
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    /** The device report comes from the platform usage manager, which only OPlus builds have. */
    public final boolean isSetupSupported() {
        try {
            Class.forName(AppConstants.MANAGER);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Finishes the setup with the device report; without one the test fails at once. */
    public final void complete(DeviceInfoResponse info) {
        if (info != null) {
            deliverResult(info.getOverAllResult(), info.getMap());
        } else {
            fail();
        }
    }

    /**
     * Sends the report's overall result and per-part map as a diagnose session. Without a source,
     * a result, a udid or a repository nothing can be sent and the test fails.
     */
    public final void deliverResult(Integer overAllResult, Map<String, Integer> map) {
        Analytics analytics = CDPAnalytics.INSTANCE.getInstance();
        UserInfo userInfo = analytics != null ? analytics.getUserInfo() : null;
        String source = userInfo != null ? userInfo.getSource() : null;
        PartPerformRepository repository = this.partPerformRepository;
        if (source == null || source.isEmpty() || overAllResult == null || udid == null || udid.isEmpty() || repository == null) {
            fail();
            return;
        }
        FragmentActivity owner = (FragmentActivity) this.activity;
        // Observing must start on the main thread; the report may arrive on another one.
        new Handler(Looper.getMainLooper()).post(() ->
                FlowLiveDataConversions.asLiveData(repository.sendDiagnoseSessions(udid, overAllResult, map, source))
                        .observe(owner, new LiveDataObserver(new DispatchFunction(9, this), 9)));
    }

    /** Shows the error over the test row, once while a dialog is attached. */
    public final void showError(String message) {
        View current = (View) this.dialog;
        if (current != null && current.isAttachedToWindow()) {
            return;
        }
        FragmentActivity owner = (FragmentActivity) this.activity;
        this.dialog = AlertDialogHelper.showAlertDialog(owner, null, message, owner.getString(android.R.string.ok), true,
                owner.getString(android.R.string.cancel), new OnePlusSetupCallback(this, 0), new OnePlusSetupCallback(this, 1),
                false, (View) this.rootView);
    }

    /** Tests are pending until the view model reports all of them completed. */
    public final boolean hasPendingTests() {
        return !Boolean.TRUE.equals(((OnePlusViewModel) this.viewModel).isAllTestCompleted().getValue());
    }

    public final void navigateBack(View view) {
        ((FragmentActivity) this.activity).getOnBackPressedDispatcher().onBackPressed();
    }

    private void fail() {
        OnePlusViewModel model = (OnePlusViewModel) this.viewModel;
        DiagnoseResult result = new DiagnoseResult(model.getId(), model.getResultKey(),
                new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null);
        ((Function2) this.onResult).invoke(result, DiagnoState.Failed.INSTANCE);
    }
}
