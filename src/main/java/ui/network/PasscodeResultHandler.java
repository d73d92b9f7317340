/*
 * API callback for a passcode check. createCall sends the stored passcode through
 * DiagnosticApi.checkTransaction. onSuccess passes a response with status 1 to the listener and
 * shows a toast for anything else. onError shows an alert dialog or a toast depending on the
 * failure kind, and onComplete hides the progress dialog. Dialog work runs only while activity is
 * neither finishing nor destroyed; otherwise an error is logged.
 */
package ui.network;

import app.home.ResultListener;

import app.cec.screens.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import kotlinx.coroutines.Deferred;

import callback.Callback2;

import okhttp3.Response;

import api.DiagnosticApi;

import in.dortavel.cdp.ui.main.ProgressiveDialog;
import in.dortavel.cdp.ui.utils.CecAlertDialogHelper;
import in.dortavel.cec.app.common.api.response.PasscodeVerificationResponse;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.exception.ApiErrorCode;
import in.solralio.api.kotlin.response.APIResponse;
import in.dortavel.cec.app.R;

public final class PasscodeResultHandler extends Callback2 {
    public final Activity activity;
    public final Activity context;
    public final ResultListener listener;
    public final String passcode;

    public PasscodeResultHandler(Activity activity, ResultListener resultListener, Activity activity2, String str) {
        // The first Activity becomes context, used for resources, toasts and dialogs; the third
        // becomes activity, used only for the running check.
        this.context = activity;
        this.listener = resultListener;
        this.activity = activity2;
        this.passcode = str;
    }

    @Override
    public void onError(APIException exc) {
        String errorRequestId;
        int code = exc.getCode();
        ApiErrorCode.Companion.getClass();
        // HTTP 409 Conflict
        boolean isConflict = code == 409;
        Context context = this.context;
        if (isConflict) {
            APIError conflictError = exc.getError();
            if (exc.hasError() && conflictError != null) {
                conflictError.getMessage();
            }
        }
        // Network and socket-timeout failures skip the dialog and reach the invalid-passcode
        // toast; every other kind builds an error text for an alert.
        if (exc.getKind() != APIException.Kind.NETWORK && exc.getKind() != APIException.Kind.SOCKET_TIMEOUT) {
            StringBuilder sb = new StringBuilder();
            // The request id prefix is added only when the exception carries an error body.
            if (exc.hasError()) {
                APIError requestError = exc.getError();
                String shortRequestId;
                if (requestError != null && (errorRequestId = requestError.getRequestId()) != null) {
                    // Keeps the first 8 characters, or the whole id when it is shorter.
                    shortRequestId = errorRequestId.substring(0, Math.min(8, errorRequestId.length()));
                    Intrinsics.checkNotNullExpressionValue(shortRequestId, "substring(...)");
                } else {
                    shortRequestId = null;
                }
                // A request id "abcdef123456" gives "r_id: abcdef12" followed by a newline; a
                // missing id passes null to ParcelListHelper.concat.
                sb.append(ParcelListHelper.concat("r_id: ", shortRequestId, "\n"));
            }
            String message = null;
            // The message comes from the error body when one exists, otherwise from the exception;
            // a null message is appended as the text null.
            if (exc.hasError()) {
                APIError messageError = exc.getError();
                if (messageError != null) {
                    message = messageError.getMessage();
                }
            } else {
                message = exc.getMessage();
            }
            Activity activity = this.activity;
            // The dialog is shown only while the activity is still running; otherwise the failure
            // is just logged.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                String string = context.getResources().getString(R.string.error_title);
                CecAlertDialogHelper.INSTANCE.showAlertDialog(context, string, sb.toString() + message);
                return;
            }
            Log.e("CecAlertDialogHelper", "Activity is not running. Cannot show dialog.");
            return;
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(R.string.passcode_invalid), 1).show();
    }

    @Override
    public Deferred createCall(Object obj) {
        DiagnosticApi diagnosticApi = (DiagnosticApi) obj;
        // Rejects a null api before issuing the request with the stored passcode.
        Intrinsics.checkNotNullParameter(diagnosticApi, "api");
        return diagnosticApi.checkTransaction(this.passcode);
    }

    @Override
    public void onSuccess(APIResponse aPIResponse, Response apiContinuation) {
        PasscodeVerificationResponse passcodeVerificationResponse = (PasscodeVerificationResponse) aPIResponse;
        passcodeVerificationResponse.getDortavelAlert();
        passcodeVerificationResponse.getTrackUrl();
        Integer status = passcodeVerificationResponse.getStatus$app_singleProdRelease();
        // Only a status of exactly 1 counts as success; null or any other status gives a short
        // "Invalid Code" toast.
        if (status != null && status.intValue() == 1) {
            this.listener.onResultAvailable(passcodeVerificationResponse);
            return;
        }
        Toast.makeText(this.context, "Invalid Code", 0).show();
    }

    @Override
    public void onComplete() {
        Activity activity = this.activity;
        // The progress dialog is hidden only while the activity is still running.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ProgressiveDialog.Companion.hideProgress(this.context);
            return;
        }
        Log.e("CecAlertDialogHelper", "Activity is not running. Cannot show dialog.");
    }
}
