/*
 * Carries one diagnostic outcome identified by a test key and a key, with its status, an arbitrary
 * value and optional extra data, and is passed between components as a Parcelable.
 */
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
    /** The form Java callers use: each set bit of mask (8 value, 16 extraData, 32 isResultKey) takes that default. */
    constructor(testKey: String, key: String, status: TestResultStatus, value: Any?, extraData: String?, isResultKey: Boolean, mask: Int, marker: Any?) : this(
        testKey, key, status, if (mask and 8 != 0) null else value, if (mask and 16 != 0) null else extraData, if (mask and 32 != 0) true else isResultKey
    )

    /**
     * Writes the six fields in declaration order, nesting status as a Parcelable; value goes
     * through writeValue, which throws for types a Parcel cannot hold, and any reader must consume
     * the entries in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(testKey)
        dest.writeString(key)
        dest.writeParcelable(status, flags)
        dest.writeValue(value)
        dest.writeString(extraData)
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
