/*
 * Request callback that publishes the outcome of a secondary app status call into a
 * MutableStateFlow. An API error becomes an ErrorResult, a successful response becomes a
 * SuccessResult wrapping the response, and completion sets a LoadingResult with no data. Each
 * callback replaces the flow's current value, so collectors see only the latest state.
 */
package app.telroza;

import okhttp3.Response;

import callback.Callback2;

import kotlinx.coroutines.Deferred;

import in.dortavel.pdd.common.remote.model.SecondaryAppStatusResponse;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import kotlinx.coroutines.flow.MutableStateFlow;

import results.ErrorResult;
import results.SuccessResult;
import results.LoadingResult;

import remote.api.TelroZaApi;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryAppStatusRequest extends Callback2 {

	public final MutableStateFlow callback;
	public final String appId;
	public final String appVersion;

	public SecondaryAppStatusRequest(MutableStateFlow callback, String appId, String appVersion) {
		this.callback = callback;
		this.appId = appId;
		this.appVersion = appVersion;
	}

	@Override
    public final void onError(APIException aPIException) {
        ErrorResult errorResult = new ErrorResult(aPIException);
		callback.setValue(errorResult);
    }

    @Override
    public final Deferred createCall(Object obj) {
        TelroZaApi api = (TelroZaApi)obj;
        Intrinsics.checkNotNullParameter(api, "api");
        String appVersion = this.appVersion;
        // Along with the stored app id and version, the platform argument is always the literal
        // android.
        return api.receiveMessage(appId, appVersion, "android");
    }

    @Override
    public final void onSuccess(APIResponse aPIResponse, Response responseMeta) {
        // The cast requires the response to be a SecondaryAppStatusResponse.
        SecondaryAppStatusResponse secondaryAppStatusResponse = (SecondaryAppStatusResponse)aPIResponse;
        SuccessResult successResult = new SuccessResult(secondaryAppStatusResponse);
		callback.setValue(successResult);
    }

    @Override
    public final void onComplete() {
        // Completion resets the flow to loading with null content, replacing any earlier success
        // or error value.
        LoadingResult loadingResult = new LoadingResult(null);
		callback.setValue(loadingResult);
    }
}
