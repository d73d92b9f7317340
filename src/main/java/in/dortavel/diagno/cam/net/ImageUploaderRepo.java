package in.dortavel.diagno.cam.net;

import kotlin.jvm.functions.Function2;

import androidx.annotation.Keep;

import in.dortavel.diagno.rest.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class ImageUploaderRepo {

    /**
     * Builds a new flow from the six callbacks. The lambda takes them in a different order from
     * the parameters, with shouldFetchFromRemote first, so keep both lists aligned when editing.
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

        // The generated suspend lambda runs the fetch steps once the flow is collected.
        Function2 block = (Function2) new ImageUploaderRepo$networkBoundResource$6(shouldFetchFromRemote, fetchFromRemote,
                fetchFromLocal, processRemoteResponse, validateResponse, onFetchFailed, null);
        return FlowKt.flow(block);
    }

}
