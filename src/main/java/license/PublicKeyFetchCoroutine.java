/*
 * Coroutine body that handles one public-key HTTP response that has already arrived. On success
 * with a non-null body it stores the key on the service and passes PublicKeySuccessResult to
 * callback. On failure it builds an APIException and passes PublicKeyErrorResult only when the
 * service's error-screen handler returns true. It follows the same steps as LicenseFetchCoroutine
 * but has no fallback path, and invoke runs it straight through without suspending.
 */
package license;

import devicereport.ActionFunction;

import app.license.result.PublicKeyErrorResult;
import app.license.result.PublicKeySuccessResult;

import in.dortavel.license.PublicKeyResponse;
import in.solralio.api.kotlin.exception.APIException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import retrofit2.Response;

public final class PublicKeyFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final LicensedService service;
    public final ActionFunction callback;

    public PublicKeyFetchCoroutine(Response response, LicensedService service, ActionFunction callback, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; response, service and callback carry over to the new
        // instance.
        return new PublicKeyFetchCoroutine(this.response, this.service, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls invokeSuspend directly and always returns Unit.
        PublicKeyFetchCoroutine coroutine = (PublicKeyFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object str = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        Response response = this.response;
        boolean isSuccessful = response.isSuccessful();
        ActionFunction actionFunction = this.callback;
        LicensedService licensedService = this.service;
        if (isSuccessful) {
            PublicKeyResponse publicKeyResponse = (PublicKeyResponse) response.body();
            // A successful response with an empty body stores nothing and calls no callback.
            if (publicKeyResponse != null) {
                // The key is stored before callback runs, so the callback already sees it on the
                // service.
                licensedService.setPublicKey(publicKeyResponse);
                actionFunction.invoke(new PublicKeySuccessResult(publicKeyResponse));
            }
        } else {
            APIException fromResponse = ApiExceptionFactory.fromResponse(response);
            // When the handler returns false, callback is not invoked for this failure.
            if (LicensedService.access$handleLicenseUserAuthErrorScreens(licensedService, licensedService.getContext(), fromResponse)) {
                actionFunction.invoke(new PublicKeyErrorResult(fromResponse));
            }
        }
        return Unit.INSTANCE;
    }
}
