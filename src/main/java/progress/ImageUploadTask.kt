package progress

import android.content.Context
import uploadmodel.ImageData2

/**
 * A verified image waiting for its full upload: its key (the image name), the context to upload
 * with and the image data.
 */
data class ImageUploadTask(
    val key: String,
    val context: Context,
    val imageData2: ImageData2,
) {
    val imageName: String get() = key
}
