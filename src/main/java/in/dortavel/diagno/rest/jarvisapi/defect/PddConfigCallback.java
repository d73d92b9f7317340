/*
 * Bridges a Callback2-driven API call to a MutableStateFlow of NetworkResult values. createCall
 * casts the service to ModelCallback and starts renderConfig with the stored request. onResponse
 * publishes Success holding the response as a RenderConfigResponse, onError publishes Exception,
 * and onComplete publishes Completed.
 */
package in.dortavel.diagno.rest.jarvisapi.defect;

import callback.Callback2;

import api.ModelCallback;

import okhttp3.Response;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Deferred;

import in.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;

public final class PddConfigCallback extends Callback2 {
    @Override
    public final void onError(@NotNull APIException err) {

        NetworkResult.Exception exception = new NetworkResult.Exception(err);
        this.result.setValue(exception);

    }

    @Override
    @NotNull
    public final Deferred createCall(@NotNull Object service) {
        // Throws ClassCastException if the service given is not a ModelCallback.
        ModelCallback api = (ModelCallback) service;
        return api.renderConfig(this.request);
    }

    @Override
    public final void onResponse(@NotNull APIResponse response, @NotNull Response meta) {
        // Also a hard cast: any other APIResponse subtype throws here before the flow is updated.
        RenderConfigResponse config = (RenderConfigResponse)response;


        NetworkResult.Success success = new NetworkResult.Success(config);
        this.result.setValue(success);
    }

    @Override
    public final void onComplete() {

        // A state flow holds only its latest value, so this overwrites Success or Exception, and a
        // slow collector may see only Completed.
        NetworkResult.Completed completed = new NetworkResult.Completed();
        this.result.setValue(completed);
    }

    /**
     * $receiver is the flow to write to, created holding Empty by PddConfigProvider.
     */
    public PddConfigCallback(MutableStateFlow $receiver, PDDConfigRequest $request) {
        this.result = $receiver;
        this.request = $request;
    }

    public final MutableStateFlow result;
    public final PDDConfigRequest request;
}
