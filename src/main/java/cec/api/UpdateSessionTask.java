/*
 * Runs the session-update request through the Callback2 base and turns the outcome into UI
 * feedback. createCall selects the updateSession endpoint, and both success hooks report "Success"
 * to the DiagnoseStateListener. A failure shows an alert with a shortened request id and the error
 * message, and onComplete hides the activity's progress dialog.
 */
package cec.api;

import callback.Callback2;

import okhttp3.Response;

import kotlinx.coroutines.Deferred;

import app.main.DiagnoseStateListener;

import in.dortavel.cdp.common.api.request.UpdateSessionRequest;
import in.dortavel.diagno.ui.base.util.ResourceProvider;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.ProgressiveDialog;
import in.dortavel.cdp.ui.utils.CecAlertDialogHelper;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;
import in.solralio.api.kotlin.response.RawResponse;
import in.dortavel.cec.app.R;

public final class UpdateSessionTask extends Callback2 {
    public final DiagnoseStateListener callback;
    public final MainActivity activity;
    public final UpdateSessionRequest request;

    public UpdateSessionTask(DiagnoseStateListener callback, MainActivity activity, UpdateSessionRequest request) {
        super();
        this.callback = callback;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final Deferred createCall(Object api) {
        // The cast expects the base class to pass a CecSessionApi. Any other object throws
        // ClassCastException here.
        CecSessionApi sessionApi = (CecSessionApi) api;
        return sessionApi.updateSession(request);
    }

    @Override
    public final void onResponse(APIResponse response, Response taskCallback) {
        // The response is cast to RawResponse, so another APIResponse subtype would throw
        // ClassCastException before the listener is told.
        super.onSuccess((RawResponse) response, taskCallback);
        this.callback.onResultAvailable("Success");
    }

    @Override
    public final void onSuccess(APIResponse res, Response taskCallback) {
        super.onSuccess((RawResponse) res, taskCallback);
        this.callback.onResultAvailable("Success");
    }

    @Override
    public final void onFailure(APIException exception) {
        super.onFailure(exception);
        String errorMessage;
        // Uses the server's APIError message when present. If that error object is null,
        // errorMessage stays null and the alert shows the text "null".
        if (exception.hasError()) {
            APIError error = exception.getError();
            errorMessage = error != null ? error.getMessage() : null;
        } else {
            errorMessage = exception.getMessage();
        }
        // Without an APIError or a request id, requestId stays null and the alert reads "r_id:
        // null".
        String requestId = null;
        if (exception.hasError()) {
            APIError errorC = exception.getError();
            if (errorC != null) {
                String fullRequestId = errorC.getRequestId();
                if (fullRequestId != null) {
                    // Keeps only the first 8 characters, or the whole id when it is shorter.
                    requestId = fullRequestId.substring(0, Math.min(8, fullRequestId.length()));
                }
            }
        }
        // The alert body has the form "r_id: <id>", a newline, then the message; the title comes
        // from the error_title string resource.
        CecAlertDialogHelper.INSTANCE.showAlertDialog(activity, new ResourceProvider(activity).getString(R.string.error_title), "r_id: " + requestId + "\n" + errorMessage);
    }

    @Override
    public final void onComplete() {
        ProgressiveDialog.Companion.hideProgress(activity);
    }
}
