package response;

import in.dortavel.diagno.rest.ApiEmptyResponse;
import in.dortavel.diagno.rest.Resource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands an empty API response on as a successful Resource without data. */
public final class EmptyResponseEmitter {
    private EmptyResponseEmitter() {
    }

    public static Object emitEmpty(ApiEmptyResponse response, Resource.Companion companion, FlowCollector downstream, Continuation continuation) {
        return downstream.emit(companion.success(null, response.getUrl()), continuation);
    }
}
