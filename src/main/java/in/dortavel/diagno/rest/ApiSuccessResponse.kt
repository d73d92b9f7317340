package `in`.dortavel.diagno.rest

import Tg.x_2
import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming; body may be null even on success.
 */
@Keep
data class ApiSuccessResponse<T>(val body: T?, val headers: x_2, val url: String?) : ApiResponse<T>()
