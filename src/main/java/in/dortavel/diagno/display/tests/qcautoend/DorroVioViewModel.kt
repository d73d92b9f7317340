/*
 * Ends a test by posting a success or failure result and then stopping in the matching state, and
 * can tell the host the flow closed without data. The external reference id comes from stored
 * preferences, and the pending-count limit and continuation flag come from the TestModel's extra
 * data with defaults.
 */
package `in`.dortavel.diagno.display.tests.qcautoend

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

class DorroVioViewModel(
    application: Application, saveState: SavedStateHandle
) : BaseTestViewModel(
    application, saveState
) {
    var isStarted: Boolean = false

    override val resultKey: String
        get() = "qcae"

    override val extRefId: String?
        get() = preference.getString("pdd_transaction_id")

    /**
     * Falls back to 5 when extraData or imgApiPendingCount is null.
     */
    val apiErrCount: Int
        get() = (dataModel.value as TestModel).extraData?.imgApiPendingCount ?: 5

    fun isContinued(): Boolean {
        return (dataModel.value as TestModel).extraData?.isContinued ?: false
    }

    fun onCloseSdk() {
        // Does nothing when no resultCallback is set.
        resultCallback?.onClosedWithoutData(true)
    }

    fun onComplete(callback: (data: Boolean?) -> Unit) {
        // The result is posted before the stop begins; callback receives whatever onStop passes to
        // its listener.
        postResult(DiagnoseResult(id, resultKey, TestResultStatus.SUCCESS))
        return onStop(DiagnoState.Completed, false, fun(data) { callback(data) })
    }

    fun onMarkFail(callback: (data: Boolean?) -> Unit) {
        // Failure is reported with reason NONE and the test stops as Failed.
        postResult(DiagnoseResult(id, resultKey, TestResultStatus.FAIL(ResultFailReason.NONE)))
        return onStop(DiagnoState.Failed, false, fun(data) { callback(data) })
    }

    override fun onStart(
        state: DiagnoState, onChange: (data: Boolean) -> Unit
    ) {
        super.onStart(state, onEvent(onChange) {
            isStarted = false
        })
    }
}
