/*
 * Uploads IMEI images and publishes each outcome to a shared state flow. createCall sends the
 * files list. onSuccess publishes a SuccessResult, saves the returned URL under "imeiUrl" in
 * "PREFERENCES_SDK", and records an "imei_ss" analytics event. It then either submits the IMEI or
 * extracts it from the uploaded image. onError publishes an ErrorResult. Whenever onComplete is
 * called, it replaces the state with LoadingResult(null).
 */
package app.cec.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import results.ErrorResult;
import results.LoadingResult;
import results.SuccessResult;

import cec.api.ImageUploadApi;

import kotlinx.coroutines.flow.MutableStateFlow;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.Event;
import in.dortavel.diagno.core.analytics.model.request.EventData;
import in.dortavel.pdd.common.remote.model.S3ImageUploadResponse;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import java.util.ArrayList;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

import callback.Callback2;
import in.dortavel.cec.app.R;

public final class ImeiUploadCallback extends Callback2 {

    public final MutableStateFlow state;
    public final CecImeiViewModel viewModel;
    public final Context context;
    /**
     * Chooses the step after a successful upload: true submits the IMEI, false asks the view model
     * to read it from the uploaded image URL.
     */
    public final boolean submitAfterUpload;
    public final ArrayList files;

    public ImeiUploadCallback(MutableStateFlow state, CecImeiViewModel viewModel, Context context,
                              boolean submitAfterUpload, ArrayList files) {
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.submitAfterUpload = submitAfterUpload;
        this.files = files;
    }

    @Override
    public final void onError(APIException error) {
        state.setValue(new ErrorResult(error));
        CecImeiViewModel vm = viewModel;
        // Network errors only publish the ErrorResult; other errors also set the imei_upload_error
        // message.
        if (!vm.isNetworkError(error)) {
            vm.updateErrorMessage(vm.resourceProvider.getString(R.string.imei_upload_error));
        }
    }

    @Override
    public final Deferred createCall(Object api) {
        ImageUploadApi uploadApi = (ImageUploadApi) api;
        Intrinsics.checkNotNullParameter(uploadApi, "api");
        return uploadApi.uploadImages(files);
    }

    @Override
    public final void onSuccess(APIResponse response, Response meta) {
        S3ImageUploadResponse model = (S3ImageUploadResponse) response;
        state.setValue(new SuccessResult(model));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = context.getSharedPreferences("PREFERENCES_SDK", 0);
        String url = model.getUrl();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("imeiUrl", url);
        // commit writes synchronously, so the URL is already saved when the next steps run.
        editor.commit();

        // A failure while building or adding the analytics event is only logged, so the submit or
        // extract step still runs.
        try {
            Event eventData = new Event("imei_ss", Long.valueOf(System.currentTimeMillis()), new EventData(
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    model.getUrl()
            ), null);
            CDPAnalytics.INSTANCE.addEvent(eventData, context);
        } catch (Exception exception) {
            Log.d("csh", "uploadFileToS3 onSuccess exception: " + exception);
        }

        CecImeiViewModel vm = viewModel;
        if (submitAfterUpload) {
            vm.submitImei(context);
        } else {
            vm.getImeiFromImg(context, model.getUrl());
        }
    }

    @Override
    public final void onComplete() {
        state.setValue(new LoadingResult(null));
    }
}
