/*
 * Wraps a string-keyed map of battery details, empty by default, for JSON storage.
 */
package `in`.dortavel.diagno.core.partData

import androidx.annotation.Keep

@Keep
data class BatteryInfoData(val batteryDetails: Map<String, Any> = emptyMap())
