/*
 * Holds one group's capture settings, help screens and optional box control data, and flattens
 * them into an Android Parcel. writeToParcel writes every field in a fixed order and nests each
 * CaptureData, HelpScreen and BoxControlData through that item's own writeToParcel. A Parcel
 * carries no field names, so a reader has to consume the values in this same order.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel2.ModelParcelCreator

@Keep
data class Group(
    var compressWidth: Int,
    val brightThreshold: Int,
    val brightness: Double,
    val captureData: List<CaptureData>,
    val darkThreshold: Int,
    val helpScreenList: List<HelpScreen>,
    val ica: Boolean,
    val imageCropPadding: Int,
    val key: String,
    val luminance: Double,
    val mode: String,
    val name: String,
    val nearFarFactorMirror: Double,
    val priority: Int,
    val sensorValidation: Double,
    val mvmc: Int? = 0,
    val pbd: BoxControlData? = null,
    val pbl: BoxControlData? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(compressWidth)
        out.writeInt(brightThreshold)
        out.writeDouble(brightness)
        // Each list is written as a count followed by its elements, so a reader knows how many
        // nested items to read; an empty list writes just 0.
        out.writeInt(captureData.size)
        captureData.forEach { it.writeToParcel(out, flags) }
        out.writeInt(darkThreshold)
        out.writeInt(helpScreenList.size)
        helpScreenList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (ica) 1 else 0)
        out.writeInt(imageCropPadding)
        out.writeString(key)
        out.writeDouble(luminance)
        out.writeString(mode)
        out.writeString(name)
        out.writeDouble(nearFarFactorMirror)
        out.writeInt(priority)
        out.writeDouble(sensorValidation)
        // A nullable field gets a presence flag first: mvmc = 5 writes 1 then 5, while null writes
        // a single 0 and no value.
        mvmc?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        pbd?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        pbl?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = ModelParcelCreator(17)
    }
}
