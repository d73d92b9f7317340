package app.cec.callbacks

import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel

// kind: 0 upload started, 1 image processing, 2 sending feedback, anything else the IMEI error message
internal suspend fun CecImeiViewModel.emitImeiStatus(kind: Int) {
    // Kind 0 uses a fixed literal rather than a string resource, so it is not localized.
    val message = when (kind) {
        0 -> "Img uploading"
        1 -> resourceProvider.getString(R.string.img_pro_description)
        2 -> resourceProvider.getString(R.string.sending_feedback)
        else -> getImeiErrorMessage()
    }
    _uiEvent.emit(ShowToast(message))
}
