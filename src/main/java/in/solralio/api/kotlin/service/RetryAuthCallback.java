/*
 * Wraps a caller's callback so auth failures on the service can trigger a retry before the caller
 * hears of them. The delegate supplies the call and endpoint. On errors, this class decides
 * whether to clear the auth and run the delegate again, swap in a generic server message, or
 * forward the error.
 */
package in.solralio.api.kotlin.service;

import callback.Callback2;

import okhttp3.Response;

import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

public final class RetryAuthCallback extends Callback2 {
    public final Callback2 delegate;
    public final AuthServiceBase service;

    public RetryAuthCallback(AuthServiceBase authServiceBase, Callback2 callback2) {
        this.delegate = callback2;
        this.service = authServiceBase;
    }

    @Override
    public final kotlinx.coroutines.Deferred createCall(Object api) {
        return this.delegate.createCall(api);
    }

    @Override
    public final String getEndpoint() {
        return this.delegate.getEndpoint();
    }

    /**
     * Left empty; the delegate's onComplete is invoked from onError and onSuccess instead.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(APIException exception) {
        AuthServiceBase authServiceBase = this.service;
        Callback2 callback2 = this.delegate;
        // With regeneration off, the error goes straight to the delegate without an onComplete
        // call.
        if (authServiceBase.getHandleAuthRegenerate()) {
            // an expired token is dropped and the call retried while retries remain
            if (exception.getCode() == 401) {
                // Post-decrement: a retry happens only if the count was positive before
                // decrementing. With mRetryCount at 1, the first 401 retries and leaves 0, and a
                // second 401 falls through with the count at -1.
                int i = authServiceBase.mRetryCount;
                authServiceBase.mRetryCount = i - 1;
                if (i > 0) {
                    // Clears the stored auth before re-executing the same delegate.
                    authServiceBase.setAuth(null);
                    authServiceBase.execute(callback2);
                    return;
                }
            }
            int code = exception.getCode();
            // Any 5xx status is replaced by a generic server message, so the delegate never sees
            // the original exception.
            if (500 <= code && code < 600) {
                APIException serverException = new APIException(APIException.Kind.HTTP, "We are facing some internal issue. Please try again after sometime");
                callback2.onComplete();
                callback2.onError(serverException);
                return;
            }
            callback2.onComplete();
        }
        callback2.onError(exception);
    }

    @Override
    public final void onSuccess(APIResponse apiResponse, Response response) {
        Callback2 responseCallback = this.delegate;
        responseCallback.onComplete();
        responseCallback.onResponse(apiResponse, response);
    }
}
