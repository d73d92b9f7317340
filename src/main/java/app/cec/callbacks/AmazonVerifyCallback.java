/*
 * Handles the outcome of an Amazon IMEI verification. A non-null response whose message is null or
 * empty counts as success: the response is saved as JSON in preferences, its transaction id goes
 * onto the analytics user info, and the view model's result callback receives the IMEI. Every
 * other outcome posts error analytics and shows a fixed error string through the view model.
 */
package app.cec.callbacks;

import android.content.Context;

import com.google.gson.Gson;

import in.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse;
import in.dortavel.cdp.common.listener.OnVerifyResult;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

/** Amazon OnVerifyResult implementation that stores the verification or reports its error */
public final class AmazonVerifyCallback implements OnVerifyResult {
    public final CecImeiViewModel viewModel;
    public final Context context;
    public final String imei;

    public AmazonVerifyCallback(CecImeiViewModel viewModel, Context context, String imei) {
        this.viewModel = viewModel;
        this.context = context;
        this.imei = imei;
    }

    @Override
    public final void onResultAvailable(Object result) {
        AmazonImeiVerificationResponse response = (AmazonImeiVerificationResponse) result;
        if (response != null) {
            String message = response.getMessage$cec_sdk_release();
            // An empty or missing message means success, while a non-empty message is treated as
            // an error text.
            if (message == null || message.length() <= 0) {
                // Any exception in these steps is swallowed and the method still returns, so
                // nothing is reported for it.
                try {
                    CecPreference.setAmazonImeiVerificationResponse(new Gson().toJson(response), context);
                    Analytics analytics = CDPAnalytics.INSTANCE.getInstance();
                    if (analytics != null) {
                        UserInfo userInfo = analytics.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setAmazon_txn_id(response.getTxnId$cec_sdk_release());
                        }
                    }
                    Function1 onResultAvailable = viewModel.getOnResultAvailable();
                    if (onResultAvailable != null) {
                        onResultAvailable.invoke(imei);
                    }
                } catch (Exception e) {
                    // Silently ignore
                }
                // Returning here keeps the success case out of the error reporting below.
                return;
            }
        }
        String errorMessage;
        // Only a null response or a non-empty message reaches this point, so the fallback text is
        // used only when the response is null.
        if (response == null || (errorMessage = response.getMessage$cec_sdk_release()) == null) {
            errorMessage = "Something Went Wrong";
        }
        viewModel.postAmazonErrorAnalytics(errorMessage, response, null, context);
        // The user sees a fixed resource string, while the analytics call above gets the raw
        // message.
        viewModel.updateErrorMessage(viewModel.resourceProvider.getString(R.string.amazon_verify_error));
    }
}
