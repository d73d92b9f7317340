/*
 * Adapts one Callback2 to several remote calls chosen by kind. createCall casts the supplied API
 * object to the interface for that kind and builds the request, usually from payload. The
 * completion, error and response callbacks then write LoadingResult, ErrorResult or SuccessResult
 * into the MutableStateFlow held in target. Kind 1 wraps another Callback2: it forwards call
 * creation, completion and errors to it, and on a response it retries it through the
 * AuthServiceBase in target. Kind 3 reads its request from target, posts errors to the
 * CaptureViewModel in payload, and delivers nothing on success.
 */
package app.pdd.status;

import okhttp3.Response;

import app.cec.screens.CecImeiDialogUi;

import callback.Callback2;

import kotlinx.coroutines.Deferred;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.remote.CaptureConfigApi;
import in.dortavel.capture.remote.UnclearGroupsRequest;
import in.dortavel.capture.remote.UnclearGroupsResponse;
import in.dortavel.pdd.common.net.request.PDDConfigRequest;
import in.dortavel.pdd.common.net.request.PDDSocketCodeRequest;
import in.dortavel.pdd.common.net.request.PddStatusRequest;
import in.dortavel.pdd.common.net.response.PDDStatusApiResponse;
import in.dortavel.pdd.common.remote.model.PDDConfigV2;
import in.dortavel.pdd.common.remote.model.PDDSocketConnectionUploadResponseConfig;
import in.dortavel.pdd.common.remote.model.PddEndResponse;
import in.dortavel.pdd.common.remote.model.RetryPddRequest;
import in.dortavel.pdd.common.remote.model.S3ImageUploadResponse;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;
import in.solralio.api.kotlin.service.AuthServiceBase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import pddconfig.PddApi;

import remote.api.TelroZaApi;

import results.ErrorResult;
import results.LoadingResult;
import results.SuccessResult;

import java.util.ArrayList;

/**
 * Callback shared by several API calls; {@code kind} selects which call is made
 * and where its result is delivered.
 */
public final class ApiCallbackAdapter extends Callback2 {
        /**
         * Kinds 0 to 6 have their own branches; any other value is handled as the S3 image upload.
         */
        public final int kind;
        /**
         * Holds a MutableStateFlow for most kinds, an AuthServiceBase for kind 1 and a
         * PddStatusRequest for kind 3.
         */
        public final Object target;
        /**
         * Holds the request for most kinds, the wrapped Callback2 for kind 1, the CaptureViewModel
         * for kind 3 and an ArrayList of uploads for the default kind.
         */
        public final Object payload;

        public ApiCallbackAdapter(int kind, Object target, Object payload) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }

        private void reset() {
        }

        @Override // callback.Callback2
        public Deferred createCall(Object obj) {
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter((PddApi) obj, "api");
                    return ((PddApi) obj).fetchPddConfig((PDDConfigRequest) this.payload);
                case 1:
                    // Delegates creation entirely, so the wrapped callback decides which API
                    // method is called.
                    return ((Callback2) this.payload).createCall(obj);
                case 2:
                    Intrinsics.checkNotNullParameter((CaptureConfigApi) obj, "api");
                    return ((CaptureConfigApi) obj).fetchUnclearGroups((UnclearGroupsRequest) this.payload);
                case 3:
                    Intrinsics.checkNotNullParameter((PddApi) obj, "api");
                    // Unlike the other kinds, the status request comes from target, because
                    // payload holds the view model here.
                    return ((PddApi) obj).fetchPddStatus((PddStatusRequest) this.target);
                case 4:
                    Intrinsics.checkNotNullParameter((TelroZaApi) obj, "api");
                    return ((TelroZaApi) obj).generateQrCode((PDDSocketCodeRequest) this.payload);
                case 5:
                    Intrinsics.checkNotNullParameter((remote.api.PddApi) obj, "api");
                    return ((remote.api.PddApi) obj).getDefectStatus((String) this.payload);
                case 6:
                    Intrinsics.checkNotNullParameter((remote.api.PddApi) obj, "api");
                    return ((remote.api.PddApi) obj).initiateRetry((RetryPddRequest) this.payload);
                default:
                    Intrinsics.checkNotNullParameter((remote.api.PddApi) obj, "api");
                    return ((remote.api.PddApi) obj).uploadS3Images((ArrayList) this.payload);
            }
        }

        @Override // callback.Callback2
        public void onComplete() {
            switch (this.kind) {
                case 0:
                    ((MutableStateFlow) this.target).setValue(new LoadingResult((Object) null));
                    break;
                case 1:
                    ((Callback2) this.payload).onComplete();
                    break;
                case 2:
                    ((MutableStateFlow) this.target).setValue(new LoadingResult((Object) null));
                    break;
                case 3:
                    break;
                case 4:
                    ((MutableStateFlow) this.target).setValue(new LoadingResult((Object) null));
                    break;
                case 5:
                    ((MutableStateFlow) this.target).setValue(new LoadingResult((Object) null));
                    break;
                case 6:
                    ((MutableStateFlow) this.target).setValue(new LoadingResult((Object) null));
                    break;
                default:
                    ((MutableStateFlow) this.target).setValue(new LoadingResult((Object) null));
                    break;
            }
        }

        @Override // callback.Callback2
        public void onError(APIException exception) {
            switch (this.kind) {
                case 0:
                    ((MutableStateFlow) this.target).setValue(new ErrorResult(exception));
                    return;
                case 1:
                    ((Callback2) this.payload).onError(exception);
                    return;
                case 2:
                    ((MutableStateFlow) this.target).setValue(new ErrorResult(exception));
                    return;
                case 3:
                    ((CaptureViewModel) this.payload).getOnErrorWS().postValue(exception);
                    return;
                case 4:
                    ((MutableStateFlow) this.target).setValue(new ErrorResult(exception));
                    return;
                case 5:
                    ((MutableStateFlow) this.target).setValue(new ErrorResult(exception));
                    return;
                case 6:
                    ((MutableStateFlow) this.target).setValue(new ErrorResult(exception));
                    return;
                default:
                    ((MutableStateFlow) this.target).setValue(new ErrorResult(exception));
                    return;
            }
        }

        @Override // callback.Callback2
        public void onResponse(APIResponse response, Response raw) {
            switch (this.kind) {
                case 0:
                    PDDConfigV2 configV2 = (PDDConfigV2) response;
                    ((MutableStateFlow) this.target).setValue(new SuccessResult(CecImeiDialogUi.toPddConfig(configV2, ((PDDConfigRequest) this.payload).getAccountKey())));
                    return;
                case 1:
                    ((AuthServiceBase) this.target).retryWithAuth((Callback2) this.payload);
                    return;
                case 2:
                    UnclearGroupsResponse unclearGroupsResponse = (UnclearGroupsResponse) response;
                    ((MutableStateFlow) this.target).setValue(new SuccessResult(unclearGroupsResponse));
                    return;
                case 3:
                    // The status response is only cast; the view model's status LiveData is not
                    // updated from here.
                    PDDStatusApiResponse statusResponse = (PDDStatusApiResponse) response;
                    return;
                case 4:
                    PDDSocketConnectionUploadResponseConfig socketConfig = (PDDSocketConnectionUploadResponseConfig) response;
                    ((MutableStateFlow) this.target).setValue(new SuccessResult(socketConfig));
                    // Ending with break has the same effect as the return statements in the other
                    // branches.
                    break;
                case 5:
                    PddEndResponse pddEndResponse = (PddEndResponse) response;
                    ((MutableStateFlow) this.target).setValue(new SuccessResult(pddEndResponse));
                    return;
                case 6:
                    PDDConfigV2 retriedConfig = (PDDConfigV2) response;
                    ((MutableStateFlow) this.target).setValue(new SuccessResult(retriedConfig));
                    return;
                default:
                    S3ImageUploadResponse s3ImageUploadResponse = (S3ImageUploadResponse) response;
                    ((MutableStateFlow) this.target).setValue(new SuccessResult(s3ImageUploadResponse));
                    return;
            }
        }
}
