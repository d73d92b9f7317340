/*
 * Represents a group decoded by Gson, holding event actions, an optional theme and execution
 * flags, and overrides the writeToParcel it inherits through BaseResponse. Each nullable
 * non-string field is written as a 0/1 presence int followed by its value. The list is written as
 * a count plus each item's own layout, so the read-back must match this order exactly.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator
import `in`.dortavel.diagno.core.responses.BaseResponse

@Keep
data class GroupUIItem(
    @SerializedName("id") val id: Int,
    @SerializedName("_t") val title: String?,
    @SerializedName("st") val subtitle: String?,
    @SerializedName("_p") val priority: Int?,
    @SerializedName("eal") val eventActionList: List<EventActionConfigItem>?,
    @SerializedName("th") var themeConfig: ThemeConfig?,
    @SerializedName("ian") var isAutoNext: Boolean?,
    @SerializedName("ipe") var isParallelExecution: Boolean?
) : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        // Example: priority 5 writes 1 then 5, while null writes just 0.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        if (eventActionList == null) {
            dest.writeInt(0)
        } else {
            // Two items write 1, 2 and then each item's fields; an empty list writes 1, 0, which
            // stays distinct from null.
            dest.writeInt(1)
            dest.writeInt(eventActionList.size)
            for (eventActionItem in eventActionList)
                eventActionItem.writeToParcel(dest, flags)
        }
        if (themeConfig == null) dest.writeInt(0) else {
            dest.writeInt(1)
            themeConfig?.writeToParcel(dest, flags)
        }
        // true writes 1, 1; false writes 1, 0; null writes only 0.
        val autoNextFlag = if (isAutoNext == true) {
            1
        } else {
            0
        }
        if (isAutoNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoNextFlag)
        }
        if (isParallelExecution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // isParallelExecution is a var, so it cannot be smart-cast after the null test; the !!
            // depends on the check just above.
            dest.writeInt(if (isParallelExecution!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupUIItem> = ParcelCreator(17) as Parcelable.Creator<GroupUIItem>
    }
}
