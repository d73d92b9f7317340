package callback;

import com.google.gson.JsonParseException;

import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlinx.coroutines.Deferred;

import license.ApiExceptionFactory;

import okhttp3.Response;

/**
 * One API call for the solralio service: it makes the Retrofit call from the service's API
 * object, and hears completion, the response and the error. Subclasses override onResponse or
 * onSuccess for the response, and onError or onFailure for the error.
 */
public abstract class Callback2 implements ResponseCallback {

    /**
     * Makes the call on the Retrofit API object the service built.
     */
    public abstract Deferred createCall(Object api);

    /**
     * The endpoint the call goes to, when the callback names one.
     */
    public String getEndpoint() {
        return null;
    }

    /**
     * The scenario the response is validated for, when the callback names one.
     */
    public String getScenario() {
        return null;
    }

    @Override
    public void onComplete() {
    }

    public void onResponse(APIResponse response, Response raw) {
        onSuccess(response, raw);
    }

    @Override
    public void onSuccess(APIResponse response, Response raw) {
    }

    @Override
    public void onError(APIException exception) {
        onFailure(exception);
    }

    public void onFailure(APIException exception) {
    }

    /**
     * Hands a failure to the callback.
     */
    public final void deliver(APIException exception) {
        onError(exception);
    }

    /**
     * The exception for an unsuccessful response, or for the throwable the call failed with.
     */
    public static APIException error(retrofit2.Response<?> response, Throwable throwable) {
        if (response != null) {
            return ApiExceptionFactory.fromResponse(response);
        }
        if (throwable instanceof APIException) {
            return (APIException) throwable;
        }
        String message = throwable != null ? throwable.getMessage() : null;
        if (throwable instanceof SocketTimeoutException) {
            return new APIException(APIException.Kind.SOCKET_TIMEOUT, message);
        }
        if (throwable instanceof JsonParseException) {
            return new APIException(APIException.Kind.CONVERSION, message);
        }
        if (throwable instanceof IOException) {
            return new APIException(APIException.Kind.NETWORK, message);
        }
        return new APIException(APIException.Kind.UNEXPECTED, message);
    }
}
