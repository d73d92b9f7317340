/*
 * Flow collector that turns each ApiResponse into a Resource for the downstream collector. A
 * success first goes to onReceived, and then isSuccess chooses between a success Resource built
 * from the body and an InvalidData error that carries the URL. An error response goes to onError
 * before an error Resource is emitted, and an empty response is handed to the empty-response
 * emitter.
 */
package app.resource;

import kotlin.Unit;

import emptyresponse.EmptyResponseEmitter;

import fragments.FragmentUtilsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import in.dortavel.diagno.rest.ApiEmptyResponse;
import in.dortavel.diagno.rest.ApiErrorResponse;
import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.ApiSuccessResponse;
import in.dortavel.diagno.rest.Resource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResourceEmitter implements FlowCollector {
    public final Function1 onReceived;
    public final Function1 isSuccess;
    public final FlowCollector downstream;
    public final Function1 onError;

    public ResourceEmitter(Function1 onReceived, Function1 isSuccess, FlowCollector downstream, Function1 onError) {
        this.onReceived = onReceived;
        this.isSuccess = isSuccess;
        this.downstream = downstream;
        this.onError = onError;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Object suspended;
        Object result;
        Object emptyResult;
        // A null value passes the cast but matches no branch and ends in
        // NoWhenBranchMatchedException; a value that is not an ApiResponse fails the cast.
        if (apiResponse instanceof ApiSuccessResponse) {
            // Runs for every success response, whether or not isSuccess accepts it.
            this.onReceived.invoke(apiResponse);
            if (((Boolean) this.isSuccess.invoke(apiResponse)).booleanValue()) {
                ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) apiResponse;
                result = FragmentUtilsKt.emitSuccess(apiSuccessResponse, Resource.Companion, apiSuccessResponse.getBody(), this.downstream, continuation);
            } else {
                result = this.downstream.emit(Resource.Companion.error(new in.dortavel.diagno.rest.Error.InvalidData(), null, ((ApiSuccessResponse) apiResponse).getUrl()), continuation);
            }
            // If the downstream emit suspended, the marker is returned so the coroutine resumes
            // later; otherwise Unit is returned at the end.
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == suspended) {
                return result;
            }
        } else if (apiResponse instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) apiResponse;
            // onError sees the error before downstream does, and both receive the same error
            // object.
            this.onError.invoke(apiErrorResponse.getError());
            Object emit = this.downstream.emit(Resource.Companion.error(apiErrorResponse.getError(), null, apiErrorResponse.getUrl()), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (emit == suspended) {
                return emit;
            }
        } else if (apiResponse instanceof ApiEmptyResponse) {
            emptyResult = EmptyResponseEmitter.emitEmpty((ApiEmptyResponse) apiResponse, Resource.Companion, this.downstream, continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (emptyResult == suspended) {
                return emptyResult;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
