/*
 * Describes one image with an optional name, metadata and uri.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * label has no default, so every construction must pass it.
 */
@Keep
data class ImageData(
    var fileName: String? = null,
    val metadata: Metadata? = null,
    val uri: String? = null,
    val groupKey: String = "",
    val side: String? = "",
    val label: String?,
    var isProcessed: Boolean = false
) : Serializable
