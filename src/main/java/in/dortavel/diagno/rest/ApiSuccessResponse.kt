package `in`.dortavel.diagno.rest

import okhttp3.Headers
import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming; body may be null even on success.
 */
@Keep
data class ApiSuccessResponse<T>(val body: T?, val headers: Headers, val url: String?) : ApiResponse<T>()
