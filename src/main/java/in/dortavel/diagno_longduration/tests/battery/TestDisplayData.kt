/*
 * Pairs the start and latest readings of time, battery level and temperature; any may be null.
 */
package `in`.dortavel.diagno_longduration.tests.battery

import androidx.annotation.Keep

@Keep
data class TestDisplayData(
    val initTime: Long?,
    val lastTime: Long?,
    val initBattery: Int?,
    val lastBattery: Int?,
    val initBatteryTemp: Float?,
    val lastBatteryTemp: Float?,
)
