/*
 * Collects NetworkResult values from a flow and turns each one into loading-flag updates on the
 * CaptureViewModel, plus result delivery to an OnCaptureResult. IdleResult and any type outside
 * the four checked kinds change nothing. Loading posts true. Success hands the data to the
 * callback, then posts false. Error posts false and then reports the APIException. Every emission
 * returns Unit without suspending.
 */
package app.capture;

import kotlin.Unit;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.pdd.common.error.OnCaptureResult;
import in.dortavel.pdd.common.remote.model.NetworkResult;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import results.ErrorResult;
import results.IdleResult;
import results.LoadingResult;
import results.SuccessResult;

public final class CaptureResultEmitter implements FlowCollector {
    /**
     * Zero picks the view-model error path; any other value, such as 1, picks the callback path.
     */
    public final int mode;
    public final CaptureViewModel model;
    public final OnCaptureResult callback;

    public CaptureResultEmitter(CaptureViewModel captureViewModel, OnCaptureResult onCaptureResult, int mode) {
        this.mode = mode;
        this.model = captureViewModel;
        this.callback = onCaptureResult;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Mode 0 reports errors through the view model, other modes pass them to the callback.
        switch (this.mode) {
            case 0: {
                // A value that is not a NetworkResult throws ClassCastException here.
                NetworkResult networkResult = (NetworkResult) obj;
                if (!(networkResult instanceof IdleResult)) {
                    boolean z = networkResult instanceof ErrorResult;
                    CaptureViewModel captureViewModel = this.model;
                    if (z) {
                        captureViewModel.getMIsLoading().postValue(Boolean.FALSE);
                        // The loading flag is cleared before the error is posted, so an observer
                        // of the error already sees loading as false.
                        captureViewModel.getMOnError().postValue(((ErrorResult) networkResult).error);
                    } else if (networkResult instanceof SuccessResult) {
                        // The callback runs before the flag is cleared, so if it throws, the
                        // loading flag keeps its true value.
                        this.callback.onResultAvailable(((SuccessResult) networkResult).data);
                        captureViewModel.getMIsLoading().postValue(Boolean.FALSE);
                    } else if (networkResult instanceof LoadingResult) {
                        captureViewModel.getMIsLoading().postValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                NetworkResult networkResult = (NetworkResult) obj;
                APIException th;
                boolean z = networkResult instanceof IdleResult;
                CaptureViewModel captureViewModel = this.model;
                if (!z) {
                    boolean z2 = networkResult instanceof ErrorResult;
                    OnCaptureResult onCaptureResult = this.callback;
                    if (z2) {
                        captureViewModel.getMIsLoading().postValue(Boolean.FALSE);
                        th = ((ErrorResult) networkResult).error;
                        // Unlike mode 0, the error never reaches the view model's error value
                        // here; only the loading flag is updated.
                        onCaptureResult.onError(th);
                    } else if (networkResult instanceof SuccessResult) {
                        onCaptureResult.onResultAvailable(((SuccessResult) networkResult).data);
                        captureViewModel.getMIsLoading().postValue(Boolean.FALSE);
                    } else if (networkResult instanceof LoadingResult) {
                        captureViewModel.getMIsLoading().postValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
