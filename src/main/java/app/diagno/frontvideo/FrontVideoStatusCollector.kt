package app.diagno.frontvideo

import `in`.dortavel.diagno.cam.tests.video.front.FrontVideoViewModel
import kotlinx.coroutines.flow.collectLatest

class `FrontVideoStatusCollector`(
    private val `FrontVideoViewModel`: FrontVideoViewModel,
) {
    /**
     * Collects the current status when [status] is true and the model has not started yet.
     */
    suspend fun onStarted(status: Boolean) {
        if (status) {
            if (!FrontVideoViewModel.isStarted) {
                // Suspends while currentStatus keeps emitting. The values are discarded.
                FrontVideoViewModel.currentStatus.collectLatest {
                }
            }
        }
    }

    /**
     * Once the surface is created, watches the surface state and passes each value to [onStarted].
     */
    suspend fun onSurfaceCreated(isSurfaceCreated: Boolean) {
        if (isSurfaceCreated) {
            // collectLatest cancels an onStarted call that is still running when a newer surface
            // state arrives.
            FrontVideoViewModel.isSurfaceCreated.collectLatest {
                onStarted(it as Boolean)
            }
        }
    }
}
