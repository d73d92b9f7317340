package `in`.dortavel.diagno.core.data.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tc.ParcelCreator

@Keep
data class DiagnoseResult(
    var testKey: String,
    var key: String,
    var status: TestResultStatus,
    var value: Any? = null,
    var extraData: String? = null,
    var isResultKey: Boolean = true
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(testKey)
        dest.writeString(key)
        dest.writeParcelable(status, flags)
        // writeValue records a type tag before the data, so value must be a type Parcel can write
        // or this call throws.
        dest.writeValue(value)
        dest.writeString(extraData)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isResultKey) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoseResult> = ParcelCreator(8) as Parcelable.Creator<DiagnoseResult>
    }
}
