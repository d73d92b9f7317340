package uploadmodel

import `in`.dortavel.pdd.common.remote.model.Metadata
import `in`.dortavel.pdd.common.remote.model.RectInfo
import java.io.File

/**
 * A captured PDD image on its way to upload: its compressed file, its capture metadata and group,
 * then what the upload and validation add (S3 url, decoded size, the defect's rectangle).
 */
data class ImageData2(
    val file: File,
    val metadata: Metadata,
    val groupKey: String,
    val side: String?,
) {
    var s3Url: String? = null
    var width: Int = 0
    var height: Int = 0
    var rectInfo: RectInfo? = null

    /** The size of the original bitmap, as decoded from [file]. */
    val bitmapWidth: Int get() = width
    val bitmapHeight: Int get() = height
}
