/*
 * Describes one UI item by id, texts, priority and group numbers, two flags, messages, a theme, a
 * hint and two action lists, filled by Gson from short JSON keys and copied through a Parcel.
 * writeToParcel and CREATOR.createFromParcel walk the twelve fields in one fixed order. Every
 * nullable non-string field gets a presence flag, and lists also carry their size. Adding,
 * removing or reordering a field means changing both sides together, or every later read shifts.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.responses.BaseResponse

@Keep
data class TestUIItem(
    @SerializedName("tk") val id: String,
    @SerializedName("_t") var title: String?,
    @SerializedName("st") var subTitle: String?,
    @SerializedName("_p") var priority: Int?,
    @SerializedName("gid") var groupId: Int?,
    @SerializedName("ic") var isCollapsible: Boolean?,
    @SerializedName("ib") var isBackground: Boolean?,
    @SerializedName("msgs") var messages: List<StatusTitleMessage>?,
    @SerializedName("th") var themeConfig: ThemeConfig?,
    @SerializedName("ht") var hintText: String?,
    @SerializedName("al") var actionList: List<ActionConfig>?,
    @SerializedName("eal") val eventActionList: List<EventActionConfigItem>?
) : BaseResponse() {

    /**
     * The strings id, title, subTitle and hintText go straight to writeString, which records null
     * itself. The other fields use the 0/1 presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subTitle)
        val priority = priority
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        val groupId = groupId
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId)
        }
        // A present boolean takes two ints: false writes 1, 0 and true writes 1, 1. A null boolean
        // writes a single 0.
        val isCollapsible = isCollapsible
        if (isCollapsible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCollapsible) 1 else 0)
        }
        val isBackground = isBackground
        if (isBackground == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBackground) 1 else 0)
        }
        // A list writes its flag, its size, then each element in order. Two messages give 1, 2
        // followed by both messages' fields. An empty list gives 1, 0 and reads back as an empty
        // list, not null.
        val messages = messages
        if (messages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messages.size)
            for (message in messages) {
                message.writeToParcel(dest, flags)
            }
        }
        val themeConfig = themeConfig
        if (themeConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            themeConfig.writeToParcel(dest, flags)
        }
        dest.writeString(hintText)
        val actionList = actionList
        if (actionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actionList.size)
            for (action in actionList) {
                action.writeToParcel(dest, flags)
            }
        }
        // Returning early on null acts like an else branch, because eventActionList is the last
        // field written.
        val eventActionList = eventActionList
        if (eventActionList == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(eventActionList.size)
        for (eventAction in eventActionList) {
            eventAction.writeToParcel(dest, flags)
        }
    }

    /**
     * Every item reports valid whatever its fields hold, including null texts or lists.
     */
    override fun isValid(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestUIItem> = object : Parcelable.Creator<TestUIItem> {
            // Arguments are evaluated in constructor order, which matches the write order. The !!
            // throws if the first string read from the parcel is null.
            override fun createFromParcel(parcel: Parcel): TestUIItem = TestUIItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // List(n) runs this block n times, and each run consumes one message's fields
                    // from the shared parcel position.
                    StatusTitleMessage.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcelableCreator<ThemeConfig>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    ActionConfig.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    EventActionConfigItem.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<TestUIItem?> = arrayOfNulls(size)
        }
    }
}
