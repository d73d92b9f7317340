package `in`.dortavel.cdp.ui.composeScreens.cecScanning

import android.content.Context
import callback.Callback2
import cdp.api.clients.LegoApiClient
import cec.api.CecLegoApi
import `in`.dortavel.cdp.common.api.response.CecLegoKeyResponse
import `in`.solralio.api.kotlin.exception.APIException
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Response

/**
 * Fetches the lego key for a scanned source code from the lego service. The flow emits one
 * [LegoKeyResult]: the key on success, or the error message when the request fails.
 */
class CecFetchLegoKeyUseCase(private val context: Context) {

    class LegoKeyResult(val key: String?, val message: String?)

    fun getLegoKey(code: String): Flow<LegoKeyResult> = callbackFlow {
        LegoApiClient(context).execute(object : Callback2() {
            // The platform argument is always "android", as in the scanning callback.
            override fun createCall(api: Any): Deferred<*> = (api as CecLegoApi).getLegoKey(code, "android")

            // The clients call onComplete before they deliver, so the flow ends with the result.
            override fun onSuccess(response: APIResponse?, raw: Response?) {
                trySend(LegoKeyResult((response as? CecLegoKeyResponse)?.res?.lk, null))
                channel.close()
            }

            override fun onError(exception: APIException?) {
                trySend(LegoKeyResult(null, exception?.message))
                channel.close()
            }
        })
        awaitClose()
    }
}
