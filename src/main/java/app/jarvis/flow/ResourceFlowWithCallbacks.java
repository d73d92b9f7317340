/*
 * Maps each ApiResponse to a Resource for a downstream FlowCollector while letting the caller
 * observe responses through three callbacks. A success first goes to onResponse, then
 * shouldEmitBody chooses between FragmentUtilsKt.emitBody and an InvalidData error; an error
 * response goes to onError before its error Resource is emitted; an empty response goes to
 * EmptyResponseEmitter.emitEmpty. Suspension follows the Kotlin convention: COROUTINE_SUSPENDED is
 * returned unchanged and Unit marks completion.
 */
package app.jarvis.flow;

import response.EmptyResponseEmitter;
import util.FragmentUtilsKt;

import in.dortavel.diagno.rest.ApiEmptyResponse;
import in.dortavel.diagno.rest.ApiErrorResponse;
import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.ApiSuccessResponse;
import in.dortavel.diagno.rest.Resource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each API response into a Resource and passes it downstream, calling the given
 * callbacks on success and on error; a success is only emitted when shouldEmitBody says so.
 */
public final class ResourceFlowWithCallbacks implements FlowCollector {
    public final FlowCollector downstream;
    public final Function1 onError;
    public final Function1 onResponse;
    /**
     * Must return a Boolean: the result is cast and unboxed, so a null result throws
     * NullPointerException and any other type throws ClassCastException.
     */
    public final Function1 shouldEmitBody;

    /**
     * Parameter order differs from field order: the downstream collector comes third and onError
     * last.
     */
    public ResourceFlowWithCallbacks( Function1 onResponse, Function1 shouldEmitBody, FlowCollector dns, Function1 onError) {
        this.onResponse = onResponse;
        this.shouldEmitBody = shouldEmitBody;
        this.downstream = dns;
        this.onError = onError;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FlowCollector flowCollector = this.downstream;
        ApiResponse response = (ApiResponse) obj;
        if (response instanceof ApiSuccessResponse) {
            // onResponse runs before the emit decision, so it sees every success, including ones
            // later reported as errors.
            this.onResponse.invoke((ApiSuccessResponse) response);
            if (((Boolean) this.shouldEmitBody.invoke((ApiSuccessResponse) response)).booleanValue()) {
                Resource.Companion resourceCompanion = Resource.Companion;
                FlowCollector flowCollector2 = this.downstream;
                // The body is passed exactly as getBody returns it; shouldEmitBody alone gates
                // this path.
                Object emitBody = FragmentUtilsKt.emitBody((ApiSuccessResponse) response, resourceCompanion, ((ApiSuccessResponse) response).getBody(), flowCollector2, continuation);
                if (emitBody == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emitBody;
                }
            } else {
                Resource.Companion resourceCompanion2 = Resource.Companion;
                Object obj2 = (ApiResponse) obj;
                // When shouldEmitBody returns false the response becomes an InvalidData error with
                // its URL, even if a body is present.
                Object emit = flowCollector.emit(resourceCompanion2.error(new in.dortavel.diagno.rest.Error.InvalidData(), null, ((ApiSuccessResponse) obj2).getUrl()), continuation);
                if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit;
                }
            }
        } else if (response instanceof ApiErrorResponse) {
            Object obj3 = (ApiResponse) obj;
            in.dortavel.diagno.rest.Error error = ((ApiErrorResponse) obj3).getError();
            // The callback runs before emitting, so it has already fired if the downstream emit
            // throws or suspends.
            this.onError.invoke(error);
            Resource.Companion resourceCompanion3 = Resource.Companion;
            Object emit2 = flowCollector.emit(resourceCompanion3.error(((ApiErrorResponse) obj3).getError(), null, ((ApiErrorResponse) obj3).getUrl()), continuation);
            if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emit2;
            }
        } else if (response instanceof ApiEmptyResponse) {
            Resource.Companion resourceCompanion4 = Resource.Companion;
            FlowCollector flowCollector4 = this.downstream;
            Object emitEmpty = EmptyResponseEmitter.emitEmpty((ApiEmptyResponse) response, resourceCompanion4, flowCollector4,continuation);
            if (emitEmpty == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // If emitEmpty does not suspend, this branch falls through to the shared Unit
                // return.
                return emitEmpty;
            }
        } else {
            // Reached for a null element or an ApiResponse of any other subtype.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;

    }
}
