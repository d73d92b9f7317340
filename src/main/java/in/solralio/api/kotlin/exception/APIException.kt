package `in`.solralio.api.kotlin.exception

/**
 * A failed API call: what kind of failure it was, the HTTP code (0 when there was none), its
 * message and the error body the server sent, when one could be read.
 */
class APIException(val kind: Kind, val code: Int, message: String?, val error: APIError? = null) : Exception(message) {

    constructor(kind: Kind, message: String?) : this(kind, 0, message)

    /** The reason to show the user ahead of the error's message, when there is one. */
    var reason: String? = null

    /** The parsed body of the failed response, e.g. a BaseResponse carrying an alert (code 9999). */
    var response: Any? = null

    /** Where a TRACK_URL failure is reported to. */
    var trackUrl: String? = null

    /** Set by the thrower when the call may be tried again; the activity then routes the error by kind. */
    var isRetryRequired: Boolean = false

    fun hasError(): Boolean = error != null

    enum class Kind {
        GRAPH_QL,
        NETWORK,
        CONVERSION,
        SOCKET_TIMEOUT,
        HTTP,
        INVALID_REQUEST,
        INVALID_RESPONSE,
        INVALID_AUTH_URL,
        DORTAVEL_ALERT,
        CACHE_EXCEPTION,
        UNEXPECTED,
        NULL,
        TRACK_URL
    }
}
