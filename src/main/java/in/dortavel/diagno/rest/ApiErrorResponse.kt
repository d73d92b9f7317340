/*
 * Failed API call result holding an optional Error and request URL.
 */
package `in`.dortavel.diagno.rest

import androidx.annotation.Keep

@Keep
data class ApiErrorResponse<T>(val error: Error?, val url: String?) : ApiResponse<T>(null)
