/*
 * Chains two collectors: a kind other than 0 casts the value to Boolean and, when true, collects
 * the model's currentStatus with a kind-0 instance, which starts the camera on each Resumed
 * status.
 */
package app.rear

import `in`.dortavel.diagno.cam.tests.photo.rear.RearCameraViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import kotlinx.coroutines.flow.FlowCollector

// kind 0 reacts to status values; any other kind receives a flag that starts collecting the status
class CameraStatusCollector(private val model: RearCameraViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as DiagnoState) == DiagnoState.Resumed) {
                    model.initiateCamera()
                }
            }

            else -> {
                collectCurrentStatus(value as Boolean)
            }
        }
    }

    suspend fun collectCurrentStatus(enabled: Boolean) {
        // A false flag returns at once, so the status is never collected.
        if (!enabled) return

        val stateFlow = model.currentStatus
        stateFlow.collect(CameraStatusCollector(model, 0))
    }
}
