/*
 * Wraps a value with a status so callers can tell loading, success and failure apart; the
 * companion factories set which fields each status carries.
 */
package `in`.dortavel.diagno.rest

import androidx.annotation.Keep

/**
 * A generic class that holds a value with its loading status.
 */
@Keep
data class Resource<T>(val status: Status, val data: T?, val errorResponse: Error?, val url: String?) {

    @Keep
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        @Keep
        fun <T> success(data: T?, url: String?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, url)
        }

        @Keep
        fun <T> error(errorResponse: Error?, data: T?, url: String?): Resource<T> {
            return Resource(Status.ERROR, data, errorResponse, url)
        }

        @Keep
        fun <T> loading(data: T?): Resource<T> {
            // Loading has no error and no url, only any data already held.
            return Resource(Status.LOADING, data, null, null)
        }
    }
}
