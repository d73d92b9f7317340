/*
 * Holds the body of an image validation request: the image key and URL, the pdd id, the side, two
 * optional extra-info fields and optional retry counters, each named for Gson by its snake_case
 * key.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.pdd.common.net.request.IBaseRequest
import java.util.HashMap

/**
 * Both retry counters default to null, so a request built without them leaves them unset.
 */
@Keep
data class ValidateImageRequest(@SerializedName("image_key") val imageKey: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("pdd_id") val pddId: String,
        @SerializedName("side") val side: String,
        @SerializedName("extra_info_x") var extraInfoX: Metadata?,
        @SerializedName("extra_info") var extraInfo: HashMap<String, Any>?,
        @SerializedName("retry_count") var retryCount: Int? = null,
        @SerializedName("max_retry_count") var maxRetryCount: Int? = null) : IBaseRequest
