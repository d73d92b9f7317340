/*
 * Checks for a consumer infrared emitter and transmits once for each carrier frequency range it
 * reports, through an IrTransmitController made on first use. That controller's callback posts the
 * result and stops the test. Any exception while setting up, including a missing emitter or no
 * ranges, becomes a NOT_SUPPORTED failure sent through the same callback.
 */
package `in`.dortavel.diagno.sensors.tests.infrared

import android.app.Application
import android.hardware.ConsumerIrManager
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import app.ir.IrTransmitController

class InfraredViewModel(application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {

    /**
     * Built on first access, in onStart, by createController.
     */
    private val controller by lazy { createController(this, application) }

    override val resultKey: String get() {
        return "inf"
    }

    override fun onStart(state: DiagnoState, onChange: (complete: Boolean) -> Unit) {
        super.onStart(
            state,
            onEvent(onChange) {
                // The extras receive each range's minimum and maximum before that range is
                // transmitted.
                val extra = controller.extras
                try {
                    val irManager =
                        controller.application.getSystemService("consumer_ir") as ConsumerIrManager
                    controller.consumerIrManager = irManager

                    val isDeviceSupportIrEmitter = irManager.hasIrEmitter()
                    try {
                        // Throwing here skips reading the frequencies, so the empty check below is
                        // what fails the test.
                        if (!isDeviceSupportIrEmitter) throw Exception()
                        controller.carrierFrequencyRanges = controller.consumerIrManager?.carrierFrequencies
                    } catch (e: Exception) {
                        // No IR emitter, or the carrier frequencies could not be read
                    }
                    val ranges = controller.carrierFrequencyRanges
                    // A null or an empty list both raise the SecurityException, which the outer
                    // catch turns into NOT_SUPPORTED.
                    if (ranges.isNullOrEmpty()) {
                        throw SecurityException("error communicating with the Consumer IR Service")
                    }

                    // With two ranges, for example, the extras are overwritten twice and
                    // transmitAndComplete runs twice, each time seeing only the current range.
                    ranges.forEach { freqRange ->
                        extra!!.put("mMinFreq", freqRange.minFrequency)
                        extra.put("mMaxFreq", freqRange.maxFrequency)
                        controller.transmitAndComplete()
                    }
                } catch (ex: Exception) {
                    // This catch also covers the service cast and any exception thrown while
                    // transmitting.
                    val result = DiagnoseResult(
                        controller.testKey,
                        controller.resultKey,
                        TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)
                    )

                    controller.callback(result, DiagnoState.Failed)
                }
            }
        )
    }

    companion object {
        /** The lazy controller (also Java's ViewModelActionRunner 27): its result is posted and the test stops. */
        @JvmStatic fun createController(viewModel: InfraredViewModel, application: Application) =
            IrTransmitController(viewModel.id, application, viewModel.resultKey, { result, state ->
                viewModel.postResult(result)
                // Every outcome, failures included, stops the test with complete set to true.
                viewModel.onStop(state, true) {}
            })
    }
}
