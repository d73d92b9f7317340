/*
 * Resends a RetryPddRequest for one id and feeds each network state it produces to a collector
 * tied to the capture view model. The response flow starts with an idle result, and ApiExecutor
 * reports into it through the callback adapter.
 */
package app.capture

import android.content.Context
import app.pdd.status.ApiCallbackAdapter
import diagnostics.collectors.DiagnoStateCollector
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.dortavel.pdd.common.remote.model.RetryPddRequest
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiExecutor
import remote.api.PddApi
import results.IdleResult

class RetryPddRequestCoroutine(
    val id: String,
    private val context: Context,
    private val viewModel: CaptureViewModel
) {
    suspend fun retry() {
        MutableStateFlow<NetworkResult<*>>(IdleResult(null))
            .also { responseFlow ->
                ApiExecutor(PddApi::class.java, context)
                    .execute(
                        ApiCallbackAdapter(
                            6,
                            responseFlow,
                            RetryPddRequest(id, true)
                        )
                    )
                // StateFlow collection never completes on its own, so retry suspends until its
                // coroutine is cancelled; the current value is delivered first, though rapid
                // intermediate states may be conflated.
                responseFlow.collect(DiagnoStateCollector(26, viewModel, id))
            }
    }
}
