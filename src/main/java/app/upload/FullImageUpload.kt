package app.upload

import android.content.Context
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.remote.model.ValidateImageResponse
import progress.ImageUploadTask
import uploadmodel.ImageData2

/**
 * Queues a cropped and compressed full image for its S3 upload: its validation response is kept
 * under [key] (the group upload reads the order image id and PDD id from it) and the upload task
 * is listed and started.
 */
internal suspend fun queueFullImageUpload(
    this_c: PreviewViewModel,
    imageData: ImageData2,
    context: Context,
    validateImageResponse: ValidateImageResponse,
    key: String
) {
    this_c.validateImageResponses[key] = validateImageResponse
    val task = ImageUploadTask(key, context, imageData)
    this_c.validateList.add(task)
    this_c.uploadFullImageToS3(task, key, imageData)
}
