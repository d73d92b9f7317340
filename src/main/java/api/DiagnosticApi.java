package api;

import in.dortavel.cec.app.common.api.response.PasscodeVerificationResponse;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The diagnostic service's passcode check: the code typed on the home screen's passcode sheet is
 * looked up as a diagnostic transaction (the uc query the service's transaction lookup takes);
 * status 1 in the answer means the code is valid.
 */
public interface DiagnosticApi {
    @GET("/v1/diagnostic/transaction")
    @NotNull
    Deferred<Response<PasscodeVerificationResponse>> checkTransaction(@Query("uc") @NotNull String passcode);
}
