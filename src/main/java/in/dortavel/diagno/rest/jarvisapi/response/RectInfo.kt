/*
 * Gson-mapped, parcelable rectangle whose four edges may each be missing from the JSON; toRectF
 * turns it into an Android RectF only when every edge is present.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.graphics.RectF
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RectInfo(
        @SerializedName("left")
        val left: Float?,
        @SerializedName("right")
        val right: Float?,
        @SerializedName("top")
        val top: Float?,
        @SerializedName("bottom")
        val bottom: Float?
) : APIResponse(), Parcelable {

    fun toRectF(): RectF? {
        this?.let {
            // Any null edge, such as a missing "bottom", makes the result null rather than a
            // partial RectF.
            if (it.left != null && it.top != null && it.right != null && it.bottom != null) {
                return RectF(it.left, it.top, it.right, it.bottom)
            }

        }

        return null
    }

}
