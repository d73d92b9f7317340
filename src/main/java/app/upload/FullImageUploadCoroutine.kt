/*
 * Unpacks an upload task's key and image data and passes them, with the task itself, to the view
 * model's S3 full-image upload.
 */
package app.upload

import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import progress.ImageUploadTask

internal suspend  fun fullImageUploadCoroutine(this_c: PreviewViewModel, imageUploadTask: ImageUploadTask){
        val it=imageUploadTask
        val key = it.key
        val imageData = it.imageData2
        this_c.uploadFullImageToS3(it, key, imageData)
}
