/*
 * Models the image validation reply and turns its rectInfo into a ScreenData on demand. The rect
 * edges are scaled by the original bitmap width and height into a pixel rectangle, and the rect's
 * own width and height are copied alongside.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.pdd.common.ScreenData
import `in`.solralio.api.kotlin.response.APIResponse

/**
 * The bitmap sizes default to 1, so when the JSON lacks them the rect edges are not scaled, only
 * converted to Int.
 */
@Keep
data class ValidateImageResponse(@SerializedName("extra_info") val extraInfo: Any,
        @SerializedName("image_defect_id") val imageDefectId: Int,
        @SerializedName("pdd_id") var pddId: String,
        @SerializedName("message") var message: String,
        @SerializedName("quad_info") val quadInfo: Any,
        @SerializedName("rect_info") val rectInfo: RectInfo,
        @SerializedName("result_image_url") val resultImageUrl: String,
        @SerializedName("side") var side: String,
        @SerializedName("status") val status: Boolean,
        @SerializedName("pdd_order_image_id") val pddOrderImageId: Int,
        @SerializedName("orignalBitmapHeight") var orignalBitmapHeight: Int = 1,
        @SerializedName("orignalBitmapWidth") var originalBitmapWidth: Int = 1,
        @SerializedName("skip_validation") var skipValidation: Boolean?) : APIResponse() {

  /**
   * Builds a new ScreenData on every read with nothing cached, so changing the bitmap sizes
   * changes the next result.
   */
  val screenData: ScreenData
    get() {
      val screenData = ScreenData()
      // Horizontal edges use the width and vertical edges the height, and toInt drops any
      // fraction: if left is 0.25 and the width is 800, left becomes 200.
      screenData.qrRect.set((rectInfo.left * originalBitmapWidth).toInt(),
              (rectInfo.top * orignalBitmapHeight).toInt(),
              (rectInfo.right * originalBitmapWidth).toInt(),
              (rectInfo.bottom * orignalBitmapHeight).toInt())
      // Unlike the rectangle edges, the screen size is copied from rectInfo without scaling.
      screenData.screenWidth = rectInfo.width
      screenData.screenHeight = rectInfo.height
      return screenData
    }
}
