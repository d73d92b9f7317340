package `in`.dortavel.diagno.integration.callback

import androidx.annotation.Keep

/**
 * Data class containing CDP quote and diagnosis information
 */
@Keep
data class CdpQuoteData(
    val quoteId: String?,
    val udid: String,
    val udsec: String,
    val otp: String?,
    val pddTxnId: String?,
    val amzCode: String?,
    val resultSummery: Map<String?, Any?>?,
    val isByPass: Boolean = false
)
