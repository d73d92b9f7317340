/*
 * View model for the capture help test that posts a success result and stops in the completed
 * state, and can report capture status messages tied to a transaction. Both send methods call
 * onComplete when the transaction id is null or empty. Otherwise they build a PddStatusRequest
 * whose message is a JSON-serialized StatusDataDevision holding a timestamp and an event name.
 * They execute it through a new PDDService for DefectApi with a PddStatusCallback. The two senders
 * differ only in the event name and the integer passed to the callback.
 */
package in.dortavel.diagno.capture.tests;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import app.pdd.PddStatusCallback;

import in.dortavel.diagno.capture.api.DefectApi;
import in.dortavel.diagno.capture.api.PDDService;
import in.dortavel.diagno.capture.api.PddStatusRequest;
import in.dortavel.diagno.capture.api.StatusData;
import in.dortavel.diagno.capture.api.StatusDataDevision;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.solralio.api.kotlin.response.APIResponse;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureHelpViewModel extends BaseTestViewModel {
    private boolean isStarted;
    
    public CaptureHelpViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
    }
    
    @Override
    @NotNull
    public String getResultKey() {
        // The key "cah" identifies this test's result in the DiagnoseResult that onComplete posts.
        return "cah";
    }

    public final boolean isStarted() {
        return isStarted;
    }
    
    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        // onChange is wrapped with a no-op start action before it is passed up, and the flag is
        // cleared only after super.onStart returns.
        super.onStart(state, onEvent(onChange, () -> onStartAction()));
        this.isStarted = false;
    }
    
    // No-op handler for the start event.
    private static final Unit onStartAction() {
        return Unit.INSTANCE;
    }
    
    public final void onComplete() {
        // Posting comes before onStop, so the SUCCESS result is recorded before the state moves to
        // Completed.
        postResult(new DiagnoseResult(getId(), getResultKey(), TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56,
                null));
        onStop(DiagnoState.Completed.INSTANCE, Boolean.FALSE, value -> onCompleteAction(value));
    }
    
    // No-op handler invoked once the test has stopped.
    private static final Unit onCompleteAction(Boolean value) {
        return Unit.INSTANCE;
    }

    public final void sendCurrentPddStatusWoS(@NotNull Context context, @Nullable String txnId) {
        // With no transaction id, no request is built and the test completes at once.
        if (txnId == null || txnId.length() == 0) {
            onComplete();
            return;
        }
        final PddStatusRequest request = new PddStatusRequest();
        // The timestamp is epoch milliseconds as a decimal string, so a reading of 1234 becomes
        // "1234".
        final String ts = String.valueOf(System.currentTimeMillis());
        final StatusData statusData = new StatusData(null, null, ts,
                null, null, "out");
        final StatusDataDevision statusDataDevision = new StatusDataDevision(null, statusData);
        // The payload is serialized to a JSON string first and stored in msg, so it travels as a
        // string nested in the request body.
        String data = new Gson().toJson(statusDataDevision);
        request.setData(data);
        request.setPddTxnId(txnId);

        // A new service is built on each call with the caller's context; its execute adds the
        // standard headers before delegating.
        final PDDService<DefectApi, APIResponse> service = new PDDService(DefectApi.class, context);
        service.execute(new PddStatusCallback(request, 0));
    }

    public final void sendFlashOffStatusWoS(@NotNull Context context, @Nullable String txnId) {
        if (txnId == null || txnId.length() == 0) {
            onComplete();
            return;
        }

        final PddStatusRequest request = new PddStatusRequest();
        final String ts = String.valueOf(System.currentTimeMillis());
        final StatusData statusData = new StatusData(null, null, ts,
                null, null, "flashOff");
        final StatusDataDevision statusDataDevision = new StatusDataDevision(null, statusData);
        String data = new Gson().toJson(statusDataDevision);
        request.setData(data);
        request.setPddTxnId(txnId);

        final PDDService<DefectApi, APIResponse> service = new PDDService(DefectApi.class,
                context);
        service.execute(new PddStatusCallback(request, 1));
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }
}
