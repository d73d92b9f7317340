/*
 * Adds bearer-token auth and per-service-group routing to outgoing OkHttp requests. intercept
 * reads a cached AuthResponse from the "_auth" preference and drops it when it has expired. When
 * no token is left, it fetches a fresh one synchronously through a separate Retrofit AuthApi
 * client, then stamps it and caches it back under the same key. For Retrofit calls whose method
 * carries ServiceGroupTag, it looks up the named group in that response and hands the request to
 * buildFinalRequest, which rewrites scheme, host and port and adds the Authorization header. A
 * failed token fetch or an unknown group ends the call with the synthetic 409 from
 * authFailResponse instead of proceeding.
 */
package `in`.dortavel.diagno.rest.intercepter

import auth.AuthApi
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.auth.response.AuthDetail
import `in`.dortavel.diagno.rest.auth.response.AuthResponse
import `in`.dortavel.diagno.rest.auth.response.ServiceGroup
import `in`.dortavel.diagno.rest.service.ServiceGroupTag
import `in`.solralio.api.kotlin.security.CshTrustManager
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class AuthInterceptor(
    private val preferences: SharedPreferences, private val authDetail: AuthDetail,
    private val apiUrl: String
) : Interceptor {
    /**
     * Moves the URL onto the group's host under apiUrl: for example, identifier "x" with a
     * non-public token gives host "x.prv.<apiUrl>", and with a public token gives "x.<apiUrl>".
     */
    private fun buildFinalRequest(
        request: Request,
        serviceGroup: ServiceGroup?,
        authResponse: AuthResponse
    ): Request {
        val urlBuilder: HttpUrl.Builder = request.url.newBuilder()
        // The scheme is HTTPS only when the group explicitly enables it; in every other case,
        // including a null group, it is plain HTTP.
        urlBuilder.scheme(if ((serviceGroup?.isSecureEnabled == true)) "https" else "http")
        val host = serviceGroup?.identifier + if (authResponse.isPublic()) "" else ".prv"
        urlBuilder.host("$host.$apiUrl")
        val port = serviceGroup?.port
        // A port of 0 keeps whatever port the original URL already had.
        if (port != 0) {
            val value = port
            urlBuilder.port(port = value!!)
        }
        val newRequest = request.newBuilder()
        newRequest.header("Authorization", "Bearer ${authResponse.access_token}")
        newRequest.url(urlBuilder.build())
        return newRequest.build()
    }

    /**
     * Returns a locally built response in place of a network reply, so callers see HTTP 409 with a
     * small JSON message body.
     */
    private fun authFailResponse(request: Request): Response {
        val responseBody = """{"message":"Unable to fetch auth"}""".toResponseBody()
        return Response.Builder()
            .code(409)
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .message("Unable to fetch Auth")
            .body(responseBody)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        var authResponse: AuthResponse? = null
        val authString = preferences.getString("_auth", null)

        if (authString != null) {
            val gson = GsonBuilder().create()
            var res: AuthResponse? = gson.fromJson(authString, AuthResponse::class.java)
            res?.let { savedAuth ->
                // Drop the cached token once it is within a second of expiring
                val elapsed = System.currentTimeMillis() - savedAuth.tokenGenerateTime
                val expirePeriod: Long = savedAuth.expiresIn - 1L
                // With expiresIn 3600 the limit is 3599 * 1000 = 3,599,000 ms; abs also discards a
                // token whose stored time lies ahead of the current clock.
                if (abs(elapsed) > (expirePeriod) * 1000) {
                    res = null
                    preferences.edit().putString("_auth", null).apply()
                }
            }
            authResponse = res
        }

        if (authResponse == null) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level =
                if (CshLogger.LOG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(loggingInterceptor)
            CshTrustManager.cshTrustManager?.let { manager ->
                clientBuilder.sslSocketFactory(manager.sslSocketFactory(), manager)
            }
            val authService: AuthApi = Retrofit.Builder()
                .baseUrl(authDetail.authBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build()
                .create(AuthApi::class.java)
            val call: Call<AuthResponse> = authService.fetchAuth(
                authDetail.grantType, authDetail.clientId,
                authDetail.clientVersion, authDetail.headers
            )
            // Runs the token request on the interceptor's own thread; a network failure throws out
            // of intercept rather than producing the 409.
            val authResponseTmp = call.execute()
            if (authResponseTmp.isSuccessful) {
                authResponse = authResponseTmp.body()
                // The stamp is taken when the response arrives, and the expiry check above
                // measures elapsed time from it.
                authResponse?.tokenGenerateTime = System.currentTimeMillis()
                preferences.edit()
                    .putString(
                        "_auth",
                        GsonBuilder().create().toJson(authResponse, AuthResponse::class.java)
                    )
                    .apply()
            } else {
                return authFailResponse(request)
            }
        }
        if (authResponse != null) {
            // Calls tagged with a service group are sent to that group's host
            val invocation = request.tag(Invocation::class.java)
            invocation?.run {
                method().getAnnotation(
                    ServiceGroupTag::class.java
                )?.run {
                    // The first group whose name equals the annotation value is used.
                    val finalServiceGroup = authResponse.serviceGroups?.firstOrNull {
                        it.name == value
                    }
                    finalServiceGroup?.run {
                        return chain.proceed(
                                buildFinalRequest(request, finalServiceGroup, authResponse)
                        )
                    } ?: kotlin.run {
                        // Gson writes the literal "null" here, which parses back to no response,
                        // so the next request fetches a new token.
                        preferences.edit().putString("_auth", GsonBuilder().create().toJson(null, AuthResponse::class.java)).apply()
                        return authFailResponse(request)
                    }
                }
            }
        }
        // Requests without the tag, or those not made by Retrofit, proceed unchanged and carry no
        // Authorization header.
        return realChain.proceed(request)
    }
}
