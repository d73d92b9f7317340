/*
 * Uploads a thumbnail file through the repository's flow and routes each emitted result to a
 * ThumbUploadResultCollector.
 */
package app.upload

import android.content.Context
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.net.response.PDDConfig
import java.io.File
import uploadmodel.ImageData2

internal suspend  fun thumbUploadCoroutine(this_c: PreviewViewModel, imageData: ImageData2, thumbFile: File, imageName: String, context: Context, config: PDDConfig){
        this_c.side = imageData.side.toString()
        var uniqueKeyForS3 = this_c.getUniqueKeyForS3Upload(thumbFile, imageName, this_c.uploadTypeThumb)
        if (this_c.mapForAutoRetryApi != null) {
            // A key that is already present keeps its count, and a new key starts at 0; nothing is
            // tracked when the map itself is null.
            if (!this_c.mapForAutoRetryApi!!.containsKey(uniqueKeyForS3)) {
                this_c.mapForAutoRetryApi?.put(uniqueKeyForS3, 0)
            }
        }
        // Throws if imageUploadRepo is null.
        val thumbFlowData = this_c.imageUploadRepo!!.uploadImage(context, thumbFile)
        thumbFlowData.collect(
            ThumbUploadResultCollector(this_c, imageName, uniqueKeyForS3, config, context, imageData)
        )
}
