package upload

import android.graphics.Bitmap
import `in`.dortavel.pdd.common.remote.model.ImageData
import `in`.dortavel.pdd.common.sealed.ProgressStatus

/**
 * One row of the PDD upload list: the image's key in the preview's file map, its upload state
 * (starts idle), the captured image and its decoded bitmap.
 */
class UploadItem(
    @JvmField val key: String,
    @JvmField var state: ProgressStatus,
    @JvmField val image: ImageData,
    @JvmField val bitmap: Bitmap
)
