/*
 * Parcelable rectangle whose four edges are nullable doubles, declared in the order top, right,
 * bottom, left.
 */
package `in`.dortavel.pdd.common.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class RectResponse2(
    val top: Double?,
    val right: Double?,
    val bottom: Double?,
    val left: Double?
) : Parcelable
