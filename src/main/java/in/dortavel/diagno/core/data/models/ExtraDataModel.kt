/*
 * Holds a set of optional, nullable configuration values and flattens them into an Android Parcel
 * so the object can be passed between components. writeToParcel walks every property in
 * constructor declaration order, and the companion's CREATOR is the entry point the framework uses
 * to rebuild an instance. The parcel has no field names or tags, only positions, so whatever reads
 * it must consume values in exactly this order and with the same flag scheme. Adding, removing or
 * reordering a property therefore means changing the writer and the reader together.
 */
package `in`.dortavel.diagno.core.data.models

import tc.ExtraDataModelCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExtraDataModel(
    val colorDistance: Double?,
    val cameraAccuracy: Int?,
    val touchIdleTime: Int?,
    val accelerometerDisplacement: Int?,
    val compassAzimut: Int?,
    val isManualInteractionAllowed: Boolean?,
    val sensorLightDisplacement: Int?,
    val questionId: String?,
    val gyroscopeDisplacement: Float?,
    val maxCount: Int?,
    val vibrationDuration: Int?,
    val testDurationInMillis: Long?,
    val ivrOption: String?,
    val micAccuracy: Int?,
    val prinoLiaData: List<PrinoLiaData>?,
    val variations: List<String>?,
    val blinkColors: List<Long>?,
    val blinkDurationInMilles: Long?,
    val tapToBlink: Boolean?,
    val batteryThreshold: Float?,
    val stressRangeStart: Int?,
    val stressRangeEnd: Int?,
    val temperatureThreshold: Float?,
    val cpuThreshold: Float?,
    val uploadApi: String?,
    val fullScreenMsg: String?,
    val stressParameters: List<String>?,
    val sensorHelpData: List<String>?,
    val interval: Long?,
    val signalThreshold: Int?,
    val pddConfig: PddConfigModel?,
    val multitouchBackIc: String?,
    val multitouchTouchIc: String?,
    val multitouchHelpTxt: String?,
    val multitouchBg: String?,
    val qrType : String?,
    val accountKey : String?,
    val modeKey : String?,
    val jarvisModeKey : String?,
    val ntpServer : String?,
    val imgApiPendingCount : Int?,
    val ntpFailedCount : Int?,
    val timeStampCount : Int?,
    val isUnfoldTest : Boolean?,
    val isZeroQuoteFlow : Boolean?,
    val minBatteryLevel: Int?,
    val threshold: Int?,
    val failReasons: List<SoakBatteryFailReason>?,
    val testTimeInMinute: Int?,
    val stressTimeInMilliseconds : Long?,
    val isShowBatteryPopup : Boolean?,
    val isGroupRetry: Boolean?,
    val isContinued: Boolean?,
    val shouldBypassRetest: Boolean?,
    val isNewBeltFlow: Boolean?
): Parcelable {

    // Each nullable value is written as a presence flag (0 or 1) followed by the value;
    // lists additionally carry their size before the items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag is always an Int, even before a Double or Long. For example,
        // colorDistance = 0.5 writes Int 1 then Double 0.5, and null writes only Int 0.
        if (colorDistance == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(colorDistance) }
        if (cameraAccuracy == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(cameraAccuracy) }
        if (touchIdleTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(touchIdleTime) }
        if (accelerometerDisplacement == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(accelerometerDisplacement) }
        if (compassAzimut == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(compassAzimut) }
        // Booleans take two Ints, a flag and then 1 or 0, giving three encodings: null is (0),
        // false is (1, 0) and true is (1, 1).
        if (isManualInteractionAllowed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isManualInteractionAllowed) 1 else 0) }
        if (sensorLightDisplacement == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sensorLightDisplacement) }
        // Strings get no separate presence flag, because Parcel.writeString accepts null and
        // records it itself.
        parcel.writeString(questionId)
        if (gyroscopeDisplacement == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeFloat(gyroscopeDisplacement) }
        if (maxCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(maxCount) }
        if (vibrationDuration == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(vibrationDuration) }
        if (testDurationInMillis == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(testDurationInMillis) }
        parcel.writeString(ivrOption)
        if (micAccuracy == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(micAccuracy) }
        // Each element writes itself through its own writeToParcel, with no per-element flag, so
        // elements are assumed non-null. A list of two items writes 1, then 2, then the two item
        // bodies back to back.
        if (prinoLiaData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(prinoLiaData.size)
            prinoLiaData.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList records a null list on its own, so unlike the custom lists above no
        // extra flag is written.
        parcel.writeStringList(variations)
        // Colors are written as raw Longs after the size, so an empty list writes 1 then 0 and
        // nothing else.
        if (blinkColors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(blinkColors.size)
            blinkColors.forEach { parcel.writeLong(it) }
        }
        if (blinkDurationInMilles == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(blinkDurationInMilles) }
        if (tapToBlink == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (tapToBlink) 1 else 0) }
        if (batteryThreshold == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeFloat(batteryThreshold) }
        if (stressRangeStart == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(stressRangeStart) }
        if (stressRangeEnd == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(stressRangeEnd) }
        if (temperatureThreshold == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeFloat(temperatureThreshold) }
        if (cpuThreshold == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeFloat(cpuThreshold) }
        parcel.writeString(uploadApi)
        parcel.writeString(fullScreenMsg)
        parcel.writeStringList(stressParameters)
        parcel.writeStringList(sensorHelpData)
        if (interval == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(interval) }
        if (signalThreshold == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(signalThreshold) }
        // The nested config is written inline right after its flag, so its own field layout
        // becomes part of this parcel's layout.
        if (pddConfig == null) parcel.writeInt(0) else {parcel.writeInt(1); pddConfig.writeToParcel(parcel, flags)}
        parcel.writeString(multitouchBackIc)
        parcel.writeString(multitouchTouchIc)
        parcel.writeString(multitouchHelpTxt)
        parcel.writeString(multitouchBg)
        parcel.writeString(qrType)
        parcel.writeString(accountKey)
        parcel.writeString(modeKey)
        parcel.writeString(jarvisModeKey)
        parcel.writeString(ntpServer)
        // These counters follow the same pattern, and a null counter stays distinguishable from a
        // zero one: null writes (0) and zero writes (1, 0).
        if (imgApiPendingCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(imgApiPendingCount) }
        if (ntpFailedCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(ntpFailedCount) }
        if (timeStampCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(timeStampCount) }
        if (isUnfoldTest == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isUnfoldTest) 1 else 0) }
        if (isZeroQuoteFlow == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isZeroQuoteFlow) 1 else 0) }
        if (minBatteryLevel == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(minBatteryLevel) }
        if (threshold == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(threshold) }
        // This list uses the same scheme as prinoLiaData: a flag, then the size, then each
        // reason's own serialized body.
        if(failReasons == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(failReasons.size)
            failReasons.forEach { it.writeToParcel(parcel, flags) }
        }
        if (testTimeInMinute == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(testTimeInMinute) }
        // The Long is written with writeLong, so the reader must use a Long read here, unlike the
        // Int-sized testTimeInMinute just before it.
        if (stressTimeInMilliseconds == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(stressTimeInMilliseconds) }
        if (isShowBatteryPopup == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isShowBatteryPopup) 1 else 0) }
        if (isGroupRetry == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isGroupRetry) 1 else 0) }
        if (isContinued == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isContinued) 1 else 0) }
        if (shouldBypassRetest == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (shouldBypassRetest) 1 else 0) }
        // The last property written, so any new property appended to the constructor belongs after
        // this line, with a matching read at the end of the reading side.
        if (isNewBeltFlow == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isNewBeltFlow) 1 else 0) }
    }

    // Returns 0, meaning the flattened content is not flagged as containing special objects such
    // as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The Android framework looks up a static field named CREATOR to unparcel Parcelable types.
    // @JvmField exposes it as that static field instead of a getter on the companion.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraDataModel> = ExtraDataModelCreator(0)
    }
}
