/*
 * Pairs two optional StatusData instances under sd and pd, both null by default.
 */
package `in`.dortavel.pdd.common.net.request

import androidx.annotation.Keep

@Keep
data class StatusDataDivision(
    var sd: StatusData? = null,
    var pd: StatusData? = null
)
