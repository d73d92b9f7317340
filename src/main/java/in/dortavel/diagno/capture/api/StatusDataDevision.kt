/*
 * Pairs two StatusData records, sd and pd, each null until assigned.
 */
package `in`.dortavel.diagno.capture.api

import androidx.annotation.Keep

@Keep
data class StatusDataDevision(
    var sd: StatusData? = null,
    var pd: StatusData? = null,
)
