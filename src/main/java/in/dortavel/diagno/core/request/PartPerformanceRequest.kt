/*
 * Request body in which key and data may be null but sid is required.
 */
package `in`.dortavel.diagno.core.request

import androidx.annotation.Keep

@Keep
data class PartPerformanceRequest(
    val key: String? = null,
    val data: String? = null,
    val sid: String
)
