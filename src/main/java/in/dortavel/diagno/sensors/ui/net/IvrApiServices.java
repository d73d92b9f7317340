/*
 * Declares the Retrofit endpoints for the phone OTP flow. One asks the server to send an OTP to a
 * number, and the other checks a typed OTP against a request id. Both return a Flow of ApiResponse
 * wrapping IvrResponse.
 */
package in.dortavel.diagno.sensors.ui.net;

import androidx.annotation.Keep;

import kotlinx.coroutines.flow.Flow;

import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.service.ServiceGroupTag;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.IvrResponse;

public interface IvrApiServices {

    /**
     * The fields mn, rid and otp go form-encoded in the POST body.
     */
    @ServiceGroupTag(ServiceGroupKey.CALCULATOR)
    @NotNull
    @FormUrlEncoded
    @POST("/v1/ivr/otp/validate")
    public Flow<ApiResponse<IvrResponse>>validateOtp(
            @Field(value = "mn") @NotNull String mobileNumber,
            @Field(value = "rid") @NotNull String rid,
            @Field(value = "otp") @NotNull String otp
    );

    /**
     * Only the number goes in the form body; the channel travels as the mode query parameter.
     */
    @ServiceGroupTag(ServiceGroupKey.CALCULATOR)
    @NotNull
    @FormUrlEncoded
    @POST("/v1/ivr/otp/send-otp")
    public Flow<ApiResponse<IvrResponse>> sendOtp(
            @Field(value = "mn") @NotNull String mobileNumber,
            @Query(value = "mode") @NotNull String channel
    );

    @Keep
    public final class ServiceGroupKey {
        /**
         * This is the single instance, created by the static block when the class loads; the
         * private constructor allows no others.
         */
        @NotNull
        public static final ServiceGroupKey INSTANCE;
        /**
         * This is a compile-time constant, so it can serve as the ServiceGroupTag argument on both
         * endpoints.
         */
        @NotNull
        public static final String CALCULATOR = "cdp";

        private ServiceGroupKey() {

        }

        static {
            ServiceGroupKey instance = new ServiceGroupKey();
            INSTANCE = instance;
        }
    }
}
