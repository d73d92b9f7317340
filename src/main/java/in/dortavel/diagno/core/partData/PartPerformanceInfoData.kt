/*
 * Immutable holder for a string-keyed value map, empty by default.
 */
package `in`.dortavel.diagno.core.partData

import androidx.annotation.Keep

@Keep
data class PartPerformanceInfoData(val performanceData: Map<String, Any> = mapOf())
