/*
 * Sends a PDD status request through DefectApi. The response, failure and completion hooks return
 * without acting, and the mode stored at construction does not change what any method does.
 */
package app.pdd;

import callback.Callback2;

import kotlinx.coroutines.Deferred;

import okhttp3.Response;

import in.dortavel.diagno.capture.api.DefectApi;
import in.dortavel.diagno.capture.api.PDDStatusApiResponse;
import in.dortavel.diagno.capture.api.PddStatusRequest;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

public final class PddStatusCallback extends Callback2 {
    public final int mode;
    public final PddStatusRequest request;

    /**
     * The mode is stored but every switch below has only a default branch.
     */
    public PddStatusCallback(PddStatusRequest pddStatusRequest, int i) {
        this.mode = i;
        this.request = pddStatusRequest;
    }

    private final void onStart() {
    }

    private final void onFinish() {
    }

    private final void onHttpException(APIException aPIException) {
    }

    private final void onException(APIException aPIException) {
    }

    @Override
    public final void onFailure(APIException aPIException) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final Deferred createCall(Object obj) {
        // The argument is cast to DefectApi, so it must be a DefectApi instance or a
        // ClassCastException is thrown.
        switch (this.mode) {
            default:
                DefectApi defectApi = (DefectApi) obj;
                return defectApi.sendPddStatus(this.request);
        }
    }

    @Override
    public final void onResponse(APIResponse aPIResponse, Response responseInfo) {
        switch (this.mode) {
            default:
                // The reply is cast to PDDStatusApiResponse, so a reply of another type throws a
                // ClassCastException; otherwise it is not used.
                PDDStatusApiResponse pDDStatusApiResponse = (PDDStatusApiResponse) aPIResponse;
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            default:
                return;
        }
    }
}
