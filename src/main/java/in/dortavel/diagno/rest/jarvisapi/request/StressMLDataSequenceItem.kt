/*
 * One battery reading, with charge percentage, temperature and an interval value.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class StressMLDataSequenceItem(
    val battery_percentage: Double,
    val battery_temperature: Double,
    val interval: Double
)
