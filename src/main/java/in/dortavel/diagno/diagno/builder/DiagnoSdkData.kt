/*
 * Carries the inputs of one diagnostic session as a Parcelable, so it can be passed between
 * Android components. toJson writes a subset of the fields into a caller-supplied JSONObject under
 * short keys. writeToParcel flattens every field in a fixed sequence. Any reader of that parcel
 * must consume the fields in exactly the same order and with the same types.
 */
package `in`.dortavel.diagno.diagno.builder

import android.os.Parcel
import android.os.Parcelable
import dortavel.diagno.parcel.MultiParcelCreator
import `in`.dortavel.diagno.core.responses.DiagnoResponse
import `in`.dortavel.diagno.ui.base.response.DravoNorResponse
import org.json.JSONException
import org.json.JSONObject

data class DiagnoSdkData(
    val transactionId: String?,
    val key: String?,
    val data: String?,
    val retestAllData: String?,
    var response: DiagnoResponse?,
    var uiResponse: DravoNorResponse?,
    @get:JvmName("getThemeResponse\$diagno_release")
    internal var themeResponse: String?,
    val pincode: String?,
    val newDeviceId: String?,
    var newDeviceAmount: Double = 0.0,
    val deviceAgeInDays: Int = 0,
    var tempImei: String? = null,
    var udid: String? = null,
    var productId: String? = null,
    var isImeiWithUdidRequired: Boolean = true,
    var containerViewId: Int = -1,
    var deviceName: String?,

    val testFilterList: List<String>?,
    val groupFilterList: List<Int>?,

    val testExclusionList: List<String>?,
    val presetResults: Map<String, Int>?,
    val sessionId: String? = null,
    val productLineCode: Int = 1
) : Parcelable {

    companion object {
        const val KEY_RETEST = "key_retest"
        const val KEY_SDK_DATA = "key_sdk_data"

        private const val MODE_CURRENT_DEVICE = "___otex_current"
        private const val MODE_OTHER_GADGET = "___otex_other_gadget"

        /**
         * Reading is delegated to MultiParcelCreator, so its field order must stay in step with
         * writeToParcel below.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoSdkData> =
            MultiParcelCreator(17) as Parcelable.Creator<DiagnoSdkData>
    }

    /**
     * Adds entries to outJson rather than building a new object. Under org.json, putting a null
     * value removes that key, so a null pincode, newDeviceId, transactionId or tempImei leaves its
     * key absent. Putting a NaN or infinite newDeviceAmount throws JSONException.
     */
    @Throws(JSONException::class)
    fun toJson(outJson: JSONObject) {
        /*This will be used to distinguish between current and other device*/
        val mode: String = MODE_CURRENT_DEVICE
        // The mode is always the current-device constant here, whatever the other fields hold.
        outJson.put("em", mode)

        /*Pincode of the location*/
        outJson.put("pc", pincode)

        /*This will be product line code to check which product line we are using*/
        outJson.put("plc", productLineCode)

        /*Id of the new device*/
        outJson.put("ndi", newDeviceId)

        /*Amount of the new device*/
        outJson.put("ndp", newDeviceAmount)

        /*Device age in days*/
        outJson.put("daid", deviceAgeInDays)

        /*Transaction id*/
        outJson.put("pqid", transactionId)

        /*Temporary IMEI*/
        outJson.put("t_imei", tempImei)

        /*Whether IMEI with UDID is required or not*/
        outJson.put("iiwur", isImeiWithUdidRequired)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write's position is part of the format: inserting, removing or reordering a line shifts
     * every later field for the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(key)
        dest.writeString(data)
        dest.writeString(retestAllData)
        dest.writeParcelable(response, flags)
        dest.writeParcelable(uiResponse, flags)
        dest.writeString(themeResponse)
        dest.writeString(pincode)
        dest.writeString(newDeviceId)
        dest.writeDouble(newDeviceAmount)
        dest.writeInt(deviceAgeInDays)
        dest.writeString(tempImei)
        dest.writeString(udid)
        dest.writeString(productId)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isImeiWithUdidRequired) 1 else 0)
        dest.writeInt(containerViewId)
        dest.writeString(deviceName)
        dest.writeStringList(testFilterList)
        // A nullable list is written as a presence flag, then its size, then each element: null
        // gives 0, and [3, 5] gives 1, 2, 3, 5.
        if (groupFilterList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupFilterList.size)
            groupFilterList.forEach { dest.writeInt(it) }
        }
        dest.writeStringList(testExclusionList)
        // The map uses the same flag-then-size scheme, followed by key/value pairs in iteration
        // order: {"a" to 2} gives 1, 1, "a", 2.
        if (presetResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(presetResults.size)
            for ((key, value) in presetResults) {
                dest.writeString(key)
                dest.writeInt(value)
            }
        }
        dest.writeString(sessionId)
        dest.writeInt(productLineCode)
    }

}
