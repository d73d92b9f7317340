/*
 * Serves two request types through one Callback2 subclass, chosen by kind. Kind 0 asks
 * CecSessionApi for the server time and passes it to target as a TimeSyncListener. Any other kind
 * calls TrackApi.trackUrl with target as the URL string. createCall builds the Deferred request,
 * and onResponse or onSuccess handle the reply. Because the meaning of target depends on kind, the
 * two must match when the handler is constructed.
 */
package fb;

import callback.Callback2;

import okhttp3.Response;

import cec.api.CecSessionApi;

import app.diagnostics.base.TrackApi;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Intrinsics;

import otp.TimeSyncListener;

import in.dortavel.cdp.common.api.response.ServerTimeResponse;
import in.solralio.api.kotlin.response.APIResponse;

public final class ApiResponseHandler extends Callback2 {
    /**
     * Holds a TimeSyncListener for kind 0 and a String URL for any other kind; a mismatch fails
     * with ClassCastException at first use.
     */
    public final Object target;
    public final int kind;

    public ApiResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void completeServerTime() {}

    private final void completeTracking() {}

    @Override
    public final Deferred createCall(Object api) {
        switch (kind) {
            case 0: {
                CecSessionApi sessionApi = (CecSessionApi) api;
                // checkNotNullParameter throws at once on a null api, so a missing service fails
                // here before any request is built.
                Intrinsics.checkNotNullParameter(sessionApi, "api");
                return sessionApi.getServerTime();
            }
            default: {
                Intrinsics.checkNotNullParameter((TrackApi) api, "api");
                return ((TrackApi) api).trackUrl((String) target);
            }
        }
    }

    @Override
    public void onResponse(APIResponse response, Response apiServiceInterface) {
        // For kind 0 this runs the same steps as onSuccess: first the superclass success handling,
        // then the listener receives the server time. Other kinds defer to the superclass.
        switch (kind) {
            case 0: {
                // Throws ClassCastException if a kind 0 handler receives any response other than a
                // ServerTimeResponse.
                ServerTimeResponse res = (ServerTimeResponse) response;
                super.onSuccess(res, apiServiceInterface);
                ((TimeSyncListener) target).onTimeSuccess(res.getTime());
                break;
            }
            default: {
                super.onResponse(response, apiServiceInterface);
                break;
            }
        }
    }

    @Override
    public void onSuccess(APIResponse response, Response apiServiceInterface) {
        switch (kind) {
            case 0: {
                ServerTimeResponse res = (ServerTimeResponse) response;
                super.onSuccess(res, apiServiceInterface);
                ((TimeSyncListener) target).onTimeSuccess(res.getTime());
                break;
            }
            default: {
                super.onSuccess(response, apiServiceInterface);
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        int i = kind;
    }
}
