/*
 * Immutable auth request settings, which @Keep shields from being renamed or removed during
 * shrinking.
 */
package `in`.dortavel.diagno.rest.auth.response

import androidx.annotation.Keep

@Keep
data class AuthDetail(
    val authBaseUrl: String,
    val clientId: String,
    val clientVersion: String,
    val grantType: String,
    val headers: Map<String, String>
)
