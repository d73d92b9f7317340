/*
 * Models a response with an optional image set and three optional lists of test, group and event
 * action items, deserialized by Gson and passed around as a Parcel. Each part is written as a
 * presence flag. Lists add a count and then each element through its own writeToParcel. CREATOR
 * reads the same sequence using each element type's CREATOR. isValid reports whether any of the
 * three lists has content.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.responses.BaseResponse
import java.util.ArrayList

@Keep
data class DravoNorResponse (
    @SerializedName("imgs") val diagnoImages: DiagnoImages?,
    @SerializedName("tl") val testList: ArrayList<TestUIItem>?,
    @SerializedName("gl") val groupList: ArrayList<GroupUIItem>?,
    @SerializedName("al") val eventActionList: ArrayList<EventActionItem>?
) : BaseResponse() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DravoNorResponse> = object : Parcelable.Creator<DravoNorResponse> {
            override fun createFromParcel(parcel: Parcel): DravoNorResponse {
                // A leading 0 marks a null value.
                return DravoNorResponse(
                    diagnoImages = if (parcel.readInt() == 0) null
                        else DiagnoImages.CREATOR.createFromParcel(parcel),
                    testList = if (parcel.readInt() == 0) null else ArrayList<TestUIItem>().apply {
                        // The list starts empty and i counts up from 0, so add(i, ...) appends
                        // items in their parcel order.
                        repeat(parcel.readInt()) { i -> this.add(i, TestUIItem.CREATOR.createFromParcel(parcel)) }
                    },
                    groupList = if (parcel.readInt() == 0) null else ArrayList<GroupUIItem>().apply {
                        repeat(parcel.readInt()) { i -> this.add(i, GroupUIItem.CREATOR.createFromParcel(parcel)) }
                    },
                    eventActionList = if (parcel.readInt() == 0) null else ArrayList<EventActionItem>().apply {
                        repeat(parcel.readInt()) { i -> this.add(i, EventActionItem.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<DravoNorResponse?> = arrayOfNulls(size)
        }
    }

    override fun isValid(): Boolean {
        // Returns false only when all three lists are null or empty. For example, an empty
        // testList, a null groupList and a one-item eventActionList gives true. diagnoImages plays
        // no part in the check.
        if ((testList.isNullOrEmpty()) and (groupList.isNullOrEmpty()) and (eventActionList.isNullOrEmpty())) {
            return false
        }
        return true
    }

    /**
     * Writes in the order CREATOR reads: images, tests, groups, then event actions. A null part is
     * only its 0 flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (diagnoImages) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                diagnoImages.writeToParcel(dest, flags)
            }
        }
        when (testList) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(testList.size)
                testList.forEach { it.writeToParcel(dest, flags) }
            }
        }
        when (groupList) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(groupList.size)
                groupList.forEach { it.writeToParcel(dest, flags) }
            }
        }
        when (eventActionList) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(eventActionList.size)
                eventActionList.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }
}
