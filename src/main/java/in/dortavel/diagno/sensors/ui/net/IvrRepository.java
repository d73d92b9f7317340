/*
 * Gives the IVR screens access to the OTP endpoints and to generic Resource flows. The constructor
 * takes the Retrofit client from CshNetHelper and sets up a lazy holder whose value is cast to
 * IvrApiServices whenever an endpoint is called. submitMobileNumber and submitOtpVerify pass
 * straight through to that service. networkBoundResource and safeFlow build Resource flows from
 * functions the caller supplies.
 */
package in.dortavel.diagno.sensors.ui.net;

import lambdas.AlertActionLambda;

import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.annotation.Keep;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.CshNetHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import in.dortavel.diagno.rest.ApiResponse;
import unnamed.IvrResponse;


import retrofit2.Retrofit;

import android.app.Application;

public final class IvrRepository {

    /**
     * Lazy computes its value on the first getValue call and returns that same value afterwards,
     * so the service is built at most once per repository.
     */
    public final Lazy lazyState;
    public final Retrofit retrofit;
    public final CoroutineDispatcher dispatcher;

    public IvrRepository(Application application) {
        retrofit = CshNetHelper.INSTANCE.getRetrofitClient(application);
        lazyState = LazyKt.lazy(new AlertActionLambda(0, this));
        dispatcher = Dispatchers.getIO();
    }

    @Keep
    @NotNull
    public final <ResultType> Flow<Resource<ResultType>> networkBoundResource(
            @NotNull Function0 fetchFromRemote,
            @NotNull Function0 fetchFromLocal,
            @NotNull Function0 shouldFetchFromRemote,
            @NotNull Function1 processRemoteResponse,
            @NotNull Function1 validateResponse,
            @NotNull Function1 onFetchFailed) {

        // Every function argument is checked here, so a missing one fails at once with its
        // parameter name rather than later inside the flow.
        Intrinsics.checkNotNullParameter(fetchFromRemote, "fetchFromRemote");
        Intrinsics.checkNotNullParameter(fetchFromLocal, "fetchFromLocal");
        Intrinsics.checkNotNullParameter(shouldFetchFromRemote, "shouldFetchFromRemote");
        Intrinsics.checkNotNullParameter(processRemoteResponse, "processRemoteResponse");
        Intrinsics.checkNotNullParameter(validateResponse, "validateResponse");
        Intrinsics.checkNotNullParameter(onFetchFailed, "onFetchFailed");

        // FlowKt.flow returns a cold flow, so nothing runs at this point and the block starts
        // again for each collector. The block receives the arguments in a different order from
        // this method's parameters, with shouldFetchFromRemote first.
        return FlowKt.flow(
                new IvrRepository$networkBoundResource$6(
                        shouldFetchFromRemote,
                        fetchFromRemote,
                        fetchFromLocal,
                        processRemoteResponse,
                        validateResponse,
                        onFetchFailed,
                        null
                )
        );
    }

    /**
     * Asks the server to call the number and speak its OTP (the "call" channel).
     */
    @NotNull
    public final Flow<ApiResponse<IvrResponse>> submitMobileNumber(@NotNull String mobileNum) {
        // The channel is fixed, so every request goes out as mode=call.
        return ((IvrApiServices) lazyState.getValue()).sendOtp(mobileNum, "call");
    }

    /**
     * Checks the OTP the user typed against the request id from submitMobileNumber.
     */
    @NotNull
    public final Flow<ApiResponse<IvrResponse>> submitOtpVerify(@NotNull String mobileNum, @NotNull String rid, @Nullable String code) {
        // A null code is sent as an empty otp field, because the endpoint declares that field
        // non-null.
        return ((IvrApiServices) lazyState.getValue()).validateOtp(mobileNum, rid, code == null ? "" : code);
    }

    /**
     * request is the suspend call that gives the response flow.
     */
    @NotNull
    public final <T> Flow<Resource<T>> safeFlow(@NotNull Function1 request) {
        // The request function is handed to ivrSafeFlow unchanged, which builds the Resource flow.
        return IvrSafeFlowKt.ivrSafeFlow(request);
    }
}
