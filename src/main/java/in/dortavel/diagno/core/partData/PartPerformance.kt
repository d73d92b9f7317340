/*
 * Keeps two in-memory maps, one for battery details and one for general performance results, and
 * mirrors each as JSON in preferences so they outlast the process. The setters normalise numbers
 * to two-decimal strings. When the memory map is empty they first reload the stored one, then
 * write the whole map back after every change. The getters build a JSONObject from memory, and the
 * battery getter falls back to preferences. Soak and PrinoLia data are kept only as raw strings in
 * preferences and are parsed on each read. `clearData` wipes memory and all four preference
 * entries.
 */
package `in`.dortavel.diagno.core.partData

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import java.util.Locale
import org.json.JSONObject

@Keep
object PartPerformance {
    /**
     * Values here are normalised strings, or the raw object for types the setter does not format.
     */
    @Keep
    private val batteryInfoList = HashMap<String, Any>()

    @Keep
    private val dataList = HashMap<String, Any>()

    /**
     * This object only clears these lists in `clearData`. Nothing here fills them.
     */
    @Keep
    var rssnrValue1 = ArrayList<Int>()

    @Keep
    var rssnrValue2 = ArrayList<Int>()

    @Keep
    fun getBatteryData(context: Context, isLocalRequired: Boolean = false): JSONObject? {
        // With `isLocalRequired`, a missing detailed-list key forces a reload from preferences
        // even when the map holds other keys.
        if (isLocalRequired && batteryInfoList["batteryDetailedInformationList"] == null) {
            return getBatteryDataLocal(context)
        }
        if (batteryInfoList.isEmpty()) {
            return getBatteryDataLocal(context)
        }
        // Builds a JSONObject from the current memory map.
        return JSONObject(batteryInfoList)
    }

    /**
     * Replaces the memory map with the stored one. It returns null unless
     * `batteryDetailedInformationList` is present and non-null, although memory has already been
     * replaced by then. A parse error returns null and leaves memory untouched.
     */
    private fun getBatteryDataLocal(context: Context): JSONObject? {
        try {
            val data = PreferenceUtils(context).getString("PART_PERFORMANCE_BATTERY_DATA")
            if (!data.isNullOrEmpty()) {
                val batteryInfoData = Gson().fromJson(data, BatteryInfoData::class.java)
                val finalData = batteryInfoData.batteryDetails.toMutableMap()
                batteryInfoList.clear()
                batteryInfoList.putAll(finalData)
                return if (finalData.containsKey("batteryDetailedInformationList") && finalData["batteryDetailedInformationList"] != null) {
                    JSONObject(batteryInfoList)
                }else null
            }
        }catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Serialises the whole map on each call. Failures are swallowed, so the stored copy stays as
     * it was.
     */
    private fun saveBatteryData(context: Context) {
        try {
            val data = BatteryInfoData(batteryInfoList)
            val dataString = Gson().toJson(data)
            PreferenceUtils(context).putString("PART_PERFORMANCE_BATTERY_DATA", dataString)
        } catch (e: Exception) {
        }
    }

    private fun saveData(context: Context) {
        try {
            val data = PartPerformanceInfoData(dataList)
            val dataString = Gson().toJson(data)
            PreferenceUtils(context).putString("PART_PERFORMANCE_DATA", dataString)
        } catch (e: Exception) {
        }
    }

    @Keep
    fun clearData(context: Context) {
        batteryInfoList.clear()
        dataList.clear()
        rssnrValue1.clear()
        rssnrValue2.clear()
        // All four stored entries are removed together with the memory state, so a later restore
        // finds nothing.
        PreferenceUtils(context).removeData(context, "PART_PERFORMANCE_DATA")
        PreferenceUtils(context).removeData(context, "PART_PERFORMANCE_BATTERY_DATA")
        PreferenceUtils(context).removeData(context, "PART_PERFORMANCE_SOAK_DATA")
        PreferenceUtils(context).removeData(context, "PART_PERFORMANCE_SPEAKER_MIC_DATA")
    }

    /**
     * Only a preference entry exists for soak data, so clearing the preference is enough.
     */
    fun clearSoakingData(context: Context) {
        try {
            PreferenceUtils(context).removeData(context, "PART_PERFORMANCE_SOAK_DATA")
        }catch (e: Exception) {
        }
    }

    fun clearPrinoLiaData(context: Context) {
        try {
            PreferenceUtils(context).removeData(context, "PART_PERFORMANCE_SPEAKER_MIC_DATA")
        }catch (e: Exception) {
        }
    }

    @Keep
    fun getData(): JSONObject {
        return JSONObject(dataList)
    }

    /**
     * A stored `{}` gives an empty JSONObject. A missing or empty string, or a parse error, gives
     * null.
     */
    fun getSoakData(context: Context): JSONObject? {
        val soakedDataList = HashMap<String, Any>()
        try {
            val data = PreferenceUtils(context).getString("PART_PERFORMANCE_SOAK_DATA")
            if (!data.isNullOrEmpty()) {
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                val soakData = Gson().fromJson<HashMap<String, Any>>(data, type)
                if (!soakData.isNullOrEmpty()) {
                    soakedDataList.putAll(soakData)
                }
                return JSONObject(soakedDataList)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Follows the same pattern as `getSoakData`, but reads the speaker/mic preference entry.
     */
    fun getPrinoLiaData(context: Context): JSONObject? {
        val prinoLiaDataList = HashMap<String, Any>()
        try {
            val data = PreferenceUtils(context).getString("PART_PERFORMANCE_SPEAKER_MIC_DATA")
            if (!data.isNullOrEmpty()) {
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                val prinoLiaData = Gson().fromJson<HashMap<String, Any>>(data, type)
                if (!prinoLiaData.isNullOrEmpty()) {
                    prinoLiaDataList.putAll(prinoLiaData)
                }
                return JSONObject(prinoLiaDataList)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Unlike `getBatteryDataLocal`, this replaces the map without checking for the detailed-list
     * key and returns nothing.
     */
    @Keep
    fun restoreBatteryData(context: Context) {
        try {
            val data = PreferenceUtils(context).getString("PART_PERFORMANCE_BATTERY_DATA")
            if (!data.isNullOrEmpty()) {
                val batteryData = Gson().fromJson(data, BatteryInfoData::class.java)
                batteryInfoList.clear()
                batteryInfoList.putAll(batteryData.batteryDetails)
            }
        } catch (_: Exception) {
        }
    }

    @Keep
    fun restoreData(context: Context) {
        try {
            val data = PreferenceUtils(context).getString("PART_PERFORMANCE_DATA")
            if (!data.isNullOrEmpty()) {
                val partPerformanceData = Gson().fromJson(data, PartPerformanceInfoData::class.java)
                dataList.clear()
                dataList.putAll(partPerformanceData.performanceData)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Stores the caller's string verbatim. `getSoakData` later expects it to parse as a JSON
     * object.
     */
    fun saveSoakingData(context: Context, data: String) {
        try {
            PreferenceUtils(context).putString("PART_PERFORMANCE_SOAK_DATA", data)
        }catch (e: Exception) {
        }
    }

    fun savePrinoLiaData(context: Context, data: String) {
        try {
            PreferenceUtils(context).putString("PART_PERFORMANCE_SPEAKER_MIC_DATA", data)
        }catch (e: Exception) {
        }
    }

    @Keep
    fun setBatteryInfo(key: String, value: Any?, context: Context) {
        if (value == null) return
        // For example, Int 5 becomes "5.00" and Float 3.14159 becomes "3.14", while Long 12 stays
        // "12". Other types map to "".
        val stringValue = when (value) {
            is Boolean -> value.toString()
            is Int -> "$value.00"
            is Float -> String.format(Locale.US, "%.2f", value) // Format Float to two decimals
            is Double -> String.format(Locale.US, "%.2f", value) // Format Double to two decimals
            is Long -> value.toString()
            is String -> value
            else -> ""
        }
        // Reloading first stops the first write after a restart from saving a map that holds only
        // this key over the stored data.
        if (batteryInfoList.isEmpty()) {
            restoreBatteryData(context)
        }
        // For an unformatted type, the original object is stored instead of the empty string.
        if (stringValue.isEmpty()) {
            batteryInfoList[key] = value
        } else {
            batteryInfoList[key] = stringValue
        }
        saveBatteryData(context)
    }

    @Keep
    fun setData(key: String, value: Any?, context: Context) {
        if (value == null) return

        val stringValue = when (value) {
            is Boolean -> value.toString()
            is Int -> "$value.00"
            is Float -> String.format(Locale.US, "%.2f", value) // Format Float to two decimals
            is Double -> String.format(Locale.US, "%.2f", value) // Format Double to two decimals
            is Long -> "$value.00"
            is String -> {
                // For `itowog`, values build a pipe-joined history. For example, stored "a|b" plus
                // "c" becomes "a|b|c", while "b" leaves it unchanged.
                if (key == "itowog") {
                    // A missing key gives the string "null" here, so the first value falls through
                    // and is stored as is.
                    val imeiTowognList = dataList["itowog"].toString()
                    if (imeiTowognList != "null"){
                        // Append the new value unless it equals the last stored one
                        if (imeiTowognList.split("|").last() != value) {
                            dataList[key] = "$imeiTowognList|$value"
                            saveData(context)
                            return
                        }
                        // A repeat of the last value returns without saving.
                        return
                    }
                }
                value
            }
            else -> ""
        }
        // This reload has the same reason as in `setBatteryInfo`.
        if (dataList.isEmpty()) {
            restoreData(context)
        }
        // Values of other types are stored as an empty string here.
        dataList[key] = stringValue
        saveData(context)
    }
}
