/*
 * Suspends for 100 milliseconds, then calls the view model's onResume with the Resumed state and a
 * NoOpStateCallback.
 */
package app.diagno.resume

import app.diagno.actions.NoOpStateCallback
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import kotlinx.coroutines.delay

class ResumeDelayCoroutine(private val viewModel: BaseTestViewModel) {
    suspend fun run() {
        delay(100L)
        viewModel.onResume(DiagnoState.Resumed, NoOpStateCallback(17))
    }
}
