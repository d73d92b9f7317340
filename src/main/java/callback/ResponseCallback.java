package callback;

import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import okhttp3.Response;

/**
 * What a caller of the API service hears: completion, then the response or the error.
 */
public interface ResponseCallback {
    void onComplete();

    void onSuccess(APIResponse response, Response raw);

    void onError(APIException exception);
}
