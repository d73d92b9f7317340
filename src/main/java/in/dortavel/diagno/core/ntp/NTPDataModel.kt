/*
 * Pairs a clock offset with a delay in milliseconds that defaults to zero.
 */
package `in`.dortavel.diagno.core.ntp

import androidx.annotation.Keep

@Keep
data class NTPDataModel(val offset: Long, val delayMillis: Long = 0L)
