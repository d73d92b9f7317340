/*
 * Checks whether the device is under a finance lock through CecLegoApi, and sends MainActivity to
 * the matching next step. An active loan shows the demo lock and sends session analytics.
 * Otherwise the flow moves on after permissions, or runs a second check on the next pending item.
 * On failure, an HTTP error is resolved by a system property, while other errors are shown to the
 * user; progress is hidden on every path.
 */
package app.main;

import kotlin.collections.CollectionsKt;

import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.request.FinanceLockRequest;
import in.dortavel.cdp.common.api.response.FinanceLockResponse;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.diagno.core.utils.CshSystemProperties;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import cec.api.CecLegoApi;

import callback.Callback2;

import java.util.List;

public final class FinanceLockCallback extends Callback2 {
    public final MainActivity $activity;
    public final int $mode;
    public final List $pendingItems;
    public final FinanceLockRequest $request;

    public FinanceLockCallback(MainActivity mainActivity, int i, List list, FinanceLockRequest financeLockRequest) {
        this.$activity = mainActivity;
        this.$mode = i;
        this.$pendingItems = list;
        this.$request = financeLockRequest;
    }

    public final void handleResponse(FinanceLockResponse financeLockResponse, Response responseInfo) {
        MainActivity mainActivity = this.$activity;
        // Progress is hidden before the base success handling and before any branch runs.
        mainActivity.hideProgress();
        super.onSuccess(financeLockResponse, responseInfo);
        // Only an explicit TRUE counts as an active loan; both null and false go on to the checks
        // below.
        if (Intrinsics.areEqual(financeLockResponse.getActiveLoan(), Boolean.TRUE)) {
            mainActivity.showDemoLock(true, false);
            MainActivity.sendSessionAnalytics(mainActivity);
        } else if (this.$mode != 0 || CollectionsKt.getOrNull(this.$pendingItems, 1) == null) {
            mainActivity.proceedAfterPermissions();
        } else {
            // The same pending list is passed on, with mode 1.
            mainActivity.checkFinanceLock(1, this.$pendingItems);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure(APIException aPIException) {
        int i;
        super.onFailure(aPIException);
        APIException.Kind kind = aPIException.getKind();
        MainActivity mainActivity = this.$activity;
        // On an HTTP error the system property "knox.kg.state" decides the next step: a value of
        // "Active" in any case shows the demo lock, and null, empty or any other value proceeds
        // after permissions.
        if (kind == APIException.Kind.HTTP) {
            String a2 = CshSystemProperties.read("knox.kg.state");
            if (a2 == null || a2.length() == 0 || !a2.equalsIgnoreCase("Active")) {
                i = MainActivity.MODE_DEFAULT;
                mainActivity.proceedAfterPermissions();
            } else {
                i = MainActivity.MODE_DEFAULT;
                mainActivity.showDemoLock(true, false);
                MainActivity.sendSessionAnalytics(mainActivity);
            }
        } else {
            // Network, parse and other non-HTTP errors go to the activity's API error display
            // instead of being resolved by the property.
            i = MainActivity.MODE_DEFAULT;
            mainActivity.showApiError(aPIException);
        }
        // Progress is hidden last, after the chosen branch.
        mainActivity.hideProgress();
    }

    @Override
    public final Deferred createCall(Object obj) {
        CecLegoApi cecLegoApi = (CecLegoApi) obj;
        // The request is passed as it was given at construction.
        return cecLegoApi.checkFinanceLock(this.$request);
    }

    @Override
    public final void onResponse(APIResponse aPIResponse, Response responseInfo) {
        handleResponse((FinanceLockResponse) aPIResponse, responseInfo);
    }

    @Override
    public final void onSuccess(APIResponse aPIResponse, Response responseInfo) {
        handleResponse((FinanceLockResponse) aPIResponse, responseInfo);
    }
}
