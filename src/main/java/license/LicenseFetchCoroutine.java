/*
 * Coroutine body that handles one license HTTP response that has already arrived. On success with
 * a non-null body it stores the license on the service. It then either runs the fallback call
 * again through the service or, when there is no fallback, passes SuccessResult to onSuccess. On
 * failure it builds an APIException and passes ErrorResult only when the service's error-screen
 * handler returns true. There is no suspension point, so invoke runs the body to completion on the
 * caller's thread.
 */
package license;

import callback.Callback2;

import app.license.result.ErrorResult;
import app.license.result.SuccessResult;

import in.dortavel.license.LicenseResponse;
import in.solralio.api.kotlin.exception.APIException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Response;

public final class LicenseFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final LicensedService service;
    public final Function1 onSuccess;
    public final Callback2 fallback;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the captured fields are copied into a new instance tied
        // to the given continuation.
        return new LicenseFetchCoroutine(this.response, this.service, this.onSuccess, this.fallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly and returns Unit, so a caller never sees a suspended result.
        LicenseFetchCoroutine coroutine = (LicenseFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public LicenseFetchCoroutine(Response response, LicensedService service, Function1 onSuccess, Callback2 callback, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.service = service;
        this.onSuccess = onSuccess;
        this.fallback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        Response response = this.response;
        boolean isSuccessful = response.isSuccessful();
        Function1 function1 = this.onSuccess;
        LicensedService licensedService = this.service;
        if (isSuccessful) {
            LicenseResponse licenseResponse = (LicenseResponse) response.body();
            // A successful response with an empty body reaches neither onSuccess nor the fallback,
            // so the caller gets no result.
            if (licenseResponse != null) {
                licensedService.setLicense(licenseResponse);
                Callback2 callback = this.fallback;
                if (callback != null) {
                    // With a fallback, onSuccess is not called; the fallback goes to
                    // service.execute instead.
                    licensedService.execute(callback);
                } else {
                    function1.invoke(new SuccessResult(licenseResponse));
                }
            }
        } else {
            APIException fromResponse = ApiExceptionFactory.fromResponse(response);
            // When the handler returns false, onSuccess receives nothing for this error.
            if (LicensedService.access$handleLicenseUserAuthErrorScreens(licensedService, licensedService.getContext(), fromResponse)) {
                function1.invoke(new ErrorResult(fromResponse));
            }
        }
        return Unit.INSTANCE;
    }
}
