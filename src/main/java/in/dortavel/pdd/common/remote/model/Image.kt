/*
 * Holds one image entry parsed by Gson, which maps the JSON key pdd_order_image_id onto
 * pddOrderImageId.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Image (
    @SerializedName("pdd_order_image_id")
    val pddOrderImageId: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("url")
    val url: String
)
