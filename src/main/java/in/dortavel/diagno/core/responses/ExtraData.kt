/*
 * Holds per-test configuration values that Gson fills from JSON through the short keys in each
 * @SerializedName, and writes them into an Android Parcel. writeToParcel writes the properties in
 * declaration order. Nullable numbers, booleans, lists and the nested config each get an int
 * presence flag before the value: 0 for null, or 1 followed by the value. Strings and string lists
 * are written directly. The field order therefore defines the parcel format, so whatever CREATOR
 * uses to rebuild an instance must read the values back in exactly this sequence and with the same
 * widths.
 */
package `in`.dortavel.diagno.core.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.data.models.SoakBatteryFailReason
import `in`.dortavel.diagno.core.data.models.PrinoLiaData
import parcel.creators.TypedParcelCreator

@Keep
data class ExtraData(
    @SerializedName("cd")
    val colorDistance: Double?,
    @SerializedName("ca")
    val cameraAccuracy: Int?,
    @SerializedName("tit")
    val touchIdleTime: Int?,
    @SerializedName("sad")
    val accelerometerDisplacement: Int?,
    @SerializedName("caz")
    val compassAzimut: Int?,
    @SerializedName("mi")
    val isManualInteractionAllowed: Boolean?,
    @SerializedName("sld")
    val sensorLightDisplacement: Int?,
    @SerializedName("qid")
    val questionId: String?,
    @SerializedName("sgd")
    val gyroscopeDisplacement: Float?,
    @SerializedName("mc")
    val maxCount: Int?,
    @SerializedName("vd")
    val vibrationDuration: Int?,
    @SerializedName("tdm")
    val testDurationInMillis: Long?,
    @SerializedName("icom")
    val ivrOption: String?,
    @SerializedName("ma")
    val micAccuracy: Int?,
    @SerializedName("smd")
    val prinoLiaData: List<PrinoLiaData>?,
    @SerializedName("vr")
    val variations: List<String>?,
    @SerializedName("bca")
    val blinkColors: List<Long>?,
    @SerializedName("bdm")
    val blinkDurationInMilles: Long?,
    @SerializedName("ttb")
    val tapToBlink: Boolean?,
    @SerializedName("bt")
    val batteryThreshold: Float?,
    @SerializedName("srs")
    val stressRangeStart: Int?,
    @SerializedName("sre")
    val stressRangeEnd: Int?,
    @SerializedName("st")
    val signalThreshold: Int?,
    @SerializedName("tt")
    val temperatureThreshold: Float?,
    @SerializedName("ct")
    val cpuThreshold: Float?,
    @SerializedName("upa")
    val uploadApi: String?,
    @SerializedName("fsm")
    val fullScreenMsg: String?,
    @SerializedName("spm")
    val stressParameters: List<String>?,
    @SerializedName("sh")
    val sensorHelpData: List<String>?,
    @SerializedName("gap")
    val interval: Long?,
    @SerializedName("pddc")
    val pddConfig: PddConfig?,
    @SerializedName("mtb")
    val multitouchBackIc: String?,
    @SerializedName("mtf")
    val multitouchTouchIc: String?,
    @SerializedName("mthelp")
    val multitouchHelpTxt: String?,
    @SerializedName("mtbg")
    val multitouchBg: String?,
    @SerializedName("qrType")
    val qrType: String?,
    @SerializedName("accountKey")
    val accountKey: String?,
    @SerializedName("modeKey")
    val modeKey: String?,
    @SerializedName("jarvisMode")
    val jarvisModeKey: String?,
    @SerializedName("ntpServer")
    val ntpServer: String?,
    @SerializedName("iapc")
    val imgApiPendingCount: Int?,
    @SerializedName("ntpfc")
    val ntpFailedCount: Int?,
    @SerializedName("tsc")
    val timeStampCount: Int?,
    @SerializedName("ius")
    val isUnfoldTest: Boolean?,
    @SerializedName("izqf")
    val isZeroQuoteFlow: Boolean,
    @SerializedName("mbl")
    val minBatteryLevel: Int?,
    @SerializedName("th")
    val threshold: Int?,
    @SerializedName("fr")
    val failReasons: List<SoakBatteryFailReason>?,
    @SerializedName("ttim")
    val testTimeInMinute: Int?,
    @SerializedName("stms")
    val stressTimeInMilliseconds: Long?,
    @SerializedName("sbcr")
    val isShowBatteryPopup: Boolean?,

    @SerializedName("irtm")
    val isGroupRetry: Boolean?,

    @SerializedName("ic")
    val isContinued: Boolean?,

    @SerializedName("sbr")
    val shouldBypassRetest: Boolean?,

    @SerializedName("inbf")
    val isNewBeltFlow: Boolean?
) : Parcelable {

    // Adding, removing or reordering a write here changes the position of every later value, so
    // the reading side must change in step or later fields are read from the wrong bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // This is the presence-flag pattern repeated below. For example, colorDistance = 0.5
        // writes int 1 and then double 0.5, while null writes only int 0.
        if (colorDistance == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(colorDistance)
        }

        if (cameraAccuracy == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(cameraAccuracy)
        }

        if (touchIdleTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(touchIdleTime)
        }

        if (accelerometerDisplacement == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(accelerometerDisplacement)
        }

        if (compassAzimut == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(compassAzimut)
        }

        if (isManualInteractionAllowed == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A boolean takes a second int after the flag, so true writes 1, 1, false writes 1, 0
            // and null writes just 0. The reader can tell the flag from the value only by
            // position.
            dest.writeInt(if (isManualInteractionAllowed) 1 else 0)
        }
        if (sensorLightDisplacement == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(sensorLightDisplacement)
        }
        // Parcel.writeString encodes null by itself, so strings get no separate presence flag; the
        // same holds for every writeString call below.
        dest.writeString(questionId)
        if (gyroscopeDisplacement == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(gyroscopeDisplacement)
        }
        if (maxCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(maxCount)
        }
        if (vibrationDuration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(vibrationDuration)
        }
        if (testDurationInMillis == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(testDurationInMillis)
        }
        dest.writeString(ivrOption)
        if (micAccuracy == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(micAccuracy)
        }
        // A list of parcelable items is written as flag, size and then each item's own
        // writeToParcel output in list order. An empty list writes 1, 0 and nothing more, which
        // keeps it distinct from null.
        if (prinoLiaData == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(prinoLiaData.size)
            for (item in prinoLiaData) {
                item.writeToParcel(dest, flags)
            }
        }

        // writeStringList encodes a null list by itself, so no flag is written here;
        // stressParameters and sensorHelpData below follow the same rule.
        dest.writeStringList(variations)

        // Colors are written as a flag, a count and one long per entry. For example, two colors a
        // and b write 1, 2, a, b.
        if (blinkColors == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(blinkColors.size)
            for (color in blinkColors) {
                dest.writeLong(color)
            }
        }
        if (blinkDurationInMilles == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(blinkDurationInMilles)
        }
        if (tapToBlink == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (tapToBlink) 1 else 0)
        }
        if (batteryThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(batteryThreshold)
        }
        if (stressRangeStart == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(stressRangeStart)
        }
        if (stressRangeEnd == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(stressRangeEnd)
        }
        if (signalThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(signalThreshold)
        }
        if (temperatureThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(temperatureThreshold)
        }
        if (cpuThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(cpuThreshold)
        }
        dest.writeString(uploadApi)
        dest.writeString(fullScreenMsg)
        dest.writeStringList(stressParameters)
        dest.writeStringList(sensorHelpData)
        // interval is a Long, so its value takes writeLong after the flag. A reader that uses a
        // narrower read here would misalign everything after it.
        if (interval == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(interval)
        }
        // After the flag, the nested config writes its own fields through its own writeToParcel,
        // so its layout becomes part of this parcel's layout.
        if (pddConfig == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            pddConfig.writeToParcel(dest, flags)
        }
        dest.writeString(multitouchBackIc)
        dest.writeString(multitouchTouchIc)
        dest.writeString(multitouchHelpTxt)
        dest.writeString(multitouchBg)
        dest.writeString(qrType)
        dest.writeString(accountKey)
        dest.writeString(modeKey)
        dest.writeString(jarvisModeKey)
        dest.writeString(ntpServer)
        if (imgApiPendingCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(imgApiPendingCount)
        }
        if (ntpFailedCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(ntpFailedCount)
        }
        if (timeStampCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(timeStampCount)
        }
        if (isUnfoldTest == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isUnfoldTest) 1 else 0)
        }
        // isZeroQuoteFlow is the only non-null property, so it is written as a bare 1 or 0 with no
        // presence flag. Adding a flag on only the writing side would shift every value after it.
        dest.writeInt(if (isZeroQuoteFlow) 1 else 0)
        if(minBatteryLevel == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(minBatteryLevel)
        }
        if(threshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(threshold)
        }
        // Follows the same flag, count, items layout as prinoLiaData.
        if(failReasons == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(failReasons.size)
            for (reason in failReasons) {
                reason.writeToParcel(dest, flags)
            }
        }
        if(testTimeInMinute == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(testTimeInMinute)
        }
        // stressTimeInMilliseconds is a Long like testDurationInMillis, so it uses writeLong
        // rather than writeInt.
        if (stressTimeInMilliseconds == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(stressTimeInMilliseconds)
        }
        if(isShowBatteryPopup == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isShowBatteryPopup) 1 else 0)
        }
        if(isGroupRetry == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isGroupRetry) 1 else 0)
        }
        if(isContinued == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isContinued) 1 else 0)
        }
        if(shouldBypassRetest == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (shouldBypassRetest) 1 else 0)
        }
        // isNewBeltFlow is the last value written, so a property appended after it extends the
        // format only at its end.
        if(isNewBeltFlow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isNewBeltFlow) 1 else 0)
        }
    }

    // Returns 0, which declares that the parcel carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // @JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
    // machinery looks for it. The creator it holds must rebuild ExtraData by reading values in the
    // same order, and with the same flag conventions, that writeToParcel uses.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraData> = TypedParcelCreator(9) as Parcelable.Creator<ExtraData>
    }
}
