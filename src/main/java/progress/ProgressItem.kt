package progress

import `in`.dortavel.pdd.common.sealed.ProgressStatus
import state.UploadedStatus

/**
 * The upload state of one preview image, by its key; the list offers retry for it when
 * [showRetry] is set.
 */
data class ProgressItem(
    val key: String,
    val state: ProgressStatus,
    val showRetry: Boolean = false,
    val isPoorQuality: Boolean = false,
) {
    /** The full image is uploaded. */
    val completed: Boolean get() = state is UploadedStatus
}
