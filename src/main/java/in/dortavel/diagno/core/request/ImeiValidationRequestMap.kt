/*
 * Request body holding an optional IMEI, which defaults to null.
 */
package `in`.dortavel.diagno.core.request

import androidx.annotation.Keep

@Keep
data class ImeiValidationRequestMap(
    val imei: String? = null
)
