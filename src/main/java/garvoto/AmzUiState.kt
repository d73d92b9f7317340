package garvoto

import android.graphics.Bitmap
import `in`.dortavel.cdp.common.api.response.QrHeaderResponse

/**
 * What the GarvoTo QR screen shows: the header, the QR image, the pass and fail counts, the lock
 * message and the dialogs that are open.
 */
data class AmzUiState(
    val headerText: String,
    val isSuccess: Boolean,
    val isFail: Boolean,
    val headerMap: QrHeaderResponse?,
    val imageBitmap: Bitmap?,
    val isDisplaySeeReport: Boolean,
    val passedCount: Int,
    val failedCount: Int,
    val showReEvaluateDialog: Boolean,
    val lockErrMsg: String,
    val lockVisibility: Boolean
)
