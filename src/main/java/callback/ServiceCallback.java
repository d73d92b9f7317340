/*
 * Validates an image request through PddApi and mirrors each outcome into a shared state flow.
 * createCall issues the request on the API object it is given. onSuccess, onError and onComplete
 * each replace the flow's value, so the last one called is what collectors see.
 */
package callback;

import android.content.Context;

import app.telroza.ImageUploader;

import in.dortavel.pdd.common.remote.model.ValidateImageRequest;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.Response;

import remote.api.PddApi;

import results.ErrorResult;
import results.LoadingResult;
import results.SuccessResult;

/**
 * The thumbnail validation call: it posts the request and puts its outcome in the state flow,
 * a success with the response, an error, or on completion a loading result with no data.
 */
public final class ServiceCallback extends Callback2 {
    public final MutableStateFlow state;
    public final ImageUploader uploader;
    public final ValidateImageRequest request;
    public final String storeDetails;
    public final Context context;
    public final int kind;

    public ServiceCallback(MutableStateFlow state, ImageUploader uploader, ValidateImageRequest request,
            String storeDetails, Context context, int kind) {
        this.state = state;
        this.uploader = uploader;
        this.request = request;
        this.storeDetails = storeDetails;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Deferred createCall(Object api) {
        return ((PddApi) api).validateImage(this.request);
    }

    /**
     * Callback2.onResponse forwards to onSuccess, so responses routed through onResponse also land
     * here.
     */
    @Override
    public final void onSuccess(APIResponse response, Response raw) {
        this.state.setValue(new SuccessResult(response));
    }

    /**
     * This override does not call onFailure, so Callback2's onFailure is never reached here;
     * deliver also ends in this method.
     */
    @Override
    public final void onError(APIException exception) {
        this.state.setValue(new ErrorResult(exception));
    }

    @Override
    public final void onComplete() {
        this.state.setValue(new LoadingResult(null));
    }
}
