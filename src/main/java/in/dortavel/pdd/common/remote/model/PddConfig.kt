/*
 * Holds a Parcelable configuration of groups, an end-result flag, thanks-page entries and optional
 * tuning fields. writeToParcel writes them in a fixed order, with a count before each list and a
 * 0/1 marker before each nullable field. Reading goes through the CREATOR built from
 * ModelParcelCreator, which must consume that same order.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel2.ModelParcelCreator

@Keep
data class PddConfig(
        var groups: List<Group>,
        val showEndResult: Boolean,
        val thanksPage: List<Data>,
        val abr: Float? = null,
        var mwt: Int = 0,
        var pbd: BoxControlData? = null,
        var pbl: BoxControlData? = null
) : Parcelable {
    @Suppress("CREATOR_PARCEL_PRODUCER")
    companion object {
        // Shared creator; 23 selects the PddConfig variant
        @JvmField
        val CREATOR: Parcelable.Creator<PddConfig> = ModelParcelCreator(23) as Parcelable.Creator<PddConfig>
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {

            // The count comes first so a reader knows how many Group entries follow; an empty list
            // writes just 0.
            writeInt(groups.size)
            groups.forEach { group ->
                group.writeToParcel(out, flags)
            }

            // The Boolean is written as an int, 1 for true or 0 for false.
            writeInt(if (showEndResult) 1 else 0)

            writeInt(thanksPage.size)
            thanksPage.forEach { data ->
                data.writeToParcel(out, flags)
            }

            // A 0 marker means no float follows; a 1 marker is followed by the value.
            if (abr == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(abr)
            }

            writeInt(mwt)

            if (pbd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The safe call is needed because pbd is a var property and cannot be smart-cast
                // after the null check.
                pbd?.writeToParcel(out, flags)
            }

            if (pbl == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pbl?.writeToParcel(out, flags)
            }
        }
    }
}
