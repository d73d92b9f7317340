/*
 * Callback2 wrapper around another callback, with the mode set by which constructor is used.
 * createCall, onComplete and getEndpoint pass straight through to the wrapped callback in both
 * modes. In mode 0 errors are passed on, and a response makes the service execute the wrapped
 * callback again instead of calling its onResponse. In mode 1 responses are passed on, while
 * errors may be retried through the service before they reach service.setCallback.
 */
package license;

import callback.Callback2;

import okhttp3.Response;

import diagnostics.TestActionRouter;

import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import kotlinx.coroutines.Deferred;

public final class LicenseRetryCallback extends Callback2 {
    // 0: forwards to callback and re-executes it on response; 1: retries on auth and license token errors.
    public final int mode;
    public final Callback2 callback;
    public final LicensedService service;


    /**
     * Only the order of the arguments picks the mode: (service, callback) gives 0 and (callback,
     * service) gives 1.
     */
    public LicenseRetryCallback(LicensedService service, Callback2 callback) {
        this.mode = 0;
        this.service = service;
        this.callback = callback;
    }

    public LicenseRetryCallback(Callback2 callback, LicensedService service) {
        this.mode = 1;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final Deferred createCall(Object obj) {
        Object callback = this.callback;
        switch (this.mode) {
            case 0:
                return ((Callback2) callback).createCall(obj);
            default:
                return ((Callback2) callback).createCall(obj);
        }
    }

    @Override
    public final void onError(APIException exception) {
        Object callback2 = this.callback;
        switch (this.mode) {
            case 0:
                ((Callback2) callback2).onError(exception);
                return;
            default:
                // On a 401, mRetryCount is read and then lowered by one even when no retry is
                // left, so it can go below zero. For example, starting at 1, the first 401 clears
                // auth and retries, leaving 0. The next 401 sees 0, leaves -1 and falls through.
                int code = exception.getCode();
                LicensedService licensedService = this.service;
                Object callback = callback2;
                if (code == 401) {
                    int i = licensedService.mRetryCount;
                    licensedService.mRetryCount = i - 1;
                    if (i > 0) {
                        licensedService.setAuth(null);
                        licensedService.execute((Callback2) callback2);
                        return;
                    }
                }
                // The flag is cleared before the refresh, so another 431 while it stays false goes
                // to setCallback and does not refresh again.
                if (exception.getCode() == 431 && licensedService.isTokenApiPendding) {
                    licensedService.isTokenApiPendding = false;
                    licensedService.refreshLicenseToken(licensedService.getContext(), (Callback2) callback, exception, new TestActionRouter(8));
                    return;
                } else {
                    // Handles every other error, including a 401 with no retries left and a 431
                    // with the flag already cleared.
                    licensedService.setCallback((Callback2) callback, exception);
                    return;
                }
        }
    }

    @Override
    public final void onResponse(APIResponse response, Response responseMeta) {
        Object callback = this.callback;
        switch (this.mode) {
            case 0:
                // response and responseMeta are dropped; the wrapped callback's onResponse is
                // never called in this mode.
                this.service.execute((Callback2) callback);
                return;
            default:
                ((Callback2) callback).onResponse(response, responseMeta);
                return;
        }
    }

    @Override
    public final void onComplete() {
        Object callback = this.callback;
        switch (this.mode) {
            case 0:
                ((Callback2) callback).onComplete();
                return;
            default:
                ((Callback2) callback).onComplete();
                return;
        }
    }

    @Override
    public final String getEndpoint() {
        Object callback = this.callback;
        switch (this.mode) {
            case 0:
                return ((Callback2) callback).getEndpoint();
            default:
                return ((Callback2) callback).getEndpoint();
        }
    }
}
