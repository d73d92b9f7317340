/*
 * Drives one API request per instance, with type choosing both the request and where its outcome
 * goes. createCall picks the API method and request body for the type. The result handlers write
 * the outcome to the target: state flows on a view model, stored CEC values and app state on
 * MainActivity, or clearing saved analytics data. onComplete clears the loading or progress state
 * for types 1 to 3.
 */
package app.cec.callbacks;

import android.content.Context;

import app.selvavik.SelvaVikQuesUiState;

import cec.api.AnalyticsApi;
import cec.api.CecLegoApi;
import cec.api.CecSessionApi;

import kotlinx.coroutines.flow.MutableStateFlow;

import in.dortavel.cdp.common.api.request.SelvavikRequest;
import in.dortavel.cdp.common.api.request.PartialCecRequest;
import in.dortavel.cdp.common.api.response.BaseResponse;
import in.dortavel.cdp.common.api.response.CecAnalyticsResponse;
import in.dortavel.cdp.common.api.response.CecLegoKeyResponse;
import in.dortavel.cdp.common.api.response.CecLegoKeyResponseRes;
import in.dortavel.cdp.common.api.response.PartialCecResponse;
import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;
import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.diagno.core.analytics.model.request.AnalyticsRequest;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

import callback.Callback2;

import kotlin.text.StringsKt;

import util.StringConcatHelper;

/**
 * Shared callback for several CEC requests; {@code type} selects the request:
 * 0 and default analytics upload, 1 lego key, 2 copy screen result, 3 partial CEC creation.
 */
public final class CecRequestCallback extends Callback2 {
    /**
     * The type decides how target and payload are cast: 0 takes a Context with an
     * AnalyticsRequest, 1 a CecScanningViewModel with a String, 2 a SelvaVikQuesViewModel with a
     * SelvavikRequest, 3 a MainActivity with a PartialCecRequest, and any other value a
     * MainActivity with an AnalyticsRequest. A target or payload of the wrong class for its type
     * throws ClassCastException on first use.
     */
    public final int type;
    /**
     * The object updated with results; it is cast to the class its type requires each time it is
     * used.
     */
    public final Object target;
    /**
     * The request body sent by createCall. For type 1 the same string is also passed to
     * onLegoKeyFetched along with the fetched key.
     */
    public final Object payload;

    public CecRequestCallback(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onError(APIException error) {
        Object target = this.target;
        // Every branch calls the base onError first, then applies its own handling.
        switch (type) {
            case 1: {
                super.onError(error);
                String requestId = null;
                String message;
                // Uses the APIError message when the exception carries one, or null if getError
                // returns null. Otherwise it uses the exception's own message.
                if (error.hasError()) {
                    APIError apiError = error.getError();
                    message = apiError != null ? apiError.getMessage() : null;
                } else {
                    message = error.getMessage();
                }
                if (error.hasError()) {
                    APIError apiError = error.getError();
                    if (apiError != null) {
                        String fullRequestId = apiError.getRequestId();
                        if (fullRequestId != null) {
                            // Shortens the request id to at most 8 characters. For example,
                            // "abcdef123456" becomes "abcdef12", while "ab12" is kept whole.
                            requestId = fullRequestId.substring(0, Math.min(8, fullRequestId.length()));
                            Intrinsics.checkNotNullExpressionValue(requestId, "substring(...)");
                        }
                    }
                }
                // A null id, an empty id or the exact text "null" (case-sensitive, since
                // ignoreCase is false) is shown as an empty string.
                String shownRequestId = requestId == null || requestId.length() == 0
                        || StringsKt.equals(requestId, "null", false) ? "" : requestId;
                MutableStateFlow errorMessage = ((CecScanningViewModel) target)._errorMessage;
                // For example, an id of "abcdef12" and the message "Timeout" produce "r_id:
                // abcdef12" and "Timeout" on two lines.
                String text = StringConcatHelper.concat("r_id: ", shownRequestId, "\n", message);
                ((MutableStateFlow) errorMessage).setValue(text);
                return;
            }
            case 2:
                super.onError(error);
                ((SelvaVikQuesViewModel) target).showInternetError();
                return;
            case 3: {
                super.onError(error);
                MainActivity activity = (MainActivity) target;
                activity.showApiError(error);
                return;
            }
            // Types 0 and any other value do nothing beyond the base handling.
            default:
                super.onError(error);
                return;
        }
    }

    @Override
    public final Deferred createCall(Object api) {
        // The api argument is cast before the null check, so an API object of the wrong class
        // throws ClassCastException rather than a null-parameter error.
        switch (type) {
            case 0: {
                AnalyticsApi analyticsApi = (AnalyticsApi) api;
                Intrinsics.checkNotNullParameter(analyticsApi, "api");
                return analyticsApi.savePayload((AnalyticsRequest) payload);
            }
            case 1: {
                CecLegoApi legoApi = (CecLegoApi) api;
                Intrinsics.checkNotNullParameter(legoApi, "api");
                // The platform argument is always the fixed string "android".
                return legoApi.getLegoKey((String) payload, "android");
            }
            case 2: {
                CecLegoApi legoApi = (CecLegoApi) api;
                Intrinsics.checkNotNullParameter(legoApi, "api");
                return legoApi.postScreenResult((SelvavikRequest) payload);
            }
            case 3: {
                CecSessionApi sessionApi = (CecSessionApi) api;
                Intrinsics.checkNotNullParameter(sessionApi, "api");
                // The partial CEC request always goes to the fixed path "v1/cec/partial/create".
                return sessionApi.postPartialCec("v1/cec/partial/create", (PartialCecRequest) payload);
            }
            default: {
                AnalyticsApi analyticsApi = (AnalyticsApi) api;
                Intrinsics.checkNotNullParameter(analyticsApi, "api");
                return analyticsApi.savePayload((AnalyticsRequest) payload);
            }
        }
    }

    @Override
    public final void onSuccess(APIResponse response, Response meta) {
        // onSuccess and onResponse have the same body for each type, so a change to one must be
        // copied to the other. The base onSuccess runs before each type's own side effects.
        switch (type) {
            // Type 0 and the default branch call the same clear method. Type 0 passes the target
            // as a plain Context, and the default branch casts it to MainActivity.
            case 0:
                super.onSuccess((CecAnalyticsResponse) response, meta);
                CDPAnalytics.INSTANCE.clearAnalyticsData((Context) this.target);
                return;
            case 1: {
                CecLegoKeyResponse model = (CecLegoKeyResponse) response;
                super.onSuccess(model, meta);
                CecLegoKeyResponseRes res = model.getRes();
                String legoKey;
                if (res != null) {
                    legoKey = res.getLk();
                } else {
                    legoKey = null;
                }
                // onLegoKeyFetched runs only when both res and its lk value are non-null;
                // otherwise only the base handling takes effect.
                if (legoKey != null) {
                    ((CecScanningViewModel) this.target).onLegoKeyFetched(legoKey, (String) this.payload);
                }
                return;
            }
            case 2: {
                super.onSuccess((BaseResponse) response, meta);
                SelvaVikQuesViewModel vm = (SelvaVikQuesViewModel) this.target;
                MutableStateFlow uiState = vm._uiState;
                // Builds the next state from the current value, using the same arguments
                // onComplete passes except for the last one.
                SelvaVikQuesUiState newState = SelvaVikQuesUiState.copy(
                        (SelvaVikQuesUiState) ((MutableStateFlow) vm._uiState).getValue(),
                        false, null, false, null, false, false, 0x5f);
                ((MutableStateFlow) uiState).setValue(newState);
                return;
            }
            case 3: {
                PartialCecResponse data = (PartialCecResponse) response;
                super.onSuccess(data, meta);
                String code = data.getDortavelExchangeCode();
                MainActivity activity = (MainActivity) this.target;
                // Stores the exchange code, created time and expiry time before the app state
                // changes.
                CecPreference.setDortavelExchangeCode(code, activity);
                CecPreference.setCecCreatedTime(data.getCreatedDateTime(), activity);
                CecPreference.setCecExpiredTime(data.getExpiryDateTime(), activity);
                // appState is set to AUTO on the activity and saved before resolveAppState is
                // called, so that call runs with the new state already in place.
                CecPreference.setDiagnoseState(activity.appState = AppState.AUTO, activity);
                activity.resolveAppState();
                return;
            }
            default:
                super.onSuccess((CecAnalyticsResponse) response, meta);
                CDPAnalytics.INSTANCE.clearAnalyticsData((MainActivity) this.target);
                return;
        }
    }

    @Override
    public final void onResponse(APIResponse response, Response meta) {
        // Each branch matches the same type in onSuccess, including its call to the base
        // onSuccess.
        switch (type) {
            case 0:
                super.onSuccess((CecAnalyticsResponse) response, meta);
                CDPAnalytics.INSTANCE.clearAnalyticsData((Context) this.target);
                return;
            case 1: {
                CecLegoKeyResponse model = (CecLegoKeyResponse) response;
                super.onSuccess(model, meta);
                CecLegoKeyResponseRes res = model.getRes();
                String legoKey;
                if (res != null) {
                    legoKey = res.getLk();
                } else {
                    legoKey = null;
                }
                if (legoKey != null) {
                    ((CecScanningViewModel) this.target).onLegoKeyFetched(legoKey, (String) this.payload);
                }
                return;
            }
            case 2: {
                super.onSuccess((BaseResponse) response, meta);
                SelvaVikQuesViewModel vm = (SelvaVikQuesViewModel) this.target;
                MutableStateFlow uiState = vm._uiState;
                SelvaVikQuesUiState newState = SelvaVikQuesUiState.copy(
                        (SelvaVikQuesUiState) ((MutableStateFlow) vm._uiState).getValue(),
                        false, null, false, null, false, false, 0x5f);
                ((MutableStateFlow) uiState).setValue(newState);
                return;
            }
            case 3: {
                PartialCecResponse data = (PartialCecResponse) response;
                super.onSuccess(data, meta);
                String code = data.getDortavelExchangeCode();
                MainActivity activity = (MainActivity) this.target;
                CecPreference.setDortavelExchangeCode(code, activity);
                CecPreference.setCecCreatedTime(data.getCreatedDateTime(), activity);
                CecPreference.setCecExpiredTime(data.getExpiryDateTime(), activity);
                CecPreference.setDiagnoseState(activity.appState = AppState.AUTO, activity);
                activity.resolveAppState();
                return;
            }
            default:
                super.onSuccess((CecAnalyticsResponse) response, meta);
                CDPAnalytics.INSTANCE.clearAnalyticsData((MainActivity) this.target);
                return;
        }
    }

    @Override
    public final void onComplete() {
        // Type 1 clears the loading flag, type 2 updates the UI state, type 3 hides progress, and
        // type 0 and other values do nothing.
        switch (type) {
            case 0:
                break;
            case 1: {
                MutableStateFlow isLoading = ((CecScanningViewModel) this.target)._isLoading;
                ((MutableStateFlow) isLoading).setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                SelvaVikQuesViewModel vm = (SelvaVikQuesViewModel) this.target;
                MutableStateFlow uiState = vm._uiState;
                SelvaVikQuesUiState newState = SelvaVikQuesUiState.copy(
                        (SelvaVikQuesUiState) ((MutableStateFlow) vm._uiState).getValue(),
                        false, null, false, null, false, false, 0xdf);
                ((MutableStateFlow) uiState).setValue(newState);
                // The state comes from the value current at that moment, so it builds on any
                // update onSuccess has already made.
                return;
            }
            case 3:
                ((MainActivity) this.target).hideProgress();
                return;
            default:
                return;
        }
    }
}
