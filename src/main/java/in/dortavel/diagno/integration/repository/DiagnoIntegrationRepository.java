package in.dortavel.diagno.integration.repository;

import app.cec.screens.CecImeiDialogUi;

import app.diagno.repository.LoadResourceFlow;

import fetch.ApiServiceInitializer;
import diagno.repository.DiagnoFetchFlow;

import kotlin.Lazy;

import androidx.annotation.Keep;

import api.ApiService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import in.dortavel.diagno.rest.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;


import org.jetbrains.annotations.NotNull;


import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public final class DiagnoIntegrationRepository {
	public final Lazy serviceLazy;
	/**
	 * Every flow built by asFlow runs on this dispatcher.
	 */
	public final CoroutineDispatcher dispatcher = Dispatchers.getIO();

	public DiagnoIntegrationRepository(Retrofit retrofitClient) {
		// getApiService() reads the value through serviceLazy, and the cast there requires it to
		// yield an ApiService.
		serviceLazy = CecImeiDialogUi.newLazyInitializer(new ApiServiceInitializer(retrofitClient, 0));
	}

	/**
	 * Returns api interface for diagno api service
	 *
	 * @return {@link ApiService}
	 */
	public final ApiService getApiService() {
		return (ApiService) serviceLazy.getValue();
	}

	/**
	 * Wraps the given function in a flow that runs on {@link #dispatcher}
	 *
	 * @return {@link Flow}
	 */
	public final Flow<Resource<ResponseBody>> asFlow(Function0 function) {
		return FlowKt.flowOn(FlowKt.flow(new LoadResourceFlow(null, function, 1)), dispatcher);
	}

	/**
	 * Builds a flow of {@link Resource} from a remote and a local source
	 *
	 * @param fetchFromRemote       Gets the data from the remote source
	 * @param fetchFromLocal        Gets the data from the local source
	 * @param shouldFetchFromRemote Determines data should be fetched from remote (backend) or not
	 * @param processRemoteResponse Handles the remote response
	 * @param validateResponse      Checks the api response
	 * @param onFetchFailed         Called when fetching fails
	 *
	 * @return {@link Flow}
	 */

	@Keep
	@NotNull
	public final <ResultType> Flow<Resource<ResultType>> networkBoundResource(
			@NotNull Function0 fetchFromRemote,
			@NotNull Function0 fetchFromLocal,
			@NotNull Function0 shouldFetchFromRemote,
			@NotNull Function1 processRemoteResponse,
			@NotNull Function1 validateResponse,
			@NotNull Function1 onFetchFailed) {
		// The order differs from this method's parameters: shouldFetchFromRemote goes first, then
		// fetchFromRemote and fetchFromLocal. Keep that order when editing. Unlike asFlow, this
		// method applies no dispatcher itself.
		DiagnoFetchFlow diagnoFetchFlow = new DiagnoFetchFlow(shouldFetchFromRemote, fetchFromRemote, fetchFromLocal, processRemoteResponse, validateResponse, onFetchFailed, null);
		return FlowKt.flow(diagnoFetchFlow);
	}

}
