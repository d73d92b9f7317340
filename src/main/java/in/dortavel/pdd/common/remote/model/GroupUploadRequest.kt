/*
 * Request body for uploading a group's images for one pdd_id and side, with optional extra
 * metadata. Gson uses the SerializedName keys as the JSON field names.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.request.APIRequest

@Keep
data class GroupUploadRequest(

    @field:SerializedName("images")
    val images: List<Image>,

    @field:SerializedName("pdd_id")
    val pddId: String,

    @field:SerializedName("side")
    val side: String,

    @field:SerializedName("extra_info_x")
    var extraInfoX: Metadata?,

    @field:SerializedName("extra_info")
    var extraInfo: HashMap<String, Any>?

) : APIRequest() {
    /**
     * Accepts every request, whatever the referrer.
     */
    override fun isValid(referrer: String?): Boolean = true
}
