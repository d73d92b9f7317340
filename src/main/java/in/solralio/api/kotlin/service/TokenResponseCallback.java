package in.solralio.api.kotlin.service;

import callback.Callback2;

import okhttp3.Response;

import in.solralio.api.kotlin.auth.AuthResponse;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import kotlin.jvm.internal.Intrinsics;

import auth.AuthApi;

/**
 * Serves as the callback for a token request: it builds the auth call from the service's request
 * data, stores a successful token on the service and forwards it, and wraps any failure as an
 * invalid token response.
 */
public final class TokenResponseCallback extends Callback2 {
    public final Callback2 callback;
    public final AuthServiceBase service;

    public TokenResponseCallback(AuthServiceBase authServiceBase, Callback2 callback2) {
        this.service = authServiceBase;
        this.callback = callback2;
    }

    @Override
    public final kotlinx.coroutines.Deferred createCall(Object api) {
        // The cast comes before the null check, so a non-AuthApi argument fails with a cast error.
        AuthApi authApi = (AuthApi) api;
        Intrinsics.checkNotNullParameter(authApi, "api");
        AuthServiceBase authServiceBase = this.service;
        return authApi.submitAuth(authServiceBase.getAuthRequestData().authPathUrl, authServiceBase.getAuthRequestData().headersForAuth, null);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(APIException exception) {
        // The original message is appended to the new one. setCallback then signals completion and
        // the error, in that order.
        APIException tokenException = new APIException(APIException.Kind.INVALID_RESPONSE, "Unsuccessful Token Response " + exception.getLocalizedMessage());
        this.service.setCallback(this.callback, tokenException);
    }

    @Override
    public final void onSuccess(APIResponse apiResponse, Response response) {
        AuthResponse authResponse = (AuthResponse) apiResponse;
        // Stores the token on the service before the wrapped callback gets the response, so code
        // run from onResponse already sees the new auth.
        this.service.setAuth(authResponse);
        this.callback.onResponse(authResponse, response);
    }
}
