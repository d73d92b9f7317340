/*
 * Mutable, parcelable holder for scanned text plus optional sn and three imei values, all
 * defaulting to null.
 */
package `in`.dortavel.dortavel_vision.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OCRResult(
    var scanned: String? = null,
    var sn: String? = null,
    var imei: String? = null,
    var imei2: String? = null,
    var imei3: String? = null
) : Parcelable
