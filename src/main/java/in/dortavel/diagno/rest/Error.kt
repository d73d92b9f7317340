/*
 * Maps an HTTP status and a parsed ErrorResponse to one typed Error variant. Each variant's code
 * defaults to its ErrorCode constant, while statusCode is filled from the response body's code,
 * not the HTTP status. fromErrorResponse checks for exact not-found, conflict and session-expiry
 * matches first, then a server-error range, and otherwise falls back to Unknown.
 */
package `in`.dortavel.diagno.rest

import androidx.annotation.Keep

@Keep
sealed class Error {

    /**
     * When fromErrorResponse builds it, message is a fixed user-facing text rather than the
     * server's message.
     */
    @Keep
    data class ServerError(
        val code: Int = ErrorCode.SERVER_ERROR.errorCode,
        val statusCode: Int,
        val message: String?
    ) : Error()

    @Keep
    data class SessionExpire(
        val code: Int = ErrorCode.SESSION_EXPIRE.errorCode,
        val statusCode: Int,
        val message: String?
    ) : Error()

    /**
     * It is the only variant with no statusCode or message, and fromErrorResponse never returns
     * it.
     */
    @Keep
    data class InvalidData(val code: Int = ErrorCode.INVALID_DATA.errorCode) : Error()

    @Keep
    data class NetworkError(
        val code: Int = ErrorCode.NETWORK_ERROR.errorCode,
        val statusCode: Int,
        val message: String?
    ) : Error()

    @Keep
    data class Unknown(
        val code: Int = ErrorCode.UNKNOWN.errorCode,
        val statusCode: Int,
        val message: String?
    ) : Error()

    @Keep
    data class NotFound(
        val code: Int = ErrorCode.NOT_FOUND.errorCode,
        val statusCode: Int,
        val message: String?
    ) : Error()

    @Keep
    data class Conflict(
        val code: Int = ErrorCode.CONFLICT.errorCode,
        val statusCode: Int,
        val message: String?
    ) : Error()

    @Keep
    companion object {
        @Keep
        fun fromErrorResponse(statusCode: Int, error: ErrorResponse): Error {

            if (statusCode == ErrorCode.NOT_FOUND.errorCode) {
                return NotFound(statusCode = error.code, message = error.errorMessage)
            }

            if (statusCode == ErrorCode.CONFLICT.errorCode) {
                return Conflict(statusCode = error.code, message = error.errorMessage)
            }

            if (statusCode == ErrorCode.SESSION_EXPIRE.errorCode) {
                return SessionExpire(statusCode = error.code, message = error.errorMessage)
            }

            // Any status from SERVER_ERROR's code through 599 becomes ServerError, and every other
            // status becomes Unknown, keeping the body's message.
            return when (statusCode) {
                in ErrorCode.SERVER_ERROR.errorCode..599 -> ServerError(
                    statusCode = error.code,
                    message = "We are facing some internal issue. Please try again after sometime"
                )
                else -> Unknown(statusCode = error.code, message = error.errorMessage)
            }
        }
    }
}
