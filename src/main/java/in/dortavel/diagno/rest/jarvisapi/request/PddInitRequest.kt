/*
 * A request carrying an account key, a mode and up to two IMEIs.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class PddInitRequest (
    val accountKey: String,
    val mode: String,
    val imei1: String?,
    val imei2: String?
)
