/*
 * Carries a condition expression with an optional before-create flag and an optional result code,
 * and flattens all three into a Parcel in a fixed order.
 */
package `in`.dortavel.diagno.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel2.ModelParcelCreator

@Keep
data class ConditionModel(
    val expression: String?,
    val beforeCreate: Boolean?,
    val resultCode: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expression)
        // Each nullable value is written as a presence flag followed by its value; a true
        // beforeCreate writes 1 then 1, and null writes only 0.
        if (beforeCreate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (beforeCreate) 1 else 0)
        }
        if (resultCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionModel> = ModelParcelCreator(29) as Parcelable.Creator<ConditionModel>
    }
}
