/*
 * Carries one displayable item (text, style, type, priority, action and data payload) between
 * components as a Parcelable, flattening its fields into a Parcel in declaration order.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel2.ModelParcelCreator

@Keep
data class Data(
        val action: String? = "none",
        val data: String = "",
        val priority: Int,
        val textStyle: String?,
        val type:String,
        val text: String?) : Parcelable {
    companion object {
        // Shared creator; the argument selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = ModelParcelCreator(15) as Parcelable.Creator<Data>
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        dest.writeString(data)
        dest.writeInt(priority)
        dest.writeString(textStyle)
        dest.writeString(type)
        dest.writeString(text)
    }
}
