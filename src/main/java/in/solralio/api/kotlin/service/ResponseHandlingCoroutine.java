/*
 * Turns a finished Retrofit response into callback calls. It first writes the success flag into a
 * BooleanRef shared with its creator, then calls onComplete. For a non-2xx response it delivers an
 * error. For a 2xx response it delivers an APIException when the body is null or fails validation
 * for the callback's scenario; otherwise it calls onResponse with the body and the raw OkHttp
 * response.
 */
package in.solralio.api.kotlin.service;

import callback.Callback2;

import android.util.Log;

import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class ResponseHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Ref.BooleanRef responseHolder;
    public final Response response;
    public final Callback2 callback;

    public ResponseHandlingCoroutine(Ref.BooleanRef booleanRef, Response response, Callback2 callback, Continuation continuation) {
        super(2, continuation);
        this.responseHolder = booleanRef;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseHandlingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Ref.BooleanRef booleanRef = this.responseHolder;
        Response response = this.response;
        // The shared flag is written before any callback runs, so the creator can read the outcome
        // after this coroutine completes.
        booleanRef.element = response.isSuccessful();
        Callback2 callback = this.callback;
        Log.e("scenario", callback.getScenario() + "");

        if (response.isSuccessful()) {
            callback.onComplete();

            // The HTTP status code is carried into each APIException so the caller can see it.
            int code = response.code();

            if (!response.isSuccessful()) {
                callback.deliver(Callback2.error(response, null));
            } else {
                APIResponse serverResponse = (APIResponse) response.body();
                if (serverResponse == null) {
                    callback.deliver(new APIException(APIException.Kind.NULL, code, "IResponse can't be null", null));
                } else if (!serverResponse.isValid(callback.getScenario(), false)) {
                    callback.deliver(new APIException(APIException.Kind.INVALID_RESPONSE, code, "Validation error for the given scenario", null));
                } else {
                    okhttp3.Response raw = response.raw();
                    callback.onResponse(serverResponse, raw);
                }
            }
        } else {
            callback.onComplete();
            callback.deliver(Callback2.error(response, null));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the shared flag, the response and the callback into a new instance bound to the
        // given continuation.
        return new ResponseHandlingCoroutine(this.responseHolder, this.response, this.callback, continuation);
    }
}
