/*
 * Waits the given time, then tells the view model the test timed out, passing the test info's
 * resultMasking or null.
 */
package app.diagno.camera

import diagnostics2.DiagnoTestInfo
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel
import kotlinx.coroutines.delay

suspend fun awaitTestTimeout(
    timeoutMillis: Long,
    model: DiagnoTestListViewModel,
    testName: String,
    status: DiagnoTestInfo?
) {
    delay(timeoutMillis)

    model.handleTestTimeout(testName, status?.resultMasking)

}
