package `in`.dortavel.diagno.core.callback

import androidx.annotation.Keep

/**
 * The error a host hears when the exchange flow can't go on: its message (with the server's code,
 * when there is one), what kind of failure it was and the URL that failed, when one did.
 */
@Keep
data class ExchangeError(val message: String, val kind: Kind, val url: String?) {

    @Keep
    enum class Kind {
        NETWORK_ERROR,
        SERVER_ERROR,
        INVALID_REQUEST,
        INVALID_RESPONSE,
        SDK_CONFIG_ERROR,
        UNKNOWN_ERROR
    }
}
