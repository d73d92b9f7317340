package app.sensors

import app.fcheck.start.RallaRioDialogFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * ResultStreamCollector
 *
 * Flow collector that submits the given data to the fragment.
 */
class ResultStreamCollector(
    private val showDialog: Boolean,
    private val fragment: RallaRioDialogFragment,
    private val data: Map<String, Any>?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The emitted value is ignored, so every emission submits the same data again.
        fragment.submitStatus(data, showDialog)
    }
}
