/*
 * Records one finished full-image upload. Once enough uploads have finished, it uploads them as a
 * group and resets the list.
 */
package app.upload

import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.remote.model.Image
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.dortavel.pdd.common.remote.model.S3ImageUploadResponse
import uploadmodel.ImageData2
import results.SuccessResult
import progress.ImageUploadTask

internal suspend  fun imageUploadResultCoroutine(this_c: PreviewViewModel, imageUploadTask: ImageUploadTask, networkResult1: NetworkResult<*>, imageData: ImageData2){
        val it = imageUploadTask
        // The image's validation response carries its order image id and the PDD id.
        val responseData = this_c.validateImageResponses.getValue(it.key)
        // The result must be a SuccessResult holding an S3ImageUploadResponse, or the casts throw.
        this_c.fullUploadList.add(Image(responseData.pddOrderImageId, it.imageData2.metadata.key, ((networkResult1 as SuccessResult<*>).data as S3ImageUploadResponse).url))
        // With totalImageToUpload 3, the third added image triggers the group upload, and clearing
        // the list lets the next batch start from empty.
        if (this_c.fullUploadList.size >= this_c.totalImageToUpload) {
            this_c.uploadGroup(it.context, responseData.pddId, imageData.metadata)
            this_c.fullUploadList.clear()
        }
}
