/*
 * Forwards a generic fetch request to the shared NetworkBoundResource singleton, passing the six
 * callbacks in the same order and returning its flow of Resource values directly.
 */
package in.dortavel.diagno.cam.net;

import androidx.annotation.Keep;

import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.NetworkBoundResource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Has no fields, so separate calls share no state here; ResultType is fixed per call by the type
 * the caller expects back.
 */
public final class ImageUploaderRepo {

    /**
     * Builds a new flow from the six callbacks.
     */
    @Keep
    @NotNull
    public final <ResultType> Flow<Resource<ResultType>> networkBoundResource(
            @NotNull final Function0 fetchFromRemote,
            @NotNull final Function0 fetchFromLocal,
            @NotNull final Function0 shouldFetchFromRemote,
            @NotNull final Function1 processRemoteResponse,
            @NotNull final Function1 validateResponse,
            @NotNull final Function1 onFetchFailed) {

        // The shared implementation runs the fetch steps once the flow is collected.
        return NetworkBoundResource.INSTANCE.networkBoundResource(fetchFromRemote, fetchFromLocal, shouldFetchFromRemote,
                processRemoteResponse, validateResponse, onFetchFailed);
    }

}
