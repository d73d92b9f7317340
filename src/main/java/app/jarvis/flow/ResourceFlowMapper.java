/*
 * Converts each ApiResponse handed to emit into a Resource and forwards it to a downstream
 * FlowCollector. The response subtype picks the path: a success with a body goes through
 * FragmentUtilsKt.emitBody, a success with a null body and an error response both become
 * Resource.Companion.error values, and an empty response goes to EmptyResponseEmitter.emitEmpty.
 * Each path follows the Kotlin suspend convention, passing COROUTINE_SUSPENDED back up when the
 * downstream call suspends and returning Unit otherwise.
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
import kotlinx.coroutines.flow.FlowCollector;

/** Turns each API response into a Resource and passes it on to the downstream collector. */
public final class ResourceFlowMapper implements FlowCollector {
    /**
     * Set once in the constructor and the only state the mapper holds; every Resource built in
     * emit goes here.
     */
    public final FlowCollector downstream;

    public ResourceFlowMapper(FlowCollector dns) {
        this.downstream = dns;
    }

    /**
     * An element that is not an ApiResponse fails the cast with ClassCastException before any
     * branch runs.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FlowCollector flowCollector = this.downstream;
        ApiResponse response = (ApiResponse) obj;
        if (response instanceof ApiSuccessResponse) {
            ApiSuccessResponse success = (ApiSuccessResponse) response;
            if (success.getBody() != null) {
                Object emitBody = FragmentUtilsKt.emitBody(success, Resource.Companion, success.getBody(), this.downstream, continuation);
                // Returning the marker lets the collecting coroutine suspend and resume later; any
                // other result falls through to Unit.
                if (emitBody == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emitBody;
                }
            } else {
                Resource.Companion resourceCompanion = Resource.Companion;
                Object obj2 = (ApiResponse) obj;
                // A success with no body is reported as an InvalidData error with a null middle
                // argument and the response URL.
                Object emit = flowCollector.emit(resourceCompanion.error(new in.dortavel.diagno.rest.Error.InvalidData(), null, ((ApiSuccessResponse) obj2).getUrl()), continuation);
                if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emit;
                }
            }
        } else if (response instanceof ApiErrorResponse) {
            Object obj2 = (ApiResponse) obj;
            ((ApiErrorResponse) obj2).getError();
            Resource.Companion resourceCompanion2 = Resource.Companion;
            FlowCollector flowCollector2 = this.downstream;
            Object emit2 = flowCollector2.emit(resourceCompanion2.error(((ApiErrorResponse) obj2).getError(), null, ((ApiErrorResponse) obj2).getUrl()), continuation);
            if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emit2;
            }
        } else if (response instanceof ApiEmptyResponse) {
            Object obj2 = (ApiResponse) obj;
            Resource.Companion resourceCompanion3 = Resource.Companion;
            FlowCollector flowCollector3 = this.downstream;
            Object emitEmpty = EmptyResponseEmitter.emitEmpty((ApiEmptyResponse) obj2, resourceCompanion3, flowCollector3,continuation);
            // Unlike the other branches this one returns at once, turning any non-suspended result
            // into Unit.
            return emitEmpty == CoroutineSingletons.COROUTINE_SUSPENDED ? emitEmpty : Unit.INSTANCE;
        } else {
            // A null element matches none of the instanceof tests and ends here.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;

    }
}
