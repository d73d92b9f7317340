/*
 * Parcelable item holding an optional RectResponse2 along with a key and a side string.
 */
package `in`.dortavel.pdd.common.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import `in`.dortavel.pdd.common.remote.model.BoxControlData
import kotlinx.parcelize.Parcelize

/**
 * pbl is a var that defaults to null, so it can be set after construction.
 */
@Parcelize
@Keep
data class CaptureDataItem(
    val rect: RectResponse2?,
    val key: String,
    val side: String,
    var pbl: BoxControlData? = null
) : Parcelable
