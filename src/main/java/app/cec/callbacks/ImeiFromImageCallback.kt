/*
 * Sends an image-based IMEI extraction request and turns its outcome into view-model updates.
 * createCall issues the request. onSuccess and onResponse both go through handleImeiResponse,
 * which shows a manual-entry hint, asks for more IMEIs, or fills the manual view. onComplete hides
 * the progress indicator.
 */
package app.cec.callbacks

import android.content.Context
import cec.api.CecLegoApi
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.common.api.request.ImeiFromImgRequest
import `in`.dortavel.cdp.common.api.response.ImeiResponse
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.solralio.api.kotlin.exception.APIException
import `in`.solralio.api.kotlin.response.APIResponse
import callback.Callback2
import okhttp3.Response

/**
 * API callback for extracting IMEI numbers from an uploaded image.
 */
class ImeiFromImageCallback(
    private val viewModel: CecImeiViewModel,
    private val context: Context,
    private val request: ImeiFromImgRequest
) : Callback2() {

    override fun onError(exception: APIException) {
        super.onError(exception)
        // Network errors get no message here, while any other failure suggests manual entry.
        if (!viewModel.isNetworkError(exception)) {
            viewModel.updateErrorMessage(viewModel.resourceProvider.getString(R.string.try_manual_when_image))
        }
    }

    /**
     * Throws ClassCastException if the api object is not a CecLegoApi.
     */
    override fun createCall(api: Any) = (api as CecLegoApi).extractImei(request)

    override fun onSuccess(response: APIResponse, meta: Response) {
        handleImeiResponse(response as ImeiResponse, meta)
    }

    override fun onResponse(response: APIResponse, meta: Response) {
        handleImeiResponse(response as ImeiResponse, meta)
    }

    private fun handleImeiResponse(response: ImeiResponse, meta: Response) {
        super.onSuccess(response, meta)
        // A null or empty list leaves nothing to fill, so the user is pointed to manual entry.
        if (response.imeiList.isNullOrEmpty()) {
            viewModel.updateErrorMessage(viewModel.resourceProvider.getString(R.string.try_manual_when_image))
            return
        }
        // Example: one IMEI returned on a phone with phoneCount 2 switches to pick-multiple mode
        // instead of filling the view.
        if (response.imeiList!!.size < 2 && viewModel.telephonyInfo.phoneCount > 1) {
            viewModel.setPickMultiple(true)
            viewModel.updateErrorMessage(viewModel.resourceProvider.getString(R.string.please_select_both_imeis))
            return
        }
        viewModel.setupManualView(response.imeiList!!, context)
    }

    override fun onComplete() {
        viewModel.updateShowProgress(false)
    }
}
